/*
 * Holds one function of a decoder as five attributes (number, behavior, name, type and activated)
 * and reports changes through EMF notification. Each setter stores the value and, only when an
 * adapter is listening, sends a SET notification carrying the old and new value. The reflective
 * eGet, eSet, eUnset and eIsSet map a feature ID of the package onto these accessors and hand any
 * other ID to the superclass. Unsetting restores the *_EDEFAULT constants, and eIsSet compares
 * against the same constants, so a value equal to its default reads as not set.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionBehavior;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionType;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DecoderFunctionDescriptionImpl extends EObjectImpl implements DecoderFunctionDescription {
	/**
	 * With a default of 0, eIsSet reports a function numbered 0 as unset, exactly like a fresh
	 * object.
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;

	/**
	 * behavior never holds null, because setBehavior replaces null with this default.
	 */
	protected static final DccFunctionBehavior BEHAVIOR_EDEFAULT = DccFunctionBehavior.TOGGLE;

	protected DccFunctionBehavior behavior = BEHAVIOR_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * type never holds null, because setType replaces null with AUXILLIARY.
	 */
	protected static final DccFunctionType TYPE_EDEFAULT = DccFunctionType.AUXILLIARY;

	protected DccFunctionType type = TYPE_EDEFAULT;

	protected static final boolean ACTIVATED_EDEFAULT = false;

	protected boolean activated = ACTIVATED_EDEFAULT;

	protected DecoderFunctionDescriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.DECODER_FUNCTION_DESCRIPTION;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		// eNotificationRequired is checked first, so no notification object is built when nobody
		// listens.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER, oldNumber, number));
	}

	public DccFunctionBehavior getBehavior() {
		return behavior;
	}

	public void setBehavior(DccFunctionBehavior newBehavior) {
		DccFunctionBehavior oldBehavior = behavior;
		// Null maps to TOGGLE. setBehavior(null) therefore acts like eUnset, and eIsSet afterwards
		// returns false.
		behavior = newBehavior == null ? BEHAVIOR_EDEFAULT : newBehavior;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR, oldBehavior, behavior));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME, oldName, name));
	}

	public DccFunctionType getType() {
		return type;
	}

	public void setType(DccFunctionType newType) {
		DccFunctionType oldType = type;
		// As with behavior, a null argument becomes AUXILLIARY, so the stored type always equals
		// the default or the value passed.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__TYPE, oldType, type));
	}

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean newActivated) {
		boolean oldActivated = activated;
		activated = newActivated;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED, oldActivated, activated));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				return getNumber();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				return getBehavior();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				return getName();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__TYPE:
				return getType();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				// The primitive is boxed to a Boolean, just as getNumber above is boxed to an
				// Integer, because eGet returns Object.
				return isActivated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				// The value is unboxed. A null value for number or activated throws
				// NullPointerException, and a value of the wrong type throws ClassCastException.
				setNumber((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				setBehavior((DccFunctionBehavior)newValue);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				setName((String)newValue);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__TYPE:
				setType((DccFunctionType)newValue);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				setActivated((Boolean)newValue);
				return;
		}
		// Feature IDs not declared by this class are passed to the superclass unchanged.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				setBehavior(BEHAVIOR_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				setActivated(ACTIVATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				return number != NUMBER_EDEFAULT;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				// The enum attributes are compared by identity, which is enough because each
				// enumerator is a single instance.
				return behavior != BEHAVIOR_EDEFAULT;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				// Since the default is null, the name counts as set as soon as it holds any
				// non-null string.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__TYPE:
				return type != TYPE_EDEFAULT;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				return activated != ACTIVATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, because its attributes have not been loaded.
		if (eIsProxy()) return super.toString();

		// The result is the superclass text followed by the attributes, e.g. "... (number: 3,
		// behavior: ..., name: ..., type: ..., activated: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", behavior: ");
		result.append(behavior);
		result.append(", name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", activated: ");
		result.append(activated);
		result.append(')');
		return result.toString();
	}

} //DecoderFunctionDescriptionImpl
