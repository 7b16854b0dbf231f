/*
 * Command handler that opens the file named by the Catalina log preference in a text editor in the
 * active window. It is enabled only for users in the mytrain-admin role.
 */
package org.d2002.mytrain.workbench.handlers;

import java.io.File;

import org.d2002.crossplatform.userrights.UserRightsHelper;
import org.d2002.mytrain.workbench.preferences.PreferenceConstants;
import org.d2002.util.editors.AsciiFileEditor;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenCatalinaLogFile  extends AbstractHandler {

	@Override
	public boolean isEnabled() {
		// The role is asked for on each call, so the enabled state follows the current user's
		// rights.
		if (UserRightsHelper.isUserInRole("mytrain-admin"))
			return true;
		else
			return false;
	}

	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// The checked variant throws ExecutionException when there is no active window, so the
		// editor is never opened without one.
		final IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		final File logFile = new File(PreferenceConstants.getCatalinaLogFile());
		AsciiFileEditor.openEditor(window, logFile);
        return null;
	}
}
