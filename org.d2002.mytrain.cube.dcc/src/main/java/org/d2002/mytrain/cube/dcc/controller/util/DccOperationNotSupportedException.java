/*
 * Unchecked exception for an operation the command station cannot perform, with a fixed French
 * message.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

@SuppressWarnings("serial")
public class DccOperationNotSupportedException extends UnsupportedOperationException {

	public DccOperationNotSupportedException() {
		super("Opération non supportée par la centrale DCC");
	}
}
