/*
 * Plug-in singleton whose resource locator is whichever Implementation instance was constructed
 * last. Until one is built, plugin is null, and so is the locator.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class MyTrainEditPlugin extends EMFPlugin {
	public static final MyTrainEditPlugin INSTANCE = new MyTrainEditPlugin();

	private static Implementation plugin;

	public MyTrainEditPlugin() {
		// An empty delegate array means strings and images are looked up only in this plug-in's
		// own resources.
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipsePlugin {
		public Implementation() {
			super();
			// Stores the instance in the static field read by getPluginResourceLocator and
			// getPlugin.
			plugin = this;
		}
	}

}
