package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.awt.Dimension;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.eclipse.emf.common.util.URI;
import org.eclipse.swt.browser.Browser;

/**
 * Sizes of the images and display of the external resources.
 */
public class ExternalResourceHelper
{
	/** the size an imported image is scaled down to fit in */
	public static final Dimension DEFAULT_SIZE = new Dimension(640, 480);

	/** the size of a stamp image */
	public static final Dimension STAMP_SIZE = new Dimension(160, 120);

	/**
	 * @return true if the URI designates a resource of the internet, which is referred to, not copied
	 */
	public static boolean isInternetType(URI uri)
	{
		// The scheme is compared case-insensitively. A URI without a scheme gives false.
		return "http".equalsIgnoreCase(uri.scheme()) || "https".equalsIgnoreCase(uri.scheme());
	}

	/**
	 * Updates the given browser with a representation of the descriptor.
	 *
	 * @param resized the image is scaled to the browser's size
	 * @param centered the image is centered in the browser
	 */
	public static void displayInBrowser(ExternalResourceDescriptor value, Browser browser, boolean resized, boolean centered)
	{
		ExternalResourceHandle erh = null;
		if(value != null)
			erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByDescriptor(value);

		if(erh == null)
			browser.setUrl("http://");
		else
		{
			String url = erh.getClientSideURL();

			// Images are wrapped in a generated page so they can be scaled and centered. Other
			// resources are loaded directly from their URL.
			if(erh.isImage())
				browser.setText(generateHTMLForImage(erh, resized, centered));
			else
				browser.setUrl(url);

			browser.setToolTipText(url);
		}
	}

	/**
	 * @return a page showing the image of the handle
	 */
	public static String generateHTMLForImage(ExternalResourceHandle erh, boolean resized, boolean centered)
	{
		// The max-width and max-height limits only shrink an image to the browser's size, never
		// enlarge it.
		String style = resized ? " style=\"max-width: 100%; max-height: 100%;\"" : "";
		// The URL is escaped because it sits inside a double-quoted attribute.
		String img = "<img border=0" + style + " src=\"" + escapeHtml(erh.getClientSideURL()) + "\" />";
		return "<html><body style=\"margin: 0px;\">" + (centered ? "<center>" + img + "</center>" : img) + "</body></html>";
	}

	/**
	 * Encodes the given text for use as HTML content or attribute value.
	 */
	static String escapeHtml(String text)
	{
		// A null text becomes "null". For example, a"b&c becomes a&quot;b&amp;c.
		String value = String.valueOf(text);
		StringBuilder sb = new StringBuilder(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
