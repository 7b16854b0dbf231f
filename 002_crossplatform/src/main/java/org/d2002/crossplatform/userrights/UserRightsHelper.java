package org.d2002.crossplatform.userrights;

import org.eclipse.rap.rwt.RWT;

public class UserRightsHelper {
	
	public  static String getUser() {
		return RWT.getRequest().getRemoteUser();
	}
	
	public static boolean isUserInRole(String role) {
		// without an authenticated user every role is granted
		if (RWT.getRequest().isUserInRole(role) || getUser()==null) {
			return true;
		}
		return false;
	}
	
}
