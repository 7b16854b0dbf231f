package org.d2002.mytrain.core.modelmanager;

/**
 * EObject which need to do finalization job on load.  
 */
public interface EObjectLoadFinalize {
	/**
	 * Runs after loading, so implementations can rely on loaded state.
	 */
	public void eLoadFinalize();
}
