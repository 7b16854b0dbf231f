package org.d2002.util;

import org.d2002.util.misc.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle: every Logger writes through this plug-in's log
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.d2002.util";

	// The shared instance
	private static Activator plugin;

	/**
	 * Created when the class loads, before start() sets the shared instance.
	 */
	public static final Logger logger = Logger.getInstance(PLUGIN_ID);

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		Logger.printBundleInformation(context);
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault returns null while the plug-in shuts down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
