/*
 * Composite that carries a lazily created ObjectBinder, so that a model set on it is passed down
 * to the bound controls among its descendants.
 */
package org.d2002.emf.ewidget.binder;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

public class EObjectBindedComposite<M extends EObject> extends Composite implements IEObjectBindedControl<M> {

	private ObjectBinder<M> binder;

	/**
	 * Overridden so that SWT accepts this Composite subclass.
	 */
	@Override
	protected void checkSubclass() {
		// disabled
	}

	public EObjectBindedComposite(final Composite parent, final int style) {
		super(parent,style);
	}
	
	@Override
	public ObjectBinder<M> getBinder() {
		if (binder==null) binder=new ObjectBinder<M>(this);
		return binder;
	}

	@Override
	public Widget getWidget() {
		return this;
	}
	
	protected void notifyChangeOfModel() {}
	
}
