package org.d2002.util.misc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the added tasks one after the other, in their order, on its own thread.
 */
public class RunnableQueue {

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public void add(Runnable task) {
		executor.execute(task);
	}

	public void stop() {
		// Interrupts the running task and drops the queued ones; later add calls are rejected.
		executor.shutdownNow();
	}
}
