package org.d2002.mytrain.cube.dcc.controller.util;

/**
 * DCC multi-function decoder address types: 7 bit (short) and 14 bit (long) addresses
 */
public enum DccAddressType {
	/**
	 * The type decides the string form: MF14 addresses end in "L".
	 */
	MF7, MF14
}
