/*
 * Exposes one shared manager instance that subclasses assign and getInstance returns.
 */
package org.d2002.emf.externalresource;

abstract class ExternalResourceManager implements IExternalResourceManager {
	protected static IExternalResourceManager instance;
	
	public static IExternalResourceManager getInstance() {
		return instance;
	}
}
