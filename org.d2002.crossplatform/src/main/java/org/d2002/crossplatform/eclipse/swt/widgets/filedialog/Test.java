/*
 * Builds a form-styled composite holding two text labels, a horizontal separator and an empty
 * label, laid out in a two-column grid.
 */
package org.d2002.crossplatform.eclipse.swt.widgets.filedialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

public class Test extends Composite
{
	/**
	 * Each instance creates its own toolkit on the current display. That toolkit is disposed
	 * together with the composite by the listener below.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private Label label;

	/**
	 * Create the composite.
	 */
	public Test(Composite parent, int style)
	{
		super(parent, style);
		addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				toolkit.dispose();
			}
		});
		// Adapting the composite itself gives it the toolkit's form colours before any child is
		// added.
		toolkit.adapt(this);

		// With two columns, the two text labels share the first row, and the separator and the
		// empty label fill the second row.
		setLayout(new GridLayout(2, false));

		lblNewLabel = new Label(this, SWT.NONE);
		// The first label gets a title-background colour and a bold italic font from the shared
		// resource manager.
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND));
		lblNewLabel.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD | SWT.ITALIC));
		toolkit.adapt(lblNewLabel, true, true);
		lblNewLabel.setText("New Label");

		lblNewLabel_1 = new Label(this, SWT.NONE);
		toolkit.adapt(lblNewLabel_1, true, true);
		lblNewLabel_1.setText("New Label");

		label = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
		toolkit.adapt(label, true, true);

		// This empty label only occupies the second cell of the separator's row.
		new Label(this, SWT.NONE);
	}

}
