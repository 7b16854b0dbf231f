/*
 * Builds the program's local URLs from the HTTP port system property, polls a URL until it answers
 * 200, and launches headless Chromium on a URL. dumpDom reuses start with options that make
 * Chromium print the rendered page and exit, then reads that page from the process's standard
 * output.
 */
package org.d2002.mytrain.tests;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The program as a user reaches it: its URLs, and headless Chromium rendering them.
 */
public class Browser {

	public static String url(String path) {
		// The port comes from the system property; if it is unset, the text null ends up in the
		// URL.
		return "http://127.0.0.1:" + System.getProperty("org.osgi.service.http.port") + path;
	}

	/**
	 * Waits (up to 60 s) for the URL to answer 200
	 */
	public static void waitFor(String url) throws Exception {
		// Until this deadline, both a non-200 answer and a failed connection lead to another try
		// 500 ms later; after it, a connection error is rethrown as is, and a non-200 answer
		// becomes an IllegalStateException.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				if (connection.getResponseCode() == 200) {
					return;
				}
			} catch (Exception e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
			}
			if (System.currentTimeMillis() > end) {
				throw new IllegalStateException(url + " does not answer");
			}
			Thread.sleep(500);
		}
	}

	/**
	 * @return headless Chromium showing the URL
	 */
	public static Process start(String url, String... options) throws Exception {
		List<String> command = new ArrayList<>(List.of("chromium", "--headless", "--no-sandbox", "--disable-gpu",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--no-first-run",
				"--user-data-dir=" + Files.createTempDirectory("chromium"), "--window-size=1280,800"));
		command.addAll(List.of(options));
		command.add(url);
		// Standard error is discarded, while standard output is left open for the caller to read.
		return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
	}

	/**
	 * @return the page as headless Chromium renders it
	 */
	public static String dumpDom(String url) throws Exception {
		Process chromium = start(url, "--virtual-time-budget=10000", "--dump-dom");
		InputStream in = chromium.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The output is drained before waitFor so that Chromium cannot block on a full pipe.
		in.transferTo(out);
		chromium.waitFor();
		return out.toString(StandardCharsets.UTF_8);
	}
}
