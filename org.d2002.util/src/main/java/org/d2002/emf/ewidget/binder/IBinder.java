/*
 * Common contract of object and feature binders: a model, a way to reapply it, and the bound
 * widget.
 */
package org.d2002.emf.ewidget.binder;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Widget;

public interface IBinder<M extends EObject> {
	M getModel();

	void setModel(M modelObject);

	void resetBinding();

	Widget getWidget();
}
