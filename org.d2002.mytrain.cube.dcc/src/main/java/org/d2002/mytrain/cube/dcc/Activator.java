/*
 * Bundle activator of the plugin. On start it keeps itself as the shared instance and logs the
 * bundle's information; on stop it drops that instance before the platform stops the bundle.
 */
package org.d2002.mytrain.cube.dcc;

import org.d2002.util.misc.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.d2002.mytrain.cube.dcc";

	private static Activator plugin;

	public static final Logger logger = Logger.getInstance(PLUGIN_ID);

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		Logger.printBundleInformation(context);
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		// Null before start and after stop.
		return plugin;
	}
}
