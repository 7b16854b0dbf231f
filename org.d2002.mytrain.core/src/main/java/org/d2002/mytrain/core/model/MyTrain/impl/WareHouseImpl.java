/*
 * Top-level warehouse object that inherits the contained items list from the item container base
 * and adds a name. The name is read and written through getName and setName or through the
 * reflective switch. Unknown feature ids go to the container base, so the items feature stays
 * reachable the same way. setName sends a SET notification with the old and new name only when
 * listeners need one.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.WareHouse;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class WareHouseImpl extends ItemContainerImpl implements WareHouse {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected WareHouseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.WARE_HOUSE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.WARE_HOUSE__NAME, oldName, name));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE__NAME:
				// A non-string value fails the cast before the name changes.
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE__NAME:
				// An empty name still counts as set; only null counts as unset.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies skip the name and print only the base form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //WareHouseImpl
