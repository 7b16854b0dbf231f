/*
 * Model interface of a named command station, with its status and the decoder set as being on its
 * programming track.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;

public interface CommandStation extends IdentifiableItem {
	CommandStationStatus getStatus();

	void setStatus(CommandStationStatus value);

	String getName();

	void setName(String value);

	Decoder getDecoderOnProgrammingTrack();

	void setDecoderOnProgrammingTrack(Decoder value);

} // CommandStation
