package org.d2002.util.misc;

/**
 * A thread body with a state: stop() marks it stopping, interrupts it and
 * waits for its end (at most stopTimeout ms). It wraps a Thread, so that run()
 * and getState() stay its own.
 */
public abstract class ExtendedThread {

	public enum eState {
		created, running, stopping, stopped
	}

	private final String name;
	private final int stopTimeout;
	private volatile eState state = eState.created;
	private Thread thread;

	protected ExtendedThread(String name, int stopTimeout) {
		this.name = name;
		this.stopTimeout = stopTimeout;
	}

	protected abstract void run();

	public eState getState() {
		return state;
	}

	public void start() {
		state = eState.running;
		thread = new Thread(() -> {
			try {
				run();
			} finally {
				state = eState.stopped;
			}
		}, name);
		// Daemon, so a body that never returns does not keep the JVM running.
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() {
		state = eState.stopping;
		thread.interrupt();
		try {
			// A stopTimeout of 0 waits forever. Otherwise the body may outlive this call, and
			// state stays stopping until run() returns.
			thread.join(stopTimeout);
		} catch (InterruptedException e) {
			// Keeps the caller's interrupt status, which the exception cleared.
			Thread.currentThread().interrupt();
		}
	}
}
