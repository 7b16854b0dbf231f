/*
 * Holds the preference keys for the two log paths and reads their current values from the
 * plug-in's preference store. The store is fetched on first use and kept in a static field.
 */
package org.d2002.mytrain.workbench.preferences;

import org.d2002.mytrain.workbench.Activator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {

	static final String P_MYTRAIN_LOGFILE =
		"org.d2002.mytrain.workbench.preferences.logfile";

	static final String P_MYTRAIN_USERLOGFILE =
			"org.d2002.mytrain.workbench.preferences.userlogfile";

	private static IPreferenceStore store;

	static IPreferenceStore getPreferenceStore() {
		if (store == null)
			store = Activator.getDefault().getPreferenceStore();
		return store;
	}

	public static String getCatalinaLogFile() {
		// getString returns the saved value, or the default set by PreferenceInitializer if none
		// is saved.
		return getPreferenceStore().getString(P_MYTRAIN_LOGFILE);
	}

	public static String getUserLogFile() {
		return getPreferenceStore().getString(P_MYTRAIN_USERLOGFILE);
	}
}
