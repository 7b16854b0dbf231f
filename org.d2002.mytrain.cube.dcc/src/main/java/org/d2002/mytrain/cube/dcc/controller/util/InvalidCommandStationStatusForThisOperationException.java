/*
 * Unchecked exception, with a fixed French message, for an operation the station's current status
 * forbids.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

@SuppressWarnings("serial")
public class InvalidCommandStationStatusForThisOperationException extends IllegalStateException {

	public InvalidCommandStationStatusForThisOperationException() {
		super("Etat de la centrale incorrect pour cette opération");
	}
}
