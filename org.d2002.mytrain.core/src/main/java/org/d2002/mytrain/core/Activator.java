package org.d2002.mytrain.core;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.util.misc.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {
	public static final String ROLE_USER = "mytrain-user";
	public static final String ROLE_ADMIN = "mytrain-admin";
	
	public static final String PLUGIN_ID = "org.d2002.mytrain.core";
	
	// The shared instance
	private static Activator plugin;
	public static final Logger logger = Logger.getInstance(PLUGIN_ID);
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	/**
	 * Calling getInstance forces the FactoryManager and then the ModelManager singletons to be
	 * created when the bundle starts, in this order, instead of on first use.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		Logger.printBundleInformation(context);
		
		//Initialize factory
		FactoryManager.getInstance();
		//Initialize ModelManager
		ModelManager.getInstance();
	}

	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before super.stop runs, so getDefault returns null as
		// soon as stopping begins.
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

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// This literal repeats PLUGIN_ID; both must change together.
		return imageDescriptorFromPlugin("org.d2002.mytrain.core", path);
	}
}
