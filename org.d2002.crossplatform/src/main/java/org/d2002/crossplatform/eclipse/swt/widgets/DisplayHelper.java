/*
 * Tells whether a thread owns an SWT display, and keeps a static queue of jobs that run only when
 * runPostCreationJob is called.
 */
package org.d2002.crossplatform.eclipse.swt.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

public class DisplayHelper
{
	public static boolean isGUIThread()
	{
		return isGUIThread(Thread.currentThread());
	}

	public static boolean isGUIThread(Thread thread)
	{
		// A lookup that throws is treated the same as finding no display, so the thread is
		// reported as not a GUI thread.
		try
		{
			if (Display.findDisplay(thread) != null)
			{
				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	private static List<Runnable> postCreationJobList = new ArrayList<Runnable>();

	public static void addPostCreationJob(Runnable runnable)
	{
		postCreationJobList.add(runnable);
	}

	public static void runPostCreationJob()
	{
		// Looping over a snapshot lets a job queue new jobs without breaking the iteration; those
		// new jobs wait for the next call. Each job leaves the queue before it runs, and a job
		// that throws stops the loop with the later jobs still queued.
		for (Runnable runnable : postCreationJobList.toArray(new Runnable[0]))
		{
			postCreationJobList.remove(runnable);
			runnable.run();
		}
	}

	private static List<String> callbackList = new ArrayList<String>();
}
