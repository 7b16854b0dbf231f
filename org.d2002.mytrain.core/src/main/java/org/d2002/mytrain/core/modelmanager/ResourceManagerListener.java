package org.d2002.mytrain.core.modelmanager;

/**
 * Listener notified when the resource manager gets initialized or uninitialized.
 */
public interface ResourceManagerListener {
	/**
	 * Anything set up here should be released in onUninitialize.
	 */
	public void onInitialize();
	public void onUninitialize();
}
