package org.d2002.util.misc;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.widgets.Control;

public class FontHelper {

	/**
	 * Gives the control its font with the style (SWT.BOLD, SWT.ITALIC...); the new font goes with the control.
	 */
	public static void modifyFont(Control control, int style) {
		// The manager is owned by the control, so the font it creates is disposed together with
		// the control.
		LocalResourceManager resources = new LocalResourceManager(JFaceResources.getResources(control.getDisplay()), control);
		control.setFont(resources.createFont(FontDescriptor.createFrom(control.getFont()).setStyle(style)));
	}
}
