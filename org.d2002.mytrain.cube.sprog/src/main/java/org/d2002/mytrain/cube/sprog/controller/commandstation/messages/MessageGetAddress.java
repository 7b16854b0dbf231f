/*
 * Requests the current address with the bare command "A". The reply is parsed by AnswerGetAddress,
 * which reads the decimal number after "= ".
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

public class MessageGetAddress extends AbstractMessageOutgoing<AnswerGetAddress> {
	public MessageGetAddress(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		return AbstractMessageOutgoing.marshallAString("A");
	}
	
	@Override
	public String toString() {
		return String.format("(SPROG) Get Address");
	}
}
