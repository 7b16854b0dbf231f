package org.d2002.swt.job;

import org.eclipse.jface.action.Action;

/**
 * An action whose work runs as a job named after its text.
 */
public abstract class JobAction extends Action implements IJobRunnableWithException {

	@Override
	public void run() {
		// The action's text names the job; run() only schedules it and returns at once.
		JobAnyWhere.runAsJob(getText(), this);
	}
}
