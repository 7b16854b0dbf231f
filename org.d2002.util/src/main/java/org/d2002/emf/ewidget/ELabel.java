package org.d2002.emf.ewidget;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.IEFeatureBindedControl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A label showing an attribute's value, or the null value text when it has none.
 */
public class ELabel extends Label implements IEFeatureBindedControl<Object> {

	private FeatureBinder<Object> binder;

	/**
	 * Shown when the value is null; empty by default.
	 */
	private String nullValue = "";

	public ELabel(Composite parent, int style, EAttribute eAttribute) {
		super(parent, style);
		getBinder().setEStructuralFeature(eAttribute);
	}

	protected void checkSubclass() {
		//Disable the check that prevents subclassing of SWT components
	}

	public void setNullValue(String nullValue) {
		this.nullValue = nullValue;
		// Refreshes the text so a new null text shows at once.
		getBinder().notifyChanged();
	}

	public FeatureBinder<Object> getBinder() {
		if (binder == null) binder = new FeatureBinder<Object>(this) {
			@Override
			protected void setWValue(Object o) {
				setText(o == null ? nullValue : String.valueOf(o));
			}
		};
		return binder;
	}
}
