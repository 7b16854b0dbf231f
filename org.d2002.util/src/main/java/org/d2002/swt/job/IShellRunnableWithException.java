/*
 * UI work run with a shell; JobAnyWhere.syncExec rethrows what it throws in the calling thread.
 */
package org.d2002.swt.job;

import org.eclipse.swt.widgets.Shell;

public interface IShellRunnableWithException {

	public void run(Shell shell) throws Exception;
}
