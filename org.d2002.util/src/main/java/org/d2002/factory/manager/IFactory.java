/*
 * Marks the factories and names the extension point they are loaded from.
 */
package org.d2002.factory.manager;

public interface IFactory {
	
	public static final String EXTENSIONPOINTID = "org.d2002.mytrain.core.factory";

}
