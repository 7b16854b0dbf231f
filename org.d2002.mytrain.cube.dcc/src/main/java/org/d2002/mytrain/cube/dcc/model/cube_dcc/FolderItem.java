/*
 * Model interface of a named identifiable item that has a parent folder.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;

public interface FolderItem extends IdentifiableItem {
	String getName();

	void setName(String value);

	Folder getParent();

	void setParent(Folder value);

} // FolderItem
