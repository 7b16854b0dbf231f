/*
 * Composite that edits one configuration variable's value through a spinner from 0 to 255 and
 * eight check boxes, one per bit. A feature binder on the CV value keeps them in step. Either
 * control writes the new value into the model, and the binder's setWValue pushes the model value
 * back into both. It starts disabled with no CV and is enabled once setCv gives it the variable to
 * edit.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.emf.ewidget.binder.EObjectBindedComposite;
import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Edits the value of a configuration variable, in decimal and bit by bit
 */
public class EDecoderCVEditor extends EObjectBindedComposite<Decoder> {

	private final Label lblCv;
	private final Spinner spnValue;
	private final Button[] btnBits = new Button[8];
	private final FeatureBinder<Integer> valueBinder;

	public EDecoderCVEditor(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(8, false));
		lblCv = new Label(this, SWT.NONE);
		lblCv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
		lblCv.setText("Aucune CV sélectionnée");
		new Label(this, SWT.NONE).setText("Valeur :");
		spnValue = new Spinner(this, SWT.BORDER);
		spnValue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		spnValue.setMaximum(255);
		spnValue.addListener(SWT.Modify, e -> setValue(spnValue.getSelection()));
		// Bits are created from 7 down to 0, so they show most significant first, while the array
		// stays indexed by bit number.
		for (int bit = 7; bit >= 0; bit--) {
			final int mask = 1 << bit;
			Button btnBit = new Button(this, SWT.CHECK);
			btnBit.setText("b" + bit);
			// Sets or clears this bit in the current spinner value: with value 5, checking b1
			// gives 5 | 2 = 7, and then unchecking b0 gives 6.
			btnBit.addListener(SWT.Selection, e -> setValue(btnBit.getSelection() ? spnValue.getSelection() | mask : spnValue.getSelection() & ~mask));
			btnBits[bit] = btnBit;
		}
		valueBinder = new FeatureBinder<Integer>(this) {
			@Override
			protected void setWValue(Integer value) {
				spnValue.setSelection(value);
				for (int bit = 0; bit < btnBits.length; bit++) {
					btnBits[bit].setSelection((value >> bit & 1) != 0);
				}
			}
		};
		valueBinder.setEStructuralFeature(Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
		// the edited CV is given by setCv, not by the decoder of the page
		valueBinder.setModel(null);
		setEnabled(false);
	}

	public void setCv(ConfigurationVariable cv) {
		lblCv.setText("CV " + cv.getNumber());
		valueBinder.setModel(cv);
		setEnabled(true);
	}

	private void setValue(int value) {
		valueBinder.setEValue(value, true);
	}
}
