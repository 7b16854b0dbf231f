/*
 * Exercises static helpers of Misc and the logger of the util Activator: bit operations on a long,
 * a refused move that must leave its source in place, loading a URL served by the running program,
 * and an error box whose argument holds a percent sign.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.d2002.util.Activator;
import org.d2002.util.misc.Misc;
import org.junit.Test;

public class MiscTest {

	/**
	 * Bits 31 and 40 lie beyond an int's positive range, so every result is checked as a long:
	 * with data = 1L << 40, bit 40 reads true with value 1, clearing it gives 0, and setting bit
	 * 31 or toggling bit 35 adds 1L << 31 or 1L << 35.
	 */
	@Test
	public void theBitsOfALongAreReadSetAndToggledAbove31Too() {
		long data = 1L << 40;

		assertTrue(Misc.Bit(data, 40));
		assertFalse(Misc.Bit(data, 8));
		assertEquals(1, Misc.BitValue(data, 40));
		assertEquals(0L, Misc.SetBit(data, 40, false));
		assertEquals(data | 1L << 31, Misc.SetBit(data, 31, true));
		assertEquals(data | 1L << 35, Misc.ToggleBit(data, 35));
	}

	/**
	 * The destination path is an existing folder with content, so moveDirectory is expected to
	 * throw IOException and the source file to keep its text.
	 */
	@Test
	public void aFileThatCantBeMovedIsKept() throws Exception {
		Path root = Files.createTempDirectory("move");
		Path source = Files.createDirectories(root.resolve("source")).resolve("decoder.xmi");
		Files.writeString(source, "<decoder/>");
		// a folder of the same name holds the destination
		Files.createDirectories(root.resolve("dest/decoder.xmi/old"));

		try {
			Misc.moveDirectory(source.toFile(), root.resolve("dest/decoder.xmi").toFile());
			fail("moved onto a folder");
		} catch (IOException e) {
		}

		assertEquals("<decoder/>", Files.readString(source));
	}

	@Test
	public void aUrlIsLoadedWhole() throws Exception {
		// the web client of RAP 3.29.0, as the program serves it
		URL url = new URL(Browser.url("/rwt-resources/3290/rap-client.js"));
		// waitFor is called first so the server answers before either read; the bytes read
		// straight from the stream are the reference loadUrl must match.
		Browser.waitFor(url.toString());
		byte[] content;
		try (InputStream in = url.openStream()) {
			content = in.readAllBytes();
		}

		assertArrayEquals(content, Misc.loadUrl(url));
	}

	/**
	 * "100%" is passed as the argument of "%s", not as the format, and the test expects the call
	 * to throw nothing.
	 */
	@Test
	public void anErrorBoxShowsAMessageWithAPercentSign() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// a thread of no UI session: the message is logged only
		Thread thread = new Thread(() -> {
			try {
				Activator.logger.openErrorBox("Courant de la centrale : %s", "100%");
			} catch (Throwable e) {
				thrown[0] = e;
			}
		});
		thread.start();
		thread.join();

		assertNull(thrown[0]);
	}
}
