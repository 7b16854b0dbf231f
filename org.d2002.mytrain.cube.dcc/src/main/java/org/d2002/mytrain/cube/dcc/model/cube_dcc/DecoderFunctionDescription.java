/*
 * Model interface of one decoder function: number, behaviour, name, type and an activated flag.
 * EDecoderHandler uses the number as a bit index, giving the mask 1 << number.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.eclipse.emf.ecore.EObject;

public interface DecoderFunctionDescription extends EObject {
	int getNumber();

	void setNumber(int value);

	DccFunctionBehavior getBehavior();

	void setBehavior(DccFunctionBehavior value);

	String getName();

	void setName(String value);

	DccFunctionType getType();

	void setType(DccFunctionType value);

	boolean isActivated();

	void setActivated(boolean value);

} // DecoderFunctionDescription
