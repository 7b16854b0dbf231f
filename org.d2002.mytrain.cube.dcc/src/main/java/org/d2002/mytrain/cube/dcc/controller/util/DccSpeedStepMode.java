/*
 * Speed step modes of a DCC decoder: 14, 28 or 128 steps, or undefined.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

public enum DccSpeedStepMode {
	speedStepMode14, speedStepMode28, speedStepMode128, undefined
}
