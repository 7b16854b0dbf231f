/*
 * Declares how external resources are looked up by ID and registered from a URL, an SWT image,
 * image data, a file or the clipboard. Each registration returns a resource handle and may throw
 * IOException.
 */
package org.d2002.emf.externalresource;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

interface IExternalResourceManager {
	public IExternalResource getExternalResourceHandleByID(String id);
	public IExternalResource registerFromURL(URL from) throws IOException;
	public IExternalResource registerFromImage(Image image) throws IOException;
	public IExternalResource registerFromImageData(ImageData imageData) throws IOException;
	public IExternalResource registerFromFile(File file) throws IOException;
	/**
	 * Lets callers check the clipboard before calling registerFromClipBoard.
	 */
	public boolean canRegisterFromClipBoard(Display display) ;
	public IExternalResource registerFromClipBoard(Display display) throws IOException;
}
