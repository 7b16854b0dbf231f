/*
 * DateTime widget bound to a Date feature. Each widget selection rebuilds a Date from the widget's
 * fields and hands it to the binder. Model values come back through setWValue, which copies the
 * Date's fields into the widget.
 */
package org.d2002.emf.ewidget;

import java.util.Calendar;
import java.util.Date;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.IEFeatureBindedControl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class EDateTime extends DateTime implements IEFeatureBindedControl<Date> {

	private FeatureBinder<Date> binder;

	public EDateTime(Composite parent, int style, EAttribute eAttribute) {
		this(parent, style);
		getBinder().setEStructuralFeature(eAttribute);
	}
	
	public EDateTime(Composite parent, int style) {
		super(parent, style);
		// The listener field is already initialised when this constructor body runs.
		addSelectionListener(listener);
	}
	
	protected void checkSubclass() {
		//Disable the check that prevents subclassing of SWT components
	}

	private SelectionListener listener=new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			try {
				// The Calendar starts at the current instant, so milliseconds are not set here and
				// come from the clock. Two picks of the same widget value can therefore give
				// different Dates.
				Calendar c=Calendar.getInstance();
				c.set(Calendar.SECOND, getSeconds());
				c.set(Calendar.MINUTE, getMinutes());
				c.set(Calendar.HOUR_OF_DAY, getHours());
				c.set(Calendar.DAY_OF_MONTH, getDay());
				// Calendar.MONTH and DateTime.getMonth are both zero-based, so January is 0 on
				// both sides.
				c.set(Calendar.MONTH, getMonth());
				c.set(Calendar.YEAR, getYear());
				getBinder().setEValue(c.getTime(), false);
			} catch(Throwable e1) {
				MessageDialog.openError(getShell(), "Entrée non valide", e1.toString());
			}
		}
	};

	/* (non-Javadoc)
	 * @see org.d2002.emf.ewidget.binder.IEFeatureBindedControl#getBinder()
	 */
	public FeatureBinder<Date> getBinder() {
		if(binder==null) binder=new FeatureBinder<Date>(this) {
			@Override
			protected void setWValue(Date o) {
				// A null Date leaves the widget showing its previous value.
				if(o!=null) {
					Calendar c=Calendar.getInstance();
					c.setTime(o);
					setSeconds(c.get(Calendar.SECOND));
					setMinutes(c.get(Calendar.MINUTE));
					setHours(c.get(Calendar.HOUR_OF_DAY));
					// Year, month and day are set in one call, with the month zero-based as the
					// widget expects.
					setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				}
			}
		};
		return binder;
	}

}
