/*
 * Requests the mode word with the bare command "M". The reply is parsed by AnswerGetMode, which
 * reads the hex digits after "M=h".
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

public class MessageGetMode extends AbstractMessageOutgoing<AnswerGetMode> {
	public MessageGetMode(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		return AbstractMessageOutgoing.marshallAString("M");
	}
	
	@Override
	public String toString() {
		return String.format("(SPROG) Get Mode");
	}
}
