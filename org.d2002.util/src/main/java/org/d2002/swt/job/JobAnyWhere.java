package org.d2002.swt.job;

import org.d2002.swt.thread.NoGUIThreadContext;
import org.d2002.swt.thread.ThreadHelper;
import org.d2002.util.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * Runs work as Eclipse jobs, and opens dialogs or runs code in the UI of the user
 * who started them, from the UI thread as well as from the job's thread.
 * 
 * In RAP the workbench keeps the UI session's server push active while a job
 * scheduled from its UI thread runs, so what a job shows reaches the browser.
 */
public class JobAnyWhere {

	/**
	 * Schedules the runnable as a job; an exception it throws becomes the job's error status.
	 */
	public static Job runAsJob(String name, final IJobRunnableWithException runnable) {
		// Captured in the calling thread, since the job's worker thread has no display of its own
		// to find.
		final NoGUIThreadContext context = ThreadHelper.getThreadContext(Thread.currentThread());
		Job job = new Job(name) {
			@Override
			public synchronized boolean shouldRun() {
				// a worker starts the job once schedule() has returned, so that the workbench got
				// the job's scheduled event in the starter's UI thread, where it switches server push on
				return true;
			}

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// the dialogs and Logger.openErrorBox find the starter's display from this thread
				ThreadHelper.setThreadContext(Thread.currentThread(), context);
				// One-element array so the lambda can hand its result out.
				final IStatus[] status = new IStatus[1];
				Runnable work = () -> {
					try {
						status[0] = runnable.run(monitor);
					} catch (Throwable e) {
						// Throwable, so errors too end as an ERROR status instead of escaping the
						// job.
						status[0] = new Status(IStatus.ERROR, Activator.PLUGIN_ID, getName() + " : " + e.getLocalizedMessage(), e);
					}
				};
				try {
					// in the starter's UI session, as what the job changes may reach its session singletons
					if (context == null) {
						work.run();
					} else {
						RWT.getUISession(context.getDisplay()).exec(work);
					}
					return status[0];
				} finally {
					// Cleared before the flush so the worker thread, reused for other jobs, keeps
					// no context.
					ThreadHelper.setThreadContext(Thread.currentThread(), null);
					// what the job left to the UI thread reaches the browser while the job's server push is active
					if (context != null && !context.getDisplay().isDisposed()) {
						// syncExec blocks until the UI thread has run everything queued before
						// this empty runnable.
						context.getDisplay().syncExec(new Runnable() {
							public void run() {
							}
						});
					}
				}
			}
		};
		// shouldRun is synchronized on the job, so a worker waits on this lock until schedule()
		// has returned.
		synchronized (job) {
			job.schedule();
		}
		return job;
	}

	/**
	 * Runs the runnable in the UI thread of the current thread's context, with the
	 * active shell, and throws again in this thread what it throws.
	 */
	public static void syncExec(IProgressMonitor monitor, final IShellRunnableWithException runnable) throws Exception {
		NoGUIThreadContext context = ThreadHelper.getThreadContext(Thread.currentThread());
		if (context == null) {
			// Reached when the thread has no display, is not a NoGUIThread and was not started as
			// a job from a UI thread.
			throw new IllegalStateException("Aucune interface utilisateur n'est liée à ce traitement");
		}
		final Display display = context.getDisplay();
		final Exception[] failure = new Exception[1];
		// Blocks this thread until the runnable ends, e.g. until the user answers a dialog.
		display.syncExec(new Runnable() {
			public void run() {
				try {
					runnable.run(display.getActiveShell());
				} catch (Exception e) {
					// Only Exceptions are carried back and rethrown in the calling thread.
					failure[0] = e;
				}
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	public static boolean openQuestion(IProgressMonitor monitor, String title, String message) {
		return open(MessageDialog.QUESTION, title, message);
	}

	public static boolean openConfirm(IProgressMonitor monitor, String title, String message) {
		return open(MessageDialog.CONFIRM, title, message);
	}

	public static void openInformation(IProgressMonitor monitor, String title, String message) {
		open(MessageDialog.INFORMATION, title, message);
	}

	public static void openWarning(IProgressMonitor monitor, String title, String message) {
		open(MessageDialog.WARNING, title, message);
	}

	public static void openError(IProgressMonitor monitor, String title, String message) {
		open(MessageDialog.ERROR, title, message);
	}

	/**
	 * @return true when the user answers yes or OK
	 */
	private static boolean open(final int kind, final String title, final String message) {
		final boolean[] answer = new boolean[1];
		try {
			syncExec(null, shell -> answer[0] = MessageDialog.open(kind, shell, title, message, SWT.NONE));
		} catch (Exception e) {
			// Any failure, including a thread without UI context, is logged and answered as false;
			// the monitor arguments are not used.
			Activator.logger.error(title + " : " + message, e);
		}
		return answer[0];
	}
}
