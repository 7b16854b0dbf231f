/*
 * Models a folder in a tree of folder items. It contains an ordered list of child items and also
 * holds a description and a non-containment reference to an image descriptor. The items list is
 * paired with each child's parent feature, so adding an item here sets the item's container and
 * removing it clears it. The inverse add and remove hooks are how FolderItemImpl.setParent reaches
 * this list from the child side. The image reference may be a proxy and is resolved lazily when
 * read.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Folder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.FolderItem;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class FolderImpl extends FolderItemImpl implements Folder {
	/**
	 * Null until the first getItems call. eIsSet treats a null list the same as an empty one.
	 */
	protected EList<FolderItem> items;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected ExternalResourceDescriptor image;

	protected FolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.FOLDER;
	}

	public EList<FolderItem> getItems() {
		if (items == null) {
			// FOLDER_ITEM__PARENT names the opposite end. The list uses it to set or clear each
			// child's container as items are added or removed.
			items = new EObjectContainmentWithInverseEList<FolderItem>(FolderItem.class, this, Cube_dccPackage.FOLDER__ITEMS, Cube_dccPackage.FOLDER_ITEM__PARENT);
		}
		return items;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.FOLDER__DESCRIPTION, oldDescription, description));
	}

	public ExternalResourceDescriptor getImage() {
		// When resolved, the field is replaced in place, so later reads skip resolution. If
		// resolution fails, the proxy itself comes back, the field is unchanged and no RESOLVE
		// notification is sent.
		if (image != null && image.eIsProxy()) {
			InternalEObject oldImage = (InternalEObject)image;
			image = (ExternalResourceDescriptor)eResolveProxy(oldImage);
			if (image != oldImage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.FOLDER__IMAGE, oldImage, image));
			}
		}
		return image;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy. eGet uses it when resolve is
	 * false.
	 */
	public ExternalResourceDescriptor basicGetImage() {
		return image;
	}

	public void setImage(ExternalResourceDescriptor newImage) {
		ExternalResourceDescriptor oldImage = image;
		image = newImage;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.FOLDER__IMAGE, oldImage, image));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER__ITEMS:
				// basicAdd inserts the item without calling back into it, because the child
				// already updates its own container. The double cast only adapts the generic type.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getItems()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER__ITEMS:
				// Reached from the child side when the item leaves this folder. The item is
				// dropped from the list without a call back.
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER__ITEMS:
				return getItems();
			case Cube_dccPackage.FOLDER__DESCRIPTION:
				return getDescription();
			case Cube_dccPackage.FOLDER__IMAGE:
				// The resolve flag chooses between the resolving getter and the raw field.
				if (resolve) return getImage();
				return basicGetImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER__ITEMS:
				// Setting items replaces the whole content. Clearing first detaches every old
				// child, which leaves its parent null, and then each new element is added and
				// attached.
				getItems().clear();
				getItems().addAll((Collection<? extends FolderItem>)newValue);
				return;
			case Cube_dccPackage.FOLDER__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case Cube_dccPackage.FOLDER__IMAGE:
				setImage((ExternalResourceDescriptor)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER__ITEMS:
				// Unsetting empties the list but keeps the list object, which eIsSet still reports
				// as unset because it is empty.
				getItems().clear();
				return;
			case Cube_dccPackage.FOLDER__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case Cube_dccPackage.FOLDER__IMAGE:
				setImage((ExternalResourceDescriptor)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.FOLDER__ITEMS:
				// A list that exists but is empty counts as unset, the same as one never created.
				return items != null && !items.isEmpty();
			case Cube_dccPackage.FOLDER__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case Cube_dccPackage.FOLDER__IMAGE:
				// A proxy counts as set because only the field is checked and nothing is resolved
				// here.
				return image != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The name is already printed by FolderItemImpl.toString through super, so only the
		// description is added.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //FolderImpl
