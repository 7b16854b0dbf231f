/*
 * Wraps one toggle Button that fills the composite. showState copies the toggle's state into the
 * button's text and colours from the checked or unchecked fields, and every setter calls it so
 * that changes show at once. A click by the user repaints and then fires SWT.Selection on the
 * composite itself, which is where addSelectionListener registers. setSelection changes the state
 * in code without firing that event.
 */
package org.d2002.swt.widget.onoff;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

/**
 * An on/off switch: a toggle button showing the label and colours of its state.
 */
public class OnOffButton extends Composite {

	private final Button button;
	private String checkedLabel = "ON";
	private String uncheckedLabel = "OFF";
	/**
	 * Null colours give the button its default colours. Colours set here are not disposed by this
	 * widget, so the caller keeps ownership.
	 */
	private Color checkedColor;
	private Color uncheckedColor;
	private Color checkedLabelColor;
	private Color uncheckedLabelColor;

	public OnOffButton(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		button = new Button(this, SWT.TOGGLE);
		button.addListener(SWT.Selection, event -> {
			showState();
			// The event carries nothing beyond what notifyListeners fills in, such as its type and
			// widget.
			notifyListeners(SWT.Selection, new Event());
		});
		showState();
	}

	private void showState() {
		boolean on = button.getSelection();
		button.setText(on ? checkedLabel : uncheckedLabel);
		button.setBackground(on ? checkedColor : uncheckedColor);
		button.setForeground(on ? checkedLabelColor : uncheckedLabelColor);
	}

	public void addSelectionListener(SelectionListener listener) {
		// TypedListener passes each SWT.Selection event on to the listener's widgetSelected.
		addListener(SWT.Selection, new TypedListener(listener));
	}

	public boolean getSelection() {
		return button.getSelection();
	}

	public void setSelection(boolean selected) {
		button.setSelection(selected);
		showState();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The inner button is disabled too, so it also greys out.
		super.setEnabled(enabled);
		button.setEnabled(enabled);
	}

	public void setCheckedColor(Color color) {
		checkedColor = color;
		showState();
	}

	public void setUncheckedColor(Color color) {
		uncheckedColor = color;
		showState();
	}

	public void setCheckedLabelColor(Color color) {
		checkedLabelColor = color;
		showState();
	}

	public void setUncheckedLabelColor(Color color) {
		uncheckedLabelColor = color;
		showState();
	}

	public void setCheckedLabel(String label) {
		checkedLabel = label;
		showState();
	}

	public void setUncheckedLabel(String label) {
		uncheckedLabel = label;
		showState();
	}
}
