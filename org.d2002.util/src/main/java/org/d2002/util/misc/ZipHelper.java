package org.d2002.util.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Zips a folder tree into a zip stream, and extracts a zip stream into a folder.
 */
public class ZipHelper {

	/**
	 * Adds the tree under dir, with entry names relative to dir; the stream stays open.
	 * @param monitor may be null
	 */
	public static void zipFile(IProgressMonitor monitor, File dir, ZipOutputStream zos) throws Exception {
		zipFile(monitor, dir, "", zos);
	}

	private static void zipFile(IProgressMonitor monitor, File dir, String prefix, ZipOutputStream zos) throws Exception {
		// listFiles gives null when dir is not a readable directory, which fails here with
		// NullPointerException.
		for (File file : dir.listFiles()) {
			// The trailing "/" is what makes ZipEntry.isDirectory true when extracting.
			String name = prefix + file.getName() + (file.isDirectory() ? "/" : "");
			if (monitor != null) {
				monitor.subTask(name);
			}
			// directories get their own entry so that empty ones come back too
			zos.putNextEntry(new ZipEntry(name));
			if (file.isDirectory()) {
				// A directory entry has no data, so it is closed before its children are added.
				zos.closeEntry();
				zipFile(monitor, file, name, zos);
			} else {
				try (FileInputStream in = new FileInputStream(file)) {
					Misc.copyStream(in, zos);
				}
				zos.closeEntry();
			}
		}
	}

	/**
	 * Creates destDir and extracts the zip stream into it, then closes the stream; an entry that would land outside
	 * destDir fails the extraction.
	 */
	public static void unzipFile(IProgressMonitor monitor, File destDir, ZipInputStream zis) throws Exception {
		destDir.mkdirs();
		// Closes the caller's stream on every exit, including a rejected entry.
		try (zis) {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				monitor.subTask(entry.getName());
				File file = new File(destDir, entry.getName());
				// Canonical paths resolve ".." and links, so an entry like "../x" is rejected; the
				// test compares whole path elements, so destDir "out" does not accept "out2/x".
				if (!file.getCanonicalFile().toPath().startsWith(destDir.getCanonicalFile().toPath())) {
					throw new IOException("Entrée hors du dossier de destination : " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// A file entry may come without an entry for its folder, so parents are made
					// here.
					file.getParentFile().mkdirs();
					try (FileOutputStream out = new FileOutputStream(file)) {
						Misc.copyStream(zis, out);
					}
				}
			}
		}
	}
}
