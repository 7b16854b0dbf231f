package org.d2002.swt.thread;

import org.eclipse.swt.widgets.Display;

/**
 * The UI context (the display of a user's UI session) that a thread works for.
 */
public class NoGUIThreadContext {

	/**
	 * Immutable; ThreadHelper builds a new instance at each lookup of a thread that owns a
	 * display.
	 */
	private final Display display;

	public NoGUIThreadContext(Display display) {
		this.display = display;
	}

	public Display getDisplay() {
		return display;
	}
}
