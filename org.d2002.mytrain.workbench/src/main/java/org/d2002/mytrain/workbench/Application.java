/*
 * Starts the workbench UI. It creates the display and appends a session line naming the user and
 * their roles to the user log file. It then runs the workbench until it closes and turns the
 * workbench return code into an application exit code. Any failure while writing the log is
 * printed and startup goes on. stop() closes a running workbench on its display thread.
 */
package org.d2002.mytrain.workbench;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.d2002.crossplatform.userrights.UserRightsHelper;
import org.d2002.mytrain.workbench.preferences.PreferenceConstants;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all aspects of the application's execution
 */
public class Application implements IApplication {

	/**
	 * Collects every session line that start writes during this run, one line per call.
	 */
	public static String usageString = "";

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			File log = new File(PreferenceConstants.getUserLogFile());
			String line = "New session open, ";
			line += "by " + UserRightsHelper.getUser() + ", ";
			// The two roles are checked on their own, so a user in both gets both tags, for
			// example "New session open, by ann, as mytrain-admin, as mytrain-user,  at …".
			if (UserRightsHelper.isUserInRole("mytrain-admin")) {
				line += "as mytrain-admin, ";
			}
			if (UserRightsHelper.isUserInRole("mytrain-user")) {
				line += "as mytrain-user, ";
			}
			line += " at " + new Date() + "\n";
			usageString += line;
			// Missing folders are created so the open below can succeed; a bare file name has no
			// parent and skips this step.
			File parent = log.getParentFile();
			if (parent != null)
				parent.mkdirs();
			// Append mode keeps the lines from earlier sessions in the log.
			FileOutputStream fos = new FileOutputStream(log, true);
			fos.write(line.getBytes());
			fos.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
			// A restart request becomes EXIT_RESTART so the launcher starts the application again;
			// any other code ends it normally.
			if (returnCode == PlatformUI.RETURN_RESTART)
				return IApplication.EXIT_RESTART;
			else
				return IApplication.EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	@Override
	public void stop() {
		if (!PlatformUI.isWorkbenchRunning())
			return;
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();
		// The close runs through syncExec on the display thread, and the disposed check skips it
		// once the display is gone.
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				if (!display.isDisposed())
					workbench.close();
			}
		});
	}
}
