package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.Terminal;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Terminal</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.TerminalImpl#getConnectionParameters <em>Connection Parameters</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TerminalImpl extends IdentifiableItemImpl implements Terminal {
	/**
	 * The default value of the '{@link #getConnectionParameters() <em>Connection Parameters</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionParameters()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_PARAMETERS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionParameters() <em>Connection Parameters</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionParameters()
	 * @generated
	 * @ordered
	 */
	protected String connectionParameters = CONNECTION_PARAMETERS_EDEFAULT;

	protected TerminalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.TERMINAL;
	}

	public String getConnectionParameters() {
		return connectionParameters;
	}

	public void setConnectionParameters(String newConnectionParameters) {
		String oldConnectionParameters = connectionParameters;
		connectionParameters = newConnectionParameters;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.TERMINAL__CONNECTION_PARAMETERS, oldConnectionParameters, connectionParameters));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.TERMINAL__CONNECTION_PARAMETERS:
				return getConnectionParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.TERMINAL__CONNECTION_PARAMETERS:
				setConnectionParameters((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.TERMINAL__CONNECTION_PARAMETERS:
				setConnectionParameters(CONNECTION_PARAMETERS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.TERMINAL__CONNECTION_PARAMETERS:
				return CONNECTION_PARAMETERS_EDEFAULT == null ? connectionParameters != null : !CONNECTION_PARAMETERS_EDEFAULT.equals(connectionParameters);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionParameters: ");
		result.append(connectionParameters);
		result.append(')');
		return result.toString();
	}

} //TerminalImpl
