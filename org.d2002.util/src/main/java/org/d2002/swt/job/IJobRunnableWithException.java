/*
 * Job work returning a status; JobAnyWhere.runAsJob turns what it throws into an error status.
 */
package org.d2002.swt.job;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface IJobRunnableWithException {

	public IStatus run(IProgressMonitor monitor) throws Exception;
}
