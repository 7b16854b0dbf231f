/*
 * Disposes each direct child control of a composite, leaving the composite itself alive.
 */
package org.d2002.swt.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SWTHelper {

	public static void disposeAllChildren(Composite composite) {
		for (Control child : composite.getChildren()) {
			child.dispose();
		}
	}
}
