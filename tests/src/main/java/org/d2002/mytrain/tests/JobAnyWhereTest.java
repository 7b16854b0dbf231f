/*
 * Checks JobAnyWhere.runAsJob: a job whose body throws ends with an ERROR status built from the
 * exception, and a job started from a thread joined to the UI session runs with that session as
 * its current one.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.d2002.swt.job.JobAnyWhere;
import org.d2002.swt.thread.ThreadHelper;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

public class JobAnyWhereTest {

	@Test
	public void aJobsFailureBecomesAnErrorStatus() throws Exception {
		Exception failure = new Exception("Centrale injoignable");

		Job job = JobAnyWhere.runAsJob("Activation", monitor -> {
			throw failure;
		});
		// join waits for the job to end, so getResult is read only after the body has thrown; the
		// message expected is the job name, " : ", then the exception's message.
		job.join();

		IStatus result = job.getResult();
		assertEquals(IStatus.ERROR, result.getSeverity());
		assertEquals(failure, result.getException());
		assertEquals("Activation : Centrale injoignable", result.getMessage());
	}

	/**
	 * UISession.join must come first so the starting thread has a Display; the job body records
	 * RWT.getUISession() from its own thread, which is compared with the session of that Display.
	 */
	@Test
	public void aJobRunsInTheUISessionOfItsStarter() throws Exception {
		UISession.join();
		Display display = ThreadHelper.getThreadContext(Thread.currentThread()).getDisplay();
		Object[] session = new Object[1];

		// the menu items of an action that a job changes look their session up
		JobAnyWhere.runAsJob("Activation", monitor -> {
			session[0] = RWT.getUISession();
			return Status.OK_STATUS;
		}).join();

		assertSame(RWT.getUISession(display), session[0]);
	}
}
