/*
 * Sends a raw DCC packet. setPacket copies the byte list into an array, and marshall turns that
 * array into an "O" command followed by each byte in lowercase hex, separated by spaces. setPacket
 * must be called before marshall or toString.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import java.util.List;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.util.misc.Misc;

public class MessageDccPacket extends AbstractMessageOutgoing<AnswerDefault> {
	private int[] dccPacket;	
	
	public MessageDccPacket(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		String msg = "O";
		for (int dccByte : dccPacket) {
			// The mask keeps only the low 8 bits, so -1 and 0x1FF both become "ff". Bytes are not
			// zero-padded: the packet [3, 63] gives "O 3 3f".
			msg += (" " + Integer.toHexString(dccByte & 0xFF));
		}
		return AbstractMessageOutgoing.marshallAString(msg);
	}
	

	public void setPacket(List<Integer> packet) {
		dccPacket = new int[packet.size()];
		for (int index = 0; index < packet.size() ; index++) {
			dccPacket[index] = packet.get(index);
		}
	}
	
	@Override
	public String toString() {
		return String.format("(SPROG) DCC Packet : %s", Misc.byteArrayToString(dccPacket));
	}
}
