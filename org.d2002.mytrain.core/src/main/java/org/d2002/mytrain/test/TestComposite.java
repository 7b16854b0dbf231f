/*
 * Builds a demo panel of three on/off buttons; selecting one moves its own gauge to a random value
 * between that gauge's min and max. Widgets go into a two-column grid in the order they are
 * created. One shared FormToolkit styles every child and is disposed together with the panel.
 */
package org.d2002.mytrain.test;

import org.d2002.swt.widget.gauge.RGauge;
import org.d2002.swt.widget.onoff.OnOffButton;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Classe extends Composite  @TestComposite.java
 */
public class TestComposite extends Composite {
	/**
	 * Field initializers run before the constructor body, so the toolkit exists by the time
	 * createContents adapts widgets. Display.getCurrent() gives the display of the calling thread,
	 * so the panel must be built on the UI thread.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private RGauge gauge;
	private OnOffButton btnNewButton;
	private RGauge gauge_1;
	private OnOffButton btnNewButton_1;
	private RGauge gauge_2;
	private OnOffButton btnNewButton_2;

	/**
	 * @wbp.parser.constructor
	 */
	public TestComposite(Composite parent,int style) {
		super(parent,style);
		// createContents is called only from here, so each instance builds its children exactly
		// once.
		createContents();
	}

	private void createContents() {
		// Ties the toolkit's lifetime to this panel; without this listener the toolkit would
		// outlive the panel it styles.
		this.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		toolkit.adapt(this);
		// Cells fill left to right in creation order: row one holds the two labels, row two the
		// buttons for gauge_1 and gauge, row three those two gauges, and row four btnNewButton_2
		// beside gauge_2.
		setLayout(new GridLayout(2,false));
		lblNewLabel = new Label(this, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 150;
		gd_lblNewLabel.heightHint = 150;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		toolkit.adapt(lblNewLabel, true, true);
		lblNewLabel.setText("New Label");
		
		lblNewLabel_1 = new Label(this, SWT.NONE);
		GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_1.heightHint = 150;
		gd_lblNewLabel_1.widthHint = 150;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		toolkit.adapt(lblNewLabel_1, true, true);
		lblNewLabel_1.setText("New Label");
		
		btnNewButton_1 = new OnOffButton(this, SWT.NONE);
		toolkit.adapt(btnNewButton_1, true, true);
		// The gauge_1 field is read when the event fires, after createContents has assigned it, so
		// the gauge can be created further down.
		btnNewButton_1.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Math.random() lies in [0, 1), so the new value runs from min up to, but never
				// reaching, max.
				gauge_1.setSelection(gauge_1.getMin()+Math.random()*(gauge_1.getMax()-gauge_1.getMin()));
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		btnNewButton = new OnOffButton(this, SWT.NONE);
		toolkit.adapt(btnNewButton, true, true);
		btnNewButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Worked case with this gauge's range: min 0, max 3 and a random draw of 0.5 give
				// 0 + 0.5 * (3 - 0) = 1.5.
				gauge.setSelection(gauge.getMin()+Math.random()*(gauge.getMax()-gauge.getMin()));
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// gauge_1 keeps RGauge's own defaults for range and labels and gets no size hint, unlike
		// the other two gauges.
		gauge_1 = new RGauge(this, SWT.NONE);
		gauge_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(gauge_1);
		
		gauge = new RGauge(this, SWT.NONE);
		GridData gd_gauge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_gauge.widthHint = 150;
		gd_gauge.heightHint = 150;
		gauge.setLayoutData(gd_gauge);
		// Sets the range 0 to 3 that btnNewButton's listener draws its random values from.
		gauge.setMin(0);
		gauge.setMax(3);
		gauge.setTransitionDuration(750);
		gauge.setMajorTicks(4);
		gauge.setMinorTicks(10);
		gauge.setDecimal(2);
		gauge.setLabel("Courant");
		gauge.setUnit("A");
		// Both thresholds lie inside the 0 to 3 range set above.
		gauge.setYellow(1.6);
		gauge.setRed(2.0);
		toolkit.adapt(gauge);
		
		btnNewButton_2 = new OnOffButton(this, SWT.NONE);
		toolkit.adapt(btnNewButton_2, true, true);
		btnNewButton_2.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				gauge_2.setSelection(gauge_2.getMin()+Math.random()*(gauge_2.getMax()-gauge_2.getMin()));
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// gauge_2 gets the same 150 by 150 hint as gauge but keeps the default range, which its
		// button reads through getMin and getMax.
		gauge_2 = new RGauge(this, SWT.NONE);
		GridData gd_gauge_2 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_gauge_2.widthHint = 150;
		gd_gauge_2.heightHint = 150;
		gauge_2.setLayoutData(gd_gauge_2);
		toolkit.adapt(gauge_2);
		
	}
}
