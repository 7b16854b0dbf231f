/*
 * Adds to the object container descriptor a single reference to an identifiable item, which this
 * descriptor holds as its container. setObject calls eInverseRemove on the old item and
 * eInverseAdd on the new one with EOPPOSITE_FEATURE_BASE minus the feature id, the EMF form for a
 * containment with no declared opposite. It then stores the field through basicSetObject, and all
 * resulting notifications travel in one chain that is dispatched once at the end.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MultipleObjectContainerDescriptorImpl extends ObjectContainerDescriptorImpl implements MultipleObjectContainerDescriptor {
	protected IdentifiableItem object;

	protected MultipleObjectContainerDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR;
	}

	public IdentifiableItem getObject() {
		return object;
	}

	/**
	 * Stores the item without touching the other end and only appends its notification to the
	 * chain, leaving dispatch to the caller; the inverse callback uses it so it does not recurse
	 * into setObject.
	 */
	public NotificationChain basicSetObject(IdentifiableItem newObject, NotificationChain msgs) {
		IdentifiableItem oldObject = object;
		object = newObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, oldObject, newObject);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setObject(IdentifiableItem newObject) {
		// Assigning the same item again skips the container changes and only sends a touch
		// notification.
		if (newObject != object) {
			NotificationChain msgs = null;
			if (object != null)
				msgs = ((InternalEObject)object).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, null, msgs);
			if (newObject != null)
				msgs = ((InternalEObject)newObject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, null, msgs);
			msgs = basicSetObject(newObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, newObject, newObject));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				// Reached when the owned item is moved into another container; the field is simply
				// cleared and its notification is added to the chain.
				return basicSetObject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				return getObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				setObject((IdentifiableItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				setObject((IdentifiableItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				return object != null;
		}
		return super.eIsSet(featureID);
	}

} //MultipleObjectContainerDescriptorImpl
