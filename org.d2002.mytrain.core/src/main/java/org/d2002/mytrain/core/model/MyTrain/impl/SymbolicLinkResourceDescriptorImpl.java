package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Symbolic Link Resource Descriptor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.SymbolicLinkResourceDescriptorImpl#getReferred <em>Referred</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SymbolicLinkResourceDescriptorImpl extends ExternalResourceDescriptorImpl implements SymbolicLinkResourceDescriptor {
	/**
	 * The cached value of the '{@link #getReferred() <em>Referred</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferred()
	 * @generated
	 * @ordered
	 */
	protected ExternalResourceDescriptor referred;

	protected SymbolicLinkResourceDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR;
	}

	public ExternalResourceDescriptor getReferred() {
		if (referred != null && referred.eIsProxy()) {
			InternalEObject oldReferred = (InternalEObject)referred;
			referred = (ExternalResourceDescriptor)eResolveProxy(oldReferred);
			if (referred != oldReferred) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED, oldReferred, referred));
			}
		}
		return referred;
	}

	public ExternalResourceDescriptor basicGetReferred() {
		return referred;
	}

	public void setReferred(ExternalResourceDescriptor newReferred) {
		ExternalResourceDescriptor oldReferred = referred;
		referred = newReferred;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED, oldReferred, referred));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				if (resolve) return getReferred();
				return basicGetReferred();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				setReferred((ExternalResourceDescriptor)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				setReferred((ExternalResourceDescriptor)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				return referred != null;
		}
		return super.eIsSet(featureID);
	}

} //SymbolicLinkResourceDescriptorImpl
