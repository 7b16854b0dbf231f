/*
 * Model interface of a folder item that holds other folder items, with a description and an image.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.common.util.EList;

public interface Folder extends FolderItem {
	EList<FolderItem> getItems();

	String getDescription();

	void setDescription(String value);

	ExternalResourceDescriptor getImage();

	void setImage(ExternalResourceDescriptor value);

} // Folder
