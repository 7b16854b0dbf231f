package org.d2002.mytrain.cube.dcc.controller.util;

import org.d2002.messagemanager.messages.MessageException;

/**
 * No decoder answers on the programming track (thrown while an answer is unmarshalled)
 */
@SuppressWarnings("serial")
public class NoDecoderOnProgrammingTrackException extends MessageException {

	/**
	 * It is checked, as a MessageException, and readCV and writeCV declare it.
	 */
	public NoDecoderOnProgrammingTrackException() {
		super("Aucun décodeur sur la voie de programmation");
	}
}
