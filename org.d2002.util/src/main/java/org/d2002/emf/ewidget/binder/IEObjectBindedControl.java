/*
 * Marks a container that owns an ObjectBinder and exposes its root widget.
 */
package org.d2002.emf.ewidget.binder;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Widget;

public interface IEObjectBindedControl<M extends EObject> {
	ObjectBinder<M> getBinder();

	Widget getWidget();
	
}
