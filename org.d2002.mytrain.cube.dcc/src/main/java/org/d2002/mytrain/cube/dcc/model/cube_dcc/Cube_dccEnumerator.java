package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.eclipse.emf.common.util.Enumerator;

// An enum of this package: the value of a literal is its ordinal, its name and its literal (saved in XMI) are the
// constant's name
public interface Cube_dccEnumerator extends Enumerator {
	/**
	 * Enums supply these two methods themselves, which lets the defaults below meet Enumerator
	 * without extra code.
	 */
	int ordinal();

	String name();

	default int getValue() {
		return ordinal();
	}

	default String getName() {
		return name();
	}

	default String getLiteral() {
		return name();
	}

}
