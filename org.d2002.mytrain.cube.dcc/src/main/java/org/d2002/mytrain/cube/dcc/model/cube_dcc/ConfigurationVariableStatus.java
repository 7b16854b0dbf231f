/*
 * CV statuses; each literal's value is its ordinal.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public enum ConfigurationVariableStatus implements Cube_dccEnumerator {
	UNKNOWN, MODIFIED, SYNCHRONIZED
} //ConfigurationVariableStatus
