/*
 * Enumerates the kinds of file resource. Each kind has an int value, a name and a French display
 * literal. The lookups by literal, by name or by value return null when nothing matches.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FileResourceType implements Enumerator {
	UNDETECTED(0, "UNDETECTED", "non détecté"),

	UNKNOWN(1, "UNKNOWN", "inconnu"),

	IMAGE(2, "IMAGE", "image");

	public static final int UNDETECTED_VALUE = 0;

	public static final int UNKNOWN_VALUE = 1;

	public static final int IMAGE_VALUE = 2;

	private static final FileResourceType[] VALUES_ARRAY =
		new FileResourceType[] {
			UNDETECTED,
			UNKNOWN,
			IMAGE,
		};

	/**
	 * Read-only view in declaration order.
	 */
	public static final List<FileResourceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which returns the literal, so get("image") finds IMAGE but
	 * get("IMAGE") returns null.
	 */
	public static FileResourceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileResourceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case name, e.g. "IMAGE", case-sensitively.
	 */
	public static FileResourceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileResourceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value other than 0, 1 or 2 gives null.
	 */
	public static FileResourceType get(int value) {
		switch (value) {
			case UNDETECTED_VALUE: return UNDETECTED;
			case UNKNOWN_VALUE: return UNKNOWN;
			case IMAGE_VALUE: return IMAGE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	FileResourceType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the French literal, which is what get(String) compares against.
	 */
	@Override
	public String toString() {
		return literal;
	}

} //FileResourceType
