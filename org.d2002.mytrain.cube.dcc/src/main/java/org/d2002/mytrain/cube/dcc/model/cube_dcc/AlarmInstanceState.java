/*
 * States of an alarm instance; each literal's value is its ordinal.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public enum AlarmInstanceState implements Cube_dccEnumerator {
	UNDEFINED, RAISED, ACK, CLEARED
} //AlarmInstanceState
