/*
 * Holds one configuration variable as four attributes: a number, a value, a separate decoder
 * value, and a read flag. Each setter stores the value and notifies listeners when needed. The
 * reflective methods box and unbox the primitives and route every access through the typed
 * accessors. eIsSet compares each attribute with its declared default, so a field reads as set
 * only while it differs from that default.
 */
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

	/**
	 * Unlike the other ints, decoderValue starts at -1. eIsSet treats -1 as unset, so a stored 0
	 * counts as set.
	 */
	protected static final int DECODER_VALUE_EDEFAULT = -1;

	protected int decoderValue = DECODER_VALUE_EDEFAULT;

	/**
	 * read starts as true, so eIsSet reports it as set only after it becomes false.
	 */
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
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER, oldNumber, number));
	}

	public int getValue() {
		return value;
	}

	public void setValue(int newValue) {
		int oldValue = value;
		value = newValue;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE, oldValue, value));
	}

	public int getDecoderValue() {
		return decoderValue;
	}

	public void setDecoderValue(int newDecoderValue) {
		int oldDecoderValue = decoderValue;
		decoderValue = newDecoderValue;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE, oldDecoderValue, decoderValue));
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean newRead) {
		boolean oldRead = read;
		read = newRead;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__READ, oldRead, read));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				return getNumber();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				return getValue();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				return getDecoderValue();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				// The int and boolean fields are autoboxed to Integer and Boolean for the
				// reflective API.
				return isRead();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				// Reflective callers must pass an Integer here, and a Boolean for read, which is
				// unboxed into the primitive setter.
				setNumber((Integer)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				setValue((Integer)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				setDecoderValue((Integer)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				setRead((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				// Each reset goes through the typed setter, so listeners see a change:
				// decoderValue goes back to -1 and read to true.
				setNumber(NUMBER_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				setDecoderValue(DECODER_VALUE_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				setRead(READ_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				// Example: number 3 gives true, number 0 gives false.
				return number != NUMBER_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				return value != VALUE_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				return decoderValue != DECODER_VALUE_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				return read != READ_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Prints all four attributes after the superclass text. With defaults the tail is "
		// (number: 0, value: 0, decoderValue: -1, read: true)".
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
