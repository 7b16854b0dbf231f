/*
 * Edits a decoder's configuration-variable attributes as rows of a label and an editor. The
 * constructor creates each editor bound to one Decoder feature, then passes it to add. Add creates
 * the row's label, places it before the editor in the child order and gives the editor its layout
 * data.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.emf.ewidget.EButtonBoolean;
import org.d2002.emf.ewidget.ELabel;
import org.d2002.emf.ewidget.ETextInteger;
import org.d2002.emf.ewidget.ETextString;
import org.d2002.emf.ewidget.binder.EObjectBindedComposite;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage.Literals;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Edits the decoder's attributes kept in its NMRA configuration variables
 */
public class EDecoderNmraVariables extends EObjectBindedComposite<Decoder> {

	public EDecoderNmraVariables(Composite parent, int style) {
		super(parent, style);
		// There are two columns, so each call to add fills exactly one row: its label in the first
		// column and the control in the second.
		setLayout(new GridLayout(2, false));
		add("Adresse", new ETextString(this, SWT.BORDER, Literals.DECODER__ADDRESS));
		add("Identification", new ETextInteger(this, SWT.BORDER, Literals.DECODER__USER_ID));
		add("Accélération", new ETextInteger(this, SWT.BORDER, Literals.DECODER__ACCELERATION));
		add("Décélération", new ETextInteger(this, SWT.BORDER, Literals.DECODER__DECELERATION));
		add("Vitesse de démarrage", new ETextInteger(this, SWT.BORDER, Literals.DECODER__VSTART));
		add("Vitesse moyenne", new ETextInteger(this, SWT.BORDER, Literals.DECODER__VMID));
		add("Vitesse maximale", new ETextInteger(this, SWT.BORDER, Literals.DECODER__VHIGH));
		add("Analogique (DC)", new EButtonBoolean(this, SWT.CHECK, Literals.DECODER__DC_ENABLED));
		add("Version constructeur", new ELabel(this, SWT.NONE, Literals.DECODER__MANUFACTURER_VERSION));
		add("Constructeur", new ELabel(this, SWT.NONE, Literals.DECODER__MANUFACTURER_ID));
	}

	/**
	 * Puts a label before the control, which was created last
	 */
	private void add(String label, Control control) {
		Label lbl = new Label(this, SWT.NONE);
		lbl.setText(label + " :");
		// The label is created after its control, so it would sit after it in the grid. Moving it
		// above puts it in the first column of the row.
		lbl.moveAbove(control);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// This sets a preferred width of 60 pixels for the editor, instead of the width computed
		// from its current content.
		gridData.widthHint = 60;
		control.setLayoutData(gridData);
	}
}
