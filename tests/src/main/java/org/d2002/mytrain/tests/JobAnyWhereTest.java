package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;

import org.d2002.swt.job.JobAnyWhere;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.junit.Test;

public class JobAnyWhereTest {

	@Test
	public void aJobsFailureBecomesAnErrorStatus() throws Exception {
		Exception failure = new Exception("Centrale injoignable");

		Job job = JobAnyWhere.runAsJob("Activation", monitor -> {
			throw failure;
		});
		job.join();

		IStatus result = job.getResult();
		assertEquals(IStatus.ERROR, result.getSeverity());
		assertEquals(failure, result.getException());
		assertEquals("Activation : Centrale injoignable", result.getMessage());
	}
}
