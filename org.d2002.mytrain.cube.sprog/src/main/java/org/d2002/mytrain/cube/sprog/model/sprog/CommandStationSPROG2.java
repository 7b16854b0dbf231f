/*
 * Model interface of a command station that adds a host and a port to CommandStation's features.
 */
package org.d2002.mytrain.cube.sprog.model.sprog;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;

public interface CommandStationSPROG2 extends CommandStation {
	String getHost();

	void setHost(String value);

	int getPort();

	void setPort(int value);

} // CommandStationSPROG2
