/*
 * Checks that ZipHelper round-trips a folder: a temporary tree with files and an empty subfolder
 * is zipped into memory, unzipped into a new directory, and both trees are compared as maps of
 * relative path to content.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.d2002.util.misc.ZipHelper;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

public class ZipHelperTest {

	/**
	 * @return each path under the root (relative, "/" separated) with its content, null for a folder
	 */
	private static Map<String, String> tree(Path root) throws Exception {
		// A TreeMap sorts its keys, so trees compare equal whatever order the walk visits paths
		// in; "/" separators keep keys alike on every platform.
		Map<String, String> tree = new TreeMap<>();
		try (Stream<Path> paths = Files.walk(root)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				tree.put(root.relativize(path).toString().replace(File.separatorChar, '/'), Files.isDirectory(path) ? null : Files.readString(path));
			}
		}
		return tree;
	}

	@Test
	public void aFolderTreeZippedAndUnzippedComesBackTheSame() throws Exception {
		Path source = Files.createTempDirectory("zip-source");
		// The empty folder checks that directories without files survive the round trip.
		Files.createDirectories(source.resolve("models/empty"));
		Files.writeString(source.resolve("index.xmi"), "<index/>");
		Files.writeString(source.resolve("models/decoder.xmi"), "<decoder name=\"BR 218\"/>");
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream zos = new ZipOutputStream(zip)) {
			ZipHelper.zipFile(null, source.toFile(), zos);
		}
		// This directory does not exist yet, so unzipFile must create it.
		File dest = new File(Files.createTempDirectory("zip-dest").toFile(), "database");

		ZipHelper.unzipFile(new NullProgressMonitor(), dest, new ZipInputStream(new ByteArrayInputStream(zip.toByteArray())));

		assertEquals(tree(source), tree(dest.toPath()));
	}
}
