package org.d2002.emf.ewidget;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

/**
 * A text field bound to an int attribute: a text that is not an integer is refused.
 */
public class ETextInteger extends EText {

	/**
	 * The conversion and error handling are EText's, through the int data type.
	 */
	public ETextInteger(Composite parent, int style, EAttribute eAttribute) {
		super(parent, style, eAttribute);
	}
}
