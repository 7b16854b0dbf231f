/*
 * Statuses of a command station; each literal's value is its ordinal.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public enum CommandStationStatus implements Cube_dccEnumerator {
	DEACTIVATED, POWER_OFF, POWER_ON, OVERLOAD, SERVICE, ACTIVATING
} //CommandStationStatus
