package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ConfigurationVariableImpl extends EObjectImpl implements ConfigurationVariable {
	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;

	protected static final int VALUE_EDEFAULT = 0;

	protected int value = VALUE_EDEFAULT;

	protected static final int DECODER_VALUE_EDEFAULT = -1;

	protected int decoderValue = DECODER_VALUE_EDEFAULT;

	protected static final boolean READ_EDEFAULT = true;

	protected boolean read = READ_EDEFAULT;

	protected ConfigurationVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.CONFIGURATION_VARIABLE;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldNumber, number));
	}

	public int getValue() {
		return value;
	}

	public void setValue(int newValue) {
		int oldValue = value;
		value = newValue;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	public int getDecoderValue() {
		return decoderValue;
	}

	public void setDecoderValue(int newDecoderValue) {
		int oldDecoderValue = decoderValue;
		decoderValue = newDecoderValue;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDecoderValue, decoderValue));
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean newRead) {
		boolean oldRead = read;
		read = newRead;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRead, read));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getNumber();
			case 1:
				return getValue();
			case 2:
				return getDecoderValue();
			case 3:
				return isRead();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setNumber((Integer)newValue);
				return;
			case 1:
				setValue((Integer)newValue);
				return;
			case 2:
				setDecoderValue((Integer)newValue);
				return;
			case 3:
				setRead((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setNumber(NUMBER_EDEFAULT);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
			case 2:
				setDecoderValue(DECODER_VALUE_EDEFAULT);
				return;
			case 3:
				setRead(READ_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return number != NUMBER_EDEFAULT;
			case 1:
				return value != VALUE_EDEFAULT;
			case 2:
				return decoderValue != DECODER_VALUE_EDEFAULT;
			case 3:
				return read != READ_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", value: ");
		result.append(value);
		result.append(", decoderValue: ");
		result.append(decoderValue);
		result.append(", read: ");
		result.append(read);
		result.append(')');
		return result.toString();
	}

} //ConfigurationVariableImpl
