package org.d2002.crossplatform.eclipse.swt.dnd;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Clipboard access. RAP's clipboard carries text only: images copied in the
 * application are kept on the server, for the user's session.
 */
public class ClipboardHelper
{
	/**
	 * The class name in the key keeps this entry apart from other data stored on the same Display.
	 */
	private static final String IMAGE_DATA_KEY = ClipboardHelper.class.getName() + ".imageData";

	private Display display;

	public ClipboardHelper(Display display)
	{
		this.display = display;
	}

	public ImageData getImageDataContent()
	{
		// Null until an image has been set on this display.
		return (ImageData) display.getData(IMAGE_DATA_KEY);
	}

	public void setImageDataContent(ImageData imageData)
	{
		display.setData(IMAGE_DATA_KEY, imageData);
	}

	/**
	 * @return null: files can't be copied from the browser's clipboard
	 */
	public String[] getFileContent()
	{
		return null;
	}

	public String getTextContent()
	{
		// A clipboard is made for each call and disposed in finally, whether the read succeeds or
		// not. Any failure reading the text gives null.
		Clipboard clipboard = new Clipboard(display);
		try
		{
			return (String) clipboard.getContents(TextTransfer.getInstance());
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			clipboard.dispose();
		}
	}
}
