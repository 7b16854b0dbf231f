package org.d2002.mytrain.cube.dcc.controller.util;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A feature of an EObject whose value is derived from other features (the
 * mapped ones, e.g. CVs of a decoder): reading computes it, writing sets the
 * mapped features, and a change of a mapped feature notifies a change of the
 * derived one. Lazy: nothing is computed nor registered before the first use.
 */
public abstract class DerivedFeature<E extends EObjectImpl, V> {

	private final E eObjectImpl;

	private final int featureID;

	private boolean registered = false;

	private V value;

	public DerivedFeature(E eObjectImpl, int featureID) {
		this.eObjectImpl = eObjectImpl;
		this.featureID = featureID;
	}

	protected abstract V computeDerivedValue();

	protected abstract void computeMappedValues(V newValue);

	protected abstract void registerMappedFeature();

	protected E getEObjectImpl() {
		return eObjectImpl;
	}

	/**
	 * The adapter ignores other features of eObject as well as touch notifications.
	 */
	protected void addMappedFeature(EObject eObject, final EStructuralFeature feature) {
		eObject.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				if (notification.getFeature() == feature && !notification.isTouch()) {
					mappedFeatureChanged();
				}
			}
		});
	}

	/**
	 * The flag is set before registering, so a call back into register() during registration does
	 * nothing and the adapters are added only once per instance.
	 */
	private void register() {
		if (!registered) {
			registered = true;
			registerMappedFeature();
			value = computeDerivedValue();
		}
	}

	private void mappedFeatureChanged() {
		V oldValue = value;
		value = computeDerivedValue();
		// A notification is sent only for a real, null-aware change and only when someone listens,
		// so a CV write that leaves the derived value the same stays silent.
		if (eObjectImpl.eNotificationRequired() && (value == null ? oldValue != null : !value.equals(oldValue))) {
			eObjectImpl.eNotify(new ENotificationImpl(eObjectImpl, Notification.SET, featureID, oldValue, value));
		}
	}

	/**
	 * The first call registers the listeners; until then, CV changes send no derived notification.
	 */
	public V getValue() {
		register();
		// The value is always recomputed. The cached value serves only as the old value of the
		// next change notification.
		return value = computeDerivedValue();
	}

	public void setValue(V newValue) {
		register();
		computeMappedValues(newValue);
	}
}
