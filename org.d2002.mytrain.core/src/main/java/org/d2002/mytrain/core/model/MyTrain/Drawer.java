/*
 * A drawer is both drawer content and a drawer container, so drawers nest.
 */
package org.d2002.mytrain.core.model.MyTrain;

public interface Drawer extends DrawerContent,DrawerContainer
{
	
}
