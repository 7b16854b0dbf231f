/*
 * Logging contract: warnings and errors from a format and arguments, errors with a throwable, and
 * an error dialog that shows a throwable.
 */
package org.d2002.util.misc;

public interface ILogger {

	public void warn(String format, Object... args);

	public void error(String format, Object... args);

	public void error(String msg, Throwable exception);

	public void error(Throwable exception);

	public void openErrorBox(Throwable exception);
}
