/*
 * Form page variant of the bindable container. Its binder walks the form body, which exists only
 * after createPartControl, so the binding is reapplied once the page controls are built.
 */
package org.d2002.emf.ewidget.binder;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;

public class EObjectBindedFormPage<M extends EObject> extends FormPage implements IEObjectBindedControl<M> {

	private ObjectBinder<M> binder;

	public EObjectBindedFormPage(final String id, final String title) {
		super(id,title);
	}
	
	public EObjectBindedFormPage(final FormEditor editor, final String id, final String title) {
		super(editor,id,title);
	}
	
	@Override
	public ObjectBinder<M> getBinder() {
		if (binder==null) binder=new ObjectBinder<M>(this);
		return binder;
	}

	@Override
	public Widget getWidget() {
		try {
			// Returns null while the managed form is not yet created, so the binder skips the
			// widget walk.
			return this.getManagedForm().getForm().getBody();
		} catch (Exception e) {
			return null;
		}
	}
	
	protected void notifyChangeOfModel() {}
	
	@Override
	public void createPartControl(final Composite parent) {
		super.createPartControl(parent);
		getBinder().resetBinding();
	}
}
