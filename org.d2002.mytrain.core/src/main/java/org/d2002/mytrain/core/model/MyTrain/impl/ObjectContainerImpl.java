/*
 * Represents a named container object that keeps references to identifiable items, plus an
 * optional controller of type AbstractObjectContainer. The objects list is a resolving
 * non-containment list: the items keep their own containers, and proxy entries are resolved when
 * read. Besides its own feature ids, the class answers for the objects feature of
 * ObjectReferenceList, translating between that interface's id and its own, so reflective code
 * written against ObjectReferenceList finds this list. Name and controller are plain attributes
 * that send SET notifications.
 */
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

	/**
	 * Null until setController is called; setController accepts any value, including null, without
	 * a check.
	 */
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
			// Created on first access; because the list does not contain its items, adding an item
			// here leaves the item's own container unchanged.
			objects = new EObjectResolvingEList<IdentifiableItem>(IdentifiableItem.class, this, MyTrainPackage.OBJECT_CONTAINER__OBJECTS);
		}
		return objects;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_CONTAINER__NAME, oldName, name));
	}

	public AbstractObjectContainer getController() {
		return controller;
	}

	public void setController(AbstractObjectContainer newController) {
		AbstractObjectContainer oldController = controller;
		controller = newController;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_CONTAINER__CONTROLLER, oldController, controller));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER__OBJECTS:
				return getObjects();
			case MyTrainPackage.OBJECT_CONTAINER__NAME:
				return getName();
			case MyTrainPackage.OBJECT_CONTAINER__CONTROLLER:
				return getController();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER__OBJECTS:
				// Clearing and then re-adding produces separate notifications for the removal and
				// the addition, rather than a single replacement.
				getObjects().clear();
				getObjects().addAll((Collection<? extends IdentifiableItem>)newValue);
				return;
			case MyTrainPackage.OBJECT_CONTAINER__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.OBJECT_CONTAINER__CONTROLLER:
				setController((AbstractObjectContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER__OBJECTS:
				getObjects().clear();
				return;
			case MyTrainPackage.OBJECT_CONTAINER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.OBJECT_CONTAINER__CONTROLLER:
				setController(CONTROLLER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER__OBJECTS:
				return objects != null && !objects.isEmpty();
			case MyTrainPackage.OBJECT_CONTAINER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.OBJECT_CONTAINER__CONTROLLER:
				// With a null default this is a null test, and equals is never reached.
				return CONTROLLER_EDEFAULT == null ? controller != null : !CONTROLLER_EDEFAULT.equals(controller);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Only ObjectReferenceList's objects feature is mapped; any other id asked for under that
		// interface gives -1, meaning this class has no matching feature.
		if (baseClass == ObjectReferenceList.class) {
			switch (derivedFeatureID) {
				case MyTrainPackage.OBJECT_CONTAINER__OBJECTS: return MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// For example, EMF code holding OBJECT_REFERENCE_LIST__OBJECTS gets
		// OBJECT_CONTAINER__OBJECTS back for this object and so reaches getObjects.
		if (baseClass == ObjectReferenceList.class) {
			switch (baseFeatureID) {
				case MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS: return MyTrainPackage.OBJECT_CONTAINER__OBJECTS;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// The objects list is left out of the text; only the name and the controller's own
		// toString appear.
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
