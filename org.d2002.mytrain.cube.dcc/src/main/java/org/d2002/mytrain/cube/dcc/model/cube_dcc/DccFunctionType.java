/*
 * Kinds of decoder function; each literal's value is its ordinal.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public enum DccFunctionType implements Cube_dccEnumerator {
	AUXILLIARY, SOUND, SPECIAL, MISC
} //DccFunctionType
