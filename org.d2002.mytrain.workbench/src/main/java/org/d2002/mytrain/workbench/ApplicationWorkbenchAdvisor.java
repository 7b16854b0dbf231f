/*
 * Workbench advisor that gives each window an ApplicationWorkbenchWindowAdvisor, opens windows in
 * the application's perspective, and once startup ends runs DisplayHelper's post-creation job.
 */
package org.d2002.mytrain.workbench;

import org.d2002.crossplatform.eclipse.swt.widgets.DisplayHelper;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	private static final String PERSPECTIVE_ID = "org.d2002.mytrain.workbench.perspective";

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}

	@Override
	public void postStartup() {
		// the user's UI session exists: run what waited for one
		DisplayHelper.runPostCreationJob();
	}
}
