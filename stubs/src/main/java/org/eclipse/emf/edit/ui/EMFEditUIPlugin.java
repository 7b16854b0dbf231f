// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.EMFEditUIPlugin (not served by any registry): only its
// strings, read from this bundle's plugin.properties.
package org.eclipse.emf.edit.ui;

import java.util.Locale;
import java.util.ResourceBundle;

public final class EMFEditUIPlugin {

	public static final EMFEditUIPlugin INSTANCE = new EMFEditUIPlugin();

	private final ResourceBundle strings = ResourceBundle.getBundle("plugin", Locale.ROOT, EMFEditUIPlugin.class.getClassLoader());

	public String getString(String key) {
		return strings.getString(key);
	}
}
