/*
 * Pops up a control's own menu at the control's bottom-left corner.
 */
package org.d2002.swt.util;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public class ShowMenuListener {

	/**
	 * Shows the control's menu just under the control.
	 */
	public static void showMenu(Control control) {
		// The control must already have a menu set, or the next calls fail.
		Menu menu = control.getMenu();
		Rectangle bounds = control.getBounds();
		// Bounds are relative to the parent, so the parent converts the bottom-left point to
		// display coordinates.
		menu.setLocation(control.getParent().toDisplay(bounds.x, bounds.y + bounds.height));
		menu.setVisible(true);
	}
}
