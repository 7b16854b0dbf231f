/*
 * Bundle activator that waits for the framework to reach start level 6. It then finds this
 * bundle's classes under org whose names end in Test, runs them with JUnit on a separate thread,
 * and prints each test, each failure and a summary. The JVM then exits with 0 only if at least one
 * test ran and none failed. A daemon watchdog halts with 2 after 15 minutes, and any throwable
 * while loading or running leaves the status at 1.
 */
package org.d2002.mytrain.tests;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkEvent;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.startlevel.FrameworkStartLevel;

/**
 * Runs the JUnit tests of this bundle (its classes named *Test) once the
 * program's runtime has started, prints "N passed, N failed" and ends the
 * runtime with 0 when all passed.
 */
public class TestRunner implements BundleActivator, FrameworkListener {

	/**
	 * 15 × 60 × 1000 = 900000 ms.
	 */
	private static final long TIMEOUT_MS = 15 * 60 * 1000L;

	private BundleContext context;

	public void start(BundleContext context) {
		this.context = context;
		context.addFrameworkListener(this);
	}

	public void stop(BundleContext context) {
		context.removeFrameworkListener(this);
	}

	public void frameworkEvent(FrameworkEvent event) {
		// the launcher raises the start level once it has installed the program's bundles
		if (event.getType() == FrameworkEvent.STARTLEVEL_CHANGED
				&& event.getBundle().adapt(FrameworkStartLevel.class).getStartLevel() >= 6) {
			// The listener is removed first, so a later start-level event cannot start a second
			// run.
			context.removeFrameworkListener(this);
			// The tests run on their own thread, so the framework's event delivery is not held up
			// while they run.
			Thread thread = new Thread(this::runAll, "MyTrain tests");
			thread.start();
		}
	}

	private void runAll() {
		Thread watchdog = new Thread(() -> {
			try {
				Thread.sleep(TIMEOUT_MS);
				System.out.println("Tests timed out");
				// halt skips shutdown hooks, so a test stuck in one cannot keep the JVM alive.
				Runtime.getRuntime().halt(2);
			} catch (InterruptedException e) {
			}
		});
		watchdog.setDaemon(true);
		watchdog.start();
		int status = 1;
		try {
			List<Class<?>> classes = new ArrayList<>();
			Enumeration<URL> entries = context.getBundle().findEntries("org", "*Test.class", true);
			while (entries != null && entries.hasMoreElements()) {
				String path = entries.nextElement().getPath();
				// For an entry path such as /org/a/FooTest.class, dropping the first character and
				// the last six gives org/a/FooTest, which becomes org.a.FooTest. findEntries gives
				// null when nothing matches, and the loop then adds no class.
				classes.add(context.getBundle().loadClass(path.substring(1, path.length() - 6).replace('/', '.')));
			}
			JUnitCore junit = new JUnitCore();
			junit.addListener(new RunListener() {
				@Override
				public void testFinished(Description description) {
					System.out.println("TEST " + description.getDisplayName());
				}

				@Override
				public void testFailure(Failure failure) {
					System.out.println("FAILED " + failure.getTestHeader() + ": " + failure.getTrace());
				}
			});
			Result result = junit.run(classes.toArray(new Class<?>[0]));
			int failed = result.getFailureCount();
			System.out.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
			// A run with no tests counts as a failure.
			status = failed == 0 && result.getRunCount() > 0 ? 0 : 1;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Flushed so the summary line is written out before the JVM exits.
		System.out.flush();
		System.exit(status);
	}
}
