/*
 * Item container that also carries a name.
 */
package org.d2002.mytrain.core.model.MyTrain;

public interface WareHouse extends ItemContainer {
	String getName();

	void setName(String value);

} // WareHouse
