/*
 * Serves as the base for anything that can sit in a folder, adding a name and a parent folder to
 * an identifiable item. The parent is not stored in a field. It is this object's EMF container,
 * and it counts only while the container feature ID is FOLDER_ITEM__PARENT. Every change to the
 * parent keeps the folder's items list in step through the eInverseAdd and eInverseRemove
 * handshake with FolderImpl, and all notifications from a move are gathered in one chain and
 * dispatched together.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.core.model.MyTrain.impl.IdentifiableItemImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Folder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.FolderItem;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class FolderItemImpl extends IdentifiableItemImpl implements FolderItem {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected FolderItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.FOLDER_ITEM;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.FOLDER_ITEM__NAME, oldName, name));
	}

	public Folder getParent() {
		// An item contained through some other feature reports no parent, even though it has a
		// container.
		if (eContainerFeatureID() != Cube_dccPackage.FOLDER_ITEM__PARENT) return null;
		return (Folder)eInternalContainer();
	}

	public NotificationChain basicSetParent(Folder newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, Cube_dccPackage.FOLDER_ITEM__PARENT, msgs);
		return msgs;
	}

	public void setParent(Folder newParent) {
		// Work is done only when the new parent differs from the current container, or when it is
		// the same object held through another feature. Otherwise only a SET notification with
		// equal old and new values is sent.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != Cube_dccPackage.FOLDER_ITEM__PARENT && newParent != null)) {
			// This rejects a cycle. For example, if folder A contains folder B, calling
			// A.setParent(B) would make A its own ancestor, so it throws.
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The steps run in order. The item first leaves its old container, which removes it
			// from that folder's items. The new folder then adds it to its items through
			// eInverseAdd, and only then is the container recorded. Notifications are collected in
			// msgs and dispatched once at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, Cube_dccPackage.FOLDER__ITEMS, Folder.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.FOLDER_ITEM__PARENT, newParent, newParent));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER_ITEM__PARENT:
				// When a folder adds this item from its side, the item first leaves any current
				// container, so it never sits in two containment lists.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((Folder)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER_ITEM__PARENT:
				// The folder has already removed this item from its list, so only the container is
				// cleared and there is no call back.
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case Cube_dccPackage.FOLDER_ITEM__PARENT:
				// When the item is detached generically, the folder is asked to drop it from items
				// so both ends stay consistent.
				return eInternalContainer().eInverseRemove(this, Cube_dccPackage.FOLDER__ITEMS, Folder.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER_ITEM__NAME:
				return getName();
			case Cube_dccPackage.FOLDER_ITEM__PARENT:
				return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER_ITEM__NAME:
				setName((String)newValue);
				return;
			case Cube_dccPackage.FOLDER_ITEM__PARENT:
				setParent((Folder)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER_ITEM__NAME:
				setName(NAME_EDEFAULT);
				return;
			case Cube_dccPackage.FOLDER_ITEM__PARENT:
				setParent((Folder)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER_ITEM__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case Cube_dccPackage.FOLDER_ITEM__PARENT:
				// Uses getParent rather than the raw container, so an item contained through
				// another feature reads as unset.
				return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //FolderItemImpl
