/*
 * Browser widget whose page follows a URL value held by a FeatureBinder. The binder pushes model
 * values into the widget through setWValue, and browser navigation is not sent back to the model.
 */
package org.d2002.emf.ewidget;

import java.net.URL;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.IEFeatureBindedControl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;

public class EBrowserURL extends Browser implements IEFeatureBindedControl<URL> {

	private FeatureBinder<URL> binder;

	public EBrowserURL(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void checkSubclass() {
		//Disable the check that prevents subclassing of SWT components
	}
	
	public EBrowserURL(Composite parent, int style, EAttribute eAttribute) {
		this(parent, style);
		getBinder().setEStructuralFeature(eAttribute);
	}

	/* (non-Javadoc)
	 * @see org.d2002.emf.ewidget.binder.IEFeatureBindedControl#getBinder()
	 */
	public FeatureBinder<URL> getBinder() {
		// The binder is created on first call, so the attribute constructor can configure it
		// before anything else.
		if(binder==null) binder=new FeatureBinder<URL>(this) {
			@Override
			protected void setWValue(URL o) {
				setUrl(o==null?"http:///":o.toString());
			}
		};
		return binder;
	}

}
