package org.d2002.emf.ewidget;

import org.d2002.util.Activator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Notify the subclass only if the right feature is changed
 *
 */
public abstract class AdapterFeature extends AdapterImpl {

	private EStructuralFeature eFeature;
	private boolean notifyWhenNull;

	/**
	 * @param eFeature 
	 * @param notifyWhenNull si true, notifie aussi lorsque la notification est null
	 */
	public AdapterFeature(EStructuralFeature eFeature, boolean notifyWhenNull) {
		super();
		this.eFeature = eFeature;
		this.notifyWhenNull=notifyWhenNull;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.impl.AdapterImpl#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	public void notifyChanged(Notification msg) {
		// A null notification reaches the subclass only when notifyWhenNull is true, and it is
		// passed on as null.
		if(msg==null) {
			if(notifyWhenNull) {
				// Subclass exceptions are logged and never rethrown to the notifier.
				try {notifyFeatureChanged(msg);
				} catch(Exception e) {Activator.logger.error(e);}
			}
		} else if(msg.getFeature()!=null && msg.getFeature().equals(eFeature)) {
			// Only notifications whose feature equals eFeature are forwarded; those with no
			// feature are dropped.
			try {notifyFeatureChanged(msg);
			} catch(Exception e) {Activator.logger.error(e);}
		}
	}

	protected abstract void notifyFeatureChanged(Notification msg);
}
