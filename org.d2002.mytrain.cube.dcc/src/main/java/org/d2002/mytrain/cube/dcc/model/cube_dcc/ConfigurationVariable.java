/*
 * Model interface of a configuration variable: its number, a value, the value read from the
 * decoder, and whether it has been read.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.eclipse.emf.ecore.EObject;

public interface ConfigurationVariable extends EObject {
	int getNumber();

	void setNumber(int value);

	int getValue();

	void setValue(int value);

	int getDecoderValue();

	void setDecoderValue(int value);

	boolean isRead();

	void setRead(boolean value);

} // ConfigurationVariable
