package org.d2002.crossplatform.userrights;

import org.eclipse.rap.rwt.RWT;

public class UserRightsHelper {

	/** The setting that grants every role to a session without login */
	public static final String ANONYMOUS_RIGHTS = "org.d2002.crossplatform.userrights.anonymous";
	
	public  static String getUser() {
		// Null when the request carries no authenticated user.
		return RWT.getRequest().getRemoteUser();
	}
	
	/**
	 * && binds tighter than ||. A role held by the user always grants it. Without a user, every
	 * role is granted only when the ANONYMOUS_RIGHTS system property is "true", in any case.
	 */
	public static boolean isUserInRole(String role) {
		// without an authenticated user every role is granted only where the setting allows it (config.ini)
		if (RWT.getRequest().isUserInRole(role) || getUser()==null && Boolean.getBoolean(ANONYMOUS_RIGHTS)) {
			return true;
		}
		return false;
	}
	
}
