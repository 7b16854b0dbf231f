/*
 * Unchecked exception, with a fixed French message, meaning no command station is active.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

@SuppressWarnings("serial")
public class NoActiveCommandStationException extends IllegalStateException {

	public NoActiveCommandStationException() {
		super("Aucune centrale n'est active");
	}
}
