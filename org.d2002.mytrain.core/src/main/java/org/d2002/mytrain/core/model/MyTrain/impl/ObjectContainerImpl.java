package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class ObjectContainerImpl extends IdentifiableItemImpl implements ObjectContainer {
	protected EList<IdentifiableItem> objects;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final AbstractObjectContainer CONTROLLER_EDEFAULT = null;

	protected AbstractObjectContainer controller = CONTROLLER_EDEFAULT;

	protected ObjectContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.OBJECT_CONTAINER;
	}

	public EList<IdentifiableItem> getObjects() {
		if (objects == null) {
			objects = new EObjectResolvingEList<IdentifiableItem>(IdentifiableItem.class, this, 1);
		}
		return objects;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	public AbstractObjectContainer getController() {
		return controller;
	}

	public void setController(AbstractObjectContainer newController) {
		AbstractObjectContainer oldController = controller;
		controller = newController;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldController, controller));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getObjects();
			case 2:
				return getName();
			case 3:
				return getController();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				getObjects().clear();
				getObjects().addAll((Collection<? extends IdentifiableItem>)newValue);
				return;
			case 2:
				setName((String)newValue);
				return;
			case 3:
				setController((AbstractObjectContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				getObjects().clear();
				return;
			case 2:
				setName(NAME_EDEFAULT);
				return;
			case 3:
				setController(CONTROLLER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return objects != null && !objects.isEmpty();
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 3:
				return CONTROLLER_EDEFAULT == null ? controller != null : !CONTROLLER_EDEFAULT.equals(controller);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectReferenceList.class) {
			switch (derivedFeatureID) {
				case 1: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectReferenceList.class) {
			switch (baseFeatureID) {
				case 0: return 1;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", controller: ");
		result.append(controller);
		result.append(')');
		return result.toString();
	}

} //ObjectContainerImpl
