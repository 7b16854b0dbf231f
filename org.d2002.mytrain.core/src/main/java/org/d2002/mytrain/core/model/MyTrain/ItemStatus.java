/*
 * Enumerates the lifecycle states of an item, from planned through in service and maintenance to
 * disposed or sold. Each state has an int value, a name and a French display literal. The lookups
 * by literal, by name or by value return null when nothing matches.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ItemStatus implements Enumerator {
	PLANNED(0, "PLANNED", "prévu"),

	IN_SERVICE(1, "IN_SERVICE", "en service"),

	IN_MAINTENANCE(2, "IN_MAINTENANCE", "en maintenance"),

	DISPOSED(3, "DISPOSED", "réformé"),

	SOLD(4, "SOLD", "vendu");

	public static final int PLANNED_VALUE = 0;

	public static final int IN_SERVICE_VALUE = 1;

	public static final int IN_MAINTENANCE_VALUE = 2;

	public static final int DISPOSED_VALUE = 3;

	public static final int SOLD_VALUE = 4;

	private static final ItemStatus[] VALUES_ARRAY =
		new ItemStatus[] {
			PLANNED,
			IN_SERVICE,
			IN_MAINTENANCE,
			DISPOSED,
			SOLD,
		};

	/**
	 * Read-only view in declaration order, which matches the int values 0 to 4.
	 */
	public static final List<ItemStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which returns the literal, so get("vendu") finds SOLD but get("SOLD")
	 * returns null.
	 */
	public static ItemStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ItemStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case name, e.g. "IN_SERVICE", case-sensitively.
	 */
	public static ItemStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ItemStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 4 gives null.
	 */
	public static ItemStatus get(int value) {
		switch (value) {
			case PLANNED_VALUE: return PLANNED;
			case IN_SERVICE_VALUE: return IN_SERVICE;
			case IN_MAINTENANCE_VALUE: return IN_MAINTENANCE;
			case DISPOSED_VALUE: return DISPOSED;
			case SOLD_VALUE: return SOLD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	ItemStatus(int value, String name, String literal) {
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
	 * Returns the French literal, e.g. "en service", which get(String) compares against.
	 */
	@Override
	public String toString() {
		return literal;
	}

} //ItemStatus
