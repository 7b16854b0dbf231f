package org.d2002.crossplatform.eclipse.ui.forms.widgets;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FormToolkitHelper
{
	/**
	 * RAP's form toolkit has no paintBordersFor: its theme draws the borders.
	 */
	public static void paintBordersFor(FormToolkit toolkit, Composite parent)
	{
	}

	/**
	 * @return a new toolkit, disposed with the parent
	 */
	public static FormToolkit getFormToolkit(Composite parent)
	{
		// The toolkit is made on the parent's display. The listener disposes it with the parent,
		// so the caller does not dispose it.
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		parent.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				toolkit.dispose();
			}
		});
		return toolkit;
	}
}
