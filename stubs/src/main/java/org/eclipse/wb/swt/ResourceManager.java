// Stand-in for WindowBuilder's org.eclipse.wb.swt.ResourceManager (not served by any registry):
// only the member MyTrain calls.
package org.eclipse.wb.swt;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ResourceManager
{
	/**
	 * @return the image at path in the bundle, kept in the display's JFace resource cache; null if there is none
	 */
	public static Image getPluginImage(String symbolicName, String path)
	{
		ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(symbolicName, path);
		return descriptor == null ? null : (Image) JFaceResources.getResources().get(descriptor);
	}
}
