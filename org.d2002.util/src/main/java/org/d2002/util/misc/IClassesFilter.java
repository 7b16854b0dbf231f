package org.d2002.util.misc;

import java.net.URL;

/**
 * Chooses the class path entries and the classes that a scan looks at.
 */
public interface IClassesFilter {

	/**
	 * Returns true when this JAR or directory should be scanned.
	 */
	public boolean analyseJARorPath(URL url);

	public boolean analyseClass(String className);
}
