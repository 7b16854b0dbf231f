/*
 * Decoder directions, with values UNDEFINED 0, NORMAL 1 and REVERSE 2.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public enum DccDirection implements Cube_dccEnumerator {
	UNDEFINED, NORMAL, REVERSE
} //DccDirection
