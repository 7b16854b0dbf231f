package org.d2002.util.misc;

/**
 * The value reached by one step of a JavaNavigator path, or the exception that stopped it.
 */
public class ObjectValue {

	/**
	 * Neither field is checked; value and exception may both be null.
	 */
	final Object value;

	final Exception exception;

	public ObjectValue(Object value, Exception exception) {
		this.value = value;
		this.exception = exception;
	}
}
