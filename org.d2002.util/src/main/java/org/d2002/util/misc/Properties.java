/*
 * Parses the specification once in the constructor into ordinary properties, and adds a boolean
 * lookup with a default.
 */
package org.d2002.util.misc;

/**
 * Properties given as a specification "key1=value1;key2=value2".
 */
@SuppressWarnings("serial")
public class Properties extends java.util.Properties {

	public Properties(String spec) {
		if (spec != null) {
			for (String pair : spec.split(";")) {
				int equal = pair.indexOf('=');
				// Pairs without '=' or with an empty key are skipped. A value keeps any further
				// '=', so "a=b=c" maps a to "b=c", and a later duplicate key overwrites an earlier
				// one.
				if (equal > 0) {
					setProperty(pair.substring(0, equal).trim(), pair.substring(equal + 1).trim());
				}
			}
		}
	}

	public boolean getPropertyBoolean(String key, boolean defaultValue) {
		String value = getProperty(key);
		// Only "true", in any case, yields true; "yes" yields false.
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}
}
