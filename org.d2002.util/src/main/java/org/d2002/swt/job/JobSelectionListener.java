/*
 * Subclasses supply run(monitor), and each selection of the widget hands that work to
 * JobAnyWhere.runAsJob under the name given at construction, reporting an OK status when run
 * returns normally.
 */
package org.d2002.swt.job;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * A selection listener whose work runs as a job.
 */
public abstract class JobSelectionListener extends SelectionAdapter {

	private final String jobName;

	public JobSelectionListener(String jobName) {
		this.jobName = jobName;
	}

	protected abstract void run(IProgressMonitor monitor) throws Exception;

	@Override
	public void widgetSelected(SelectionEvent e) {
		JobAnyWhere.runAsJob(jobName, monitor -> {
			run(monitor);
			// Reached only when run returns without throwing; what becomes of a thrown exception
			// is left to runAsJob.
			return Status.OK_STATUS;
		});
	}
}
