package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.swt.widgets.Control;

/**
 * Runs an update of a control in its UI thread on any change of an object or of its contents, while the control lives
 */
public class ContentRefresher extends EContentAdapter {

	private final Control control;
	private final Runnable update;
	private EObject model;

	public ContentRefresher(Control control, Runnable update) {
		this.control = control;
		this.update = update;
		// Detaching on dispose takes the adapter off the model, so a closed view gets no more
		// notifications.
		control.addDisposeListener(e -> setModel(null));
	}

	/**
	 * Follows the given object (none when null) instead of the previous one
	 */
	public void setModel(EObject model) {
		if (this.model != null) {
			this.model.eAdapters().remove(this);
		}
		this.model = model;
		if (model != null) {
			model.eAdapters().add(this);
		}
	}

	@Override
	public void notifyChanged(Notification notification) {
		// The superclass keeps the adapter on contents added later, so new children are followed
		// too.
		super.notifyChanged(notification);
		if (!control.isDisposed()) {
			// The control may be disposed between this check and the run, hence the second check.
			control.getDisplay().asyncExec(() -> {
				if (!control.isDisposed()) {
					update.run();
				}
			});
		}
	}
}
