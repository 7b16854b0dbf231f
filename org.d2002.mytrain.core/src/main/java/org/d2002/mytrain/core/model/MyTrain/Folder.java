/*
 * A folder is both folder content and a folder container, so folders nest.
 */
package org.d2002.mytrain.core.model.MyTrain;

public interface Folder extends FolderContent, FolderContainer
{
	
}
