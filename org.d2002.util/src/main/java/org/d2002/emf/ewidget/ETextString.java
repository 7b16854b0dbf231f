package org.d2002.emf.ewidget;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

/**
 * A text field bound to a String attribute.
 */
public class ETextString extends EText {

	/**
	 * An emptied field stores the empty string, since EText lets empty text through for String
	 * attributes.
	 */
	public ETextString(Composite parent, int style, EAttribute eAttribute) {
		super(parent, style, eAttribute);
	}
}
