/*
 * EMF implementation of a resource descriptor's link to its category. The parent is the EMF
 * container, reached through the descriptor's parent feature and paired with the category's
 * descriptors list. setParent and the inverse methods keep both ends consistent. The reflective
 * accessors send the parent feature id to these methods and every other id to
 * IdentifiableItemImpl. The class is abstract, so only subclasses are instantiated.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class ExternalResourceDescriptorImpl extends IdentifiableItemImpl implements ExternalResourceDescriptor {
	protected ExternalResourceDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXTERNAL_RESOURCE_DESCRIPTOR;
	}

	public ExternalResourceCategory getParent() {
		// A container that holds this descriptor through another feature yields null here.
		if (eContainerFeatureID() != MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT) return null;
		return (ExternalResourceCategory)eInternalContainer();
	}

	/**
	 * Sets only the container reference; the category's descriptors list is left to the caller.
	 */
	public NotificationChain basicSetParent(ExternalResourceCategory newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT, msgs);
		return msgs;
	}

	public void setParent(ExternalResourceCategory newParent) {
		// Work is done only when the category changes, or when the same container holds this
		// descriptor through another feature; otherwise a notification with equal old and new
		// values is sent.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT && newParent != null)) {
			// Rejects a new parent that is this descriptor or is contained inside it.
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container is asked first to drop this descriptor from its list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS, ExternalResourceCategory.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			// The removal, add and container-change notifications go out in one dispatch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT, newParent, newParent));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT:
				// A descriptor added from the category's side first leaves any current container.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((ExternalResourceCategory)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT:
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT:
				// When the descriptor leaves a category, that category is asked to drop it from
				// its descriptors list.
				return eInternalContainer().eInverseRemove(this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS, ExternalResourceCategory.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT:
				return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT:
				// Assigning the parent reflectively goes through setParent, so both ends are
				// updated.
				setParent((ExternalResourceCategory)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT:
				setParent((ExternalResourceCategory)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT:
				// Set only while a category contains this descriptor through the parent feature.
				return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

} //ExternalResourceDescriptorImpl
