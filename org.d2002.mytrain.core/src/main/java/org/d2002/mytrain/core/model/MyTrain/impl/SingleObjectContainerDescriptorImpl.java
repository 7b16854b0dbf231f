package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Single Object Container Descriptor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.SingleObjectContainerDescriptorImpl#getObjects <em>Objects</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.SingleObjectContainerDescriptorImpl#getName <em>Name</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.SingleObjectContainerDescriptorImpl#getController <em>Controller</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SingleObjectContainerDescriptorImpl extends ObjectContainerDescriptorImpl implements SingleObjectContainerDescriptor {
	/**
	 * The cached value of the '{@link #getObjects() <em>Objects</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjects()
	 * @generated
	 * @ordered
	 */
	protected EList<IdentifiableItem> objects;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getController() <em>Controller</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getController()
	 * @generated
	 * @ordered
	 */
	protected static final AbstractObjectContainer CONTROLLER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getController() <em>Controller</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getController()
	 * @generated
	 * @ordered
	 */
	protected AbstractObjectContainer controller = CONTROLLER_EDEFAULT;

	protected SingleObjectContainerDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.SINGLE_OBJECT_CONTAINER_DESCRIPTOR;
	}

	public EList<IdentifiableItem> getObjects() {
		if (objects == null) {
			objects = new EObjectResolvingEList<IdentifiableItem>(IdentifiableItem.class, this, MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS);
		}
		return objects;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME, oldName, name));
	}

	public AbstractObjectContainer getController() {
		return controller;
	}

	public void setController(AbstractObjectContainer newController) {
		AbstractObjectContainer oldController = controller;
		controller = newController;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER, oldController, controller));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				return getObjects();
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				return getName();
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER:
				return getController();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				getObjects().clear();
				getObjects().addAll((Collection<? extends IdentifiableItem>)newValue);
				return;
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER:
				setController((AbstractObjectContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				getObjects().clear();
				return;
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER:
				setController(CONTROLLER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				return objects != null && !objects.isEmpty();
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER:
				return CONTROLLER_EDEFAULT == null ? controller != null : !CONTROLLER_EDEFAULT.equals(controller);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectReferenceList.class) {
			switch (derivedFeatureID) {
				case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS: return MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS;
				default: return -1;
			}
		}
		if (baseClass == ObjectContainer.class) {
			switch (derivedFeatureID) {
				case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME: return MyTrainPackage.OBJECT_CONTAINER__NAME;
				case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER: return MyTrainPackage.OBJECT_CONTAINER__CONTROLLER;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectReferenceList.class) {
			switch (baseFeatureID) {
				case MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS: return MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS;
				default: return -1;
			}
		}
		if (baseClass == ObjectContainer.class) {
			switch (baseFeatureID) {
				case MyTrainPackage.OBJECT_CONTAINER__NAME: return MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME;
				case MyTrainPackage.OBJECT_CONTAINER__CONTROLLER: return MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER;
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

} //SingleObjectContainerDescriptorImpl
