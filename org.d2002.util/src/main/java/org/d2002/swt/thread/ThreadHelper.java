package org.d2002.swt.thread;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.d2002.util.misc.ILogger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

/**
 * Runs code in the UI thread of the context a thread works for: its own
 * display, the one of the NoGUIThread's creator, or the one a job was started from.
 */
public class ThreadHelper {

	/**
	 * Weak keys so ended threads drop their entries; synchronized because job workers and UI
	 * threads use it at the same time.
	 */
	private static final Map<Thread, NoGUIThreadContext> contextMap = Collections.synchronizedMap(new WeakHashMap<Thread, NoGUIThreadContext>());

	/**
	 * Declares (or with null forgets) the UI context a thread works for.
	 */
	public static void setThreadContext(Thread thread, NoGUIThreadContext context) {
		if (context == null) {
			contextMap.remove(thread);
		} else {
			contextMap.put(thread, context);
		}
	}

	/**
	 * @return the UI context of the thread, or null if it has none
	 */
	public static NoGUIThreadContext getThreadContext(Thread thread) {
		// RAP's findDisplay fails in a thread outside request processing (a job's); getCurrent does not
		Display display = thread == Thread.currentThread() ? Display.getCurrent() : Display.findDisplay(thread);
		// A display owned by the thread wins over a NoGUIThread creator's context, which wins over
		// a declared one.
		if (display != null) {
			return new NoGUIThreadContext(display);
		}
		if (thread instanceof NoGUIThread) {
			return ((NoGUIThread) thread).getContext();
		}
		return contextMap.get(thread);
	}

	public static NoGUIThreadContext getWidgetContext(Widget widget) {
		return new NoGUIThreadContext(widget.getDisplay());
	}

	/**
	 * Runs the runnable in the UI thread of the current thread's context: at once
	 * when called from it, later otherwise. Without a context there is no UI to run it in.
	 */
	public static void execInsideGuiThread(Runnable runnable) {
		NoGUIThreadContext context = getThreadContext(Thread.currentThread());
		if (context != null) {
			exec(context.getDisplay(), runnable);
		}
	}

	/**
	 * Runs the runnable in the UI thread of the context, logging what it throws.
	 */
	public static void execInsideGuiThread(NoGUIThreadContext context, final ILogger logger, final Runnable runnable) {
		exec(context.getDisplay(), new Runnable() {
			public void run() {
				try {
					runnable.run();
				} catch (Exception e) {
					// Only Exceptions are logged; Errors go on to the display.
					logger.error(e);
				}
			}
		});
	}

	private static void exec(Display display, Runnable runnable) {
		// Runnables for a disposed display are dropped without notice.
		if (display.isDisposed()) {
			return;
		}
		// Run inline in the UI thread so it happens before the caller goes on; asyncExec would
		// defer it.
		if (display.getThread() == Thread.currentThread()) {
			runnable.run();
		} else {
			display.asyncExec(runnable);
		}
	}
}
