/*
 * Button whose selected state is bound to a Boolean feature. Each click hands getSelection to the
 * binder, and model values come back through setWValue. When writing the value fails, an error
 * dialog is shown and the button is set back to the binder's value.
 */
package org.d2002.emf.ewidget;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.IEFeatureBindedControl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class EButtonBoolean extends Button implements IEFeatureBindedControl<Boolean> {

	private FeatureBinder<Boolean> binder;
	public EButtonBoolean(Composite parent, int style) {
		super(parent, style);
		// Field initialisers run once super returns and before this line, so listener is already
		// set here.
		addListener(SWT.Selection, listener);
	}
	
	protected void checkSubclass() {
		//Disable the check that prevents subclassing of SWT components
	}

	private Listener listener=new Listener() {
		@Override
		public void handleEvent(Event event) {
			try {
				getBinder().setEValue(getSelection(), false);
			} catch(Throwable e) {
				MessageDialog.openError(getShell(), "Entrée non valide", e.toString());
				// Restores the checkbox to the value the binder holds.
				setSelection(getBinder().getEValue());
			}
		}
	};

	public EButtonBoolean(Composite parent, int style, EAttribute eAttribute) {
		this(parent, style);
		getBinder().setEStructuralFeature(eAttribute);
	}

	/* (non-Javadoc)
	 * @see org.d2002.emf.ewidget.binder.IEFeatureBindedControl#getBinder()
	 */
	public FeatureBinder<Boolean> getBinder() {
		if(binder==null) binder=new FeatureBinder<Boolean>(this) {
			@Override
			protected void setWValue(Boolean o) {
				// A null model value is shown as unchecked.
				if(o==null) o=Boolean.FALSE;
				setSelection(o);
			}
		};
		return binder;
	}
}
