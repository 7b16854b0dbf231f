/*
 * Bundle activator for the message manager: it holds the logger shared under the plugin id and
 * logs the bundle's information when the bundle starts.
 */
package org.d2002.messagemanager;

import org.d2002.util.misc.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin
{
	public static final String PLUGIN_ID = "org.d2002.messagemanager";

	public static final Logger logger = Logger.getInstance(PLUGIN_ID);

	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		Logger.printBundleInformation(context);
	}
}
