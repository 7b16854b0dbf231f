/*
 * Sets the default values for the two log path preferences: an empty Catalina log path, and a user
 * log path under the home directory.
 */
package org.d2002.mytrain.workbench.preferences;

import java.io.File;

import org.d2002.mytrain.workbench.Activator;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(PreferenceConstants.P_MYTRAIN_LOGFILE, "");
		// For example, a user.home of /home/ann gives "/home/ann/d2002/users.log"; the "/" inside
		// the literal stays as written on every platform.
		String defaultLog = System.getProperty("user.home") + File.separator + "d2002/users.log";
		// setDefault sets only the fallback value, so a path saved through the preference page
		// takes its place.
		store.setDefault(PreferenceConstants.P_MYTRAIN_USERLOGFILE, defaultLog);
	}

}
