package org.d2002.mytrain.tests;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.d2002.crossplatform.eclipse.swt.widgets.DisplayHelper;
import org.d2002.swt.thread.NoGUIThreadContext;
import org.d2002.swt.thread.ThreadHelper;
import org.eclipse.rap.rwt.application.EntryPoint;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A user's UI session of the program, for the tests: the entry point /tests
 * (plugin.xml) shown by headless Chromium, whose UI thread runs what the
 * program sends it from the test's thread, as it does from a job's.
 */
public class UISession implements EntryPoint {

	private static final CountDownLatch started = new CountDownLatch(1);

	private static Display display;

	private static Process chromium;

	public int createUI() {
		display = new Display();
		DisplayHelper.runPostCreationJob();
		new ServerPushSession().start();
		Shell shell = new Shell(display);
		shell.open();
		started.countDown();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return 0;
	}

	/**
	 * Opens the session once, and declares it the UI context of the calling thread
	 */
	public static synchronized void join() throws Exception {
		if (chromium == null) {
			String url = Browser.url("/tests");
			Browser.waitFor(url);
			chromium = Browser.start(url, "--remote-debugging-port=0");
			Runtime.getRuntime().addShutdownHook(new Thread(chromium::destroy));
			if (!started.await(60, TimeUnit.SECONDS)) {
				throw new IllegalStateException("No UI session at " + url);
			}
		}
		ThreadHelper.setThreadContext(Thread.currentThread(), new NoGUIThreadContext(display));
	}
}
