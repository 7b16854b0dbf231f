/*
 * Item that can sit in a container as content and also hold items itself.
 */
package org.d2002.mytrain.core.model.MyTrain;

public interface WareHouseSection extends ItemContent, ItemContainer {
} // WareHouseSection
