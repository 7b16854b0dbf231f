/*
 * With TOGGLE a press switches the function, with PUSH it is on while pressed.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public enum DccFunctionBehavior implements Cube_dccEnumerator {
	TOGGLE, PUSH
} //DccFunctionBehavior
