/*
 * Abstract base for items that live inside an item container, such as a warehouse or a section.
 * The section is not a stored field: it is the EMF container, and it counts only while the
 * container feature id equals ITEM_CONTENT__SECTION. setSection keeps both ends consistent: it
 * leaves the old container, asks the new one to add this item to its items list, then records the
 * new container. All notifications are gathered into one chain that is dispatched at the end.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class ItemContentImpl extends IdentifiableItemImpl implements ItemContent {
	protected ItemContentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ITEM_CONTENT;
	}

	public ItemContainer getSection() {
		// An item held by some other containment feature returns null here, even though it has a
		// container.
		if (eContainerFeatureID() != MyTrainPackage.ITEM_CONTENT__SECTION) return null;
		return (ItemContainer)eInternalContainer();
	}

	public NotificationChain basicSetSection(ItemContainer newSection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSection, MyTrainPackage.ITEM_CONTENT__SECTION, msgs);
		return msgs;
	}

	public void setSection(ItemContainer newSection) {
		// Real work happens when the container changes, or when the same object holds this item
		// under a different feature; otherwise only a touch notification with equal old and new
		// values is sent.
		if (newSection != eInternalContainer() || (eContainerFeatureID() != MyTrainPackage.ITEM_CONTENT__SECTION && newSection != null)) {
			// Rejects making an item a child of itself or of one of its own descendants, which
			// would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newSection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSection != null)
				msgs = ((InternalEObject)newSection).eInverseAdd(this, MyTrainPackage.ITEM_CONTAINER__ITEMS, ItemContainer.class, msgs);
			msgs = basicSetSection(newSection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ITEM_CONTENT__SECTION, newSection, newSection));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				// Called from the container's list; any former container is left first, so the
				// item is never held by two containers.
				return basicSetSection((ItemContainer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				return basicSetSection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				// Removal goes through the container, so its items list drops this item as well.
				return eInternalContainer().eInverseRemove(this, MyTrainPackage.ITEM_CONTAINER__ITEMS, ItemContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				return getSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				setSection((ItemContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				setSection((ItemContainer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				return getSection() != null;
		}
		return super.eIsSet(featureID);
	}

} //ItemContentImpl
