package org.d2002.swt.thread;

/**
 * A thread that works for the UI context of the thread that creates it.
 */
public class NoGUIThread extends Thread {

	private final NoGUIThreadContext context;

	public NoGUIThread(final Runnable runnable) {
		super(runnable);
		// Captured in the creating thread at construction, not when the thread starts.
		context = ThreadHelper.getThreadContext(Thread.currentThread());
	}

	NoGUIThreadContext getContext() {
		return context;
	}
}
