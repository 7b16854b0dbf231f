/*
 * Checks the running program from outside and from a UI session: the workbench page served at
 * /mytrain and the user log line a session adds, the anonymous-rights system property, and the
 * build version of the product bundle's Activator, read by reflection.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.d2002.crossplatform.userrights.UserRightsHelper;
import org.d2002.swt.thread.ThreadHelper;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

public class StartTest {

	/**
	 * Lines of users.log in the d2002 folder of the user's home, or an empty list when the file
	 * doesn't exist yet, so the count before the first session is 0.
	 */
	private static List<String> userLog() throws Exception {
		File log = new File(System.getProperty("user.home"), "d2002/users.log");
		return log.exists() ? Files.readAllLines(log.toPath()) : List.of();
	}

	/**
	 * The log size is taken before the page is dumped, so exactly one new line is expected, at
	 * index sessions; with no login the user shows as null, followed by both roles.
	 */
	@Test
	public void theWorkbenchOpensInTheBrowserAndTheSessionIsLogged() throws Exception {
		String url = Browser.url("/mytrain");
		Browser.waitFor(url);
		int sessions = userLog().size();

		String page = Browser.dumpDom(url);

		assertTrue(page, page.contains(">Administration<"));
		assertTrue(page, page.contains(">Fenêtre<"));
		List<String> log = userLog();
		assertEquals(sessions + 1, log.size());
		assertTrue(log.get(sessions), log.get(sessions).startsWith("New session open, by null, as mytrain-admin, as mytrain-user,  at "));
	}

	/**
	 * isUserInRole runs on the session's UI thread. The first call expects the role granted under
	 * the property as it stood before the test, the second expects it refused with the property
	 * cleared, and the property is then set to "true" whatever it held before.
	 */
	@Test
	public void aSessionWithoutLoginGetsNoRoleUnlessTheSettingGrantsIt() throws Exception {
		UISession.join();
		Display display = ThreadHelper.getThreadContext(Thread.currentThread()).getDisplay();
		boolean[] admin = new boolean[2];

		display.syncExec(() -> {
			admin[0] = UserRightsHelper.isUserInRole("mytrain-admin");
			System.clearProperty(UserRightsHelper.ANONYMOUS_RIGHTS);
			admin[1] = UserRightsHelper.isUserInRole("mytrain-admin");
			System.setProperty(UserRightsHelper.ANONYMOUS_RIGHTS, "true");
		});

		assertTrue(admin[0]);
		assertFalse(admin[1]);
	}

	/**
	 * getBuildVersion is static, hence invoke(null); the result must be exactly twelve digits.
	 */
	@Test
	public void theProductReportsItsBuildVersion() throws Exception {
		Class<?> activator = Platform.getBundle("org.d2002.mytrain.cube.product.rap").loadClass("org.d2002.mytrain.cube.product.rap.Activator");

		String version = (String) activator.getMethod("getBuildVersion").invoke(null);

		assertTrue(version, version.matches("\\d{12}"));
	}
}
