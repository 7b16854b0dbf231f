/*
 * Configures each workbench window: it supplies the menu advisor, asks for a window without trim
 * or status line but with a menu bar and the title MyTrain, then maximizes the shell.
 */
package org.d2002.mytrain.workbench;

import org.eclipse.swt.SWT;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// NO_TRIM removes the window's title bar and border.
		configurer.setShellStyle(SWT.NO_TRIM);
		configurer.setShowMenuBar(true);
		configurer.setShowStatusLine(false);
		configurer.setTitle("MyTrain");
	}

	public void postWindowOpen() {
		// The shell exists only once the window is open, hence maximizing here rather than in
		// preWindowOpen.
		getWindowConfigurer().getWindow().getShell().setMaximized(true);
	}
}
