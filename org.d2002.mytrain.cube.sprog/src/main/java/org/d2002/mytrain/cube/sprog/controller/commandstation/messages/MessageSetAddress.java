/*
 * Sends "A" followed by the address in decimal, so 3 becomes "A 3". The reply gets only the
 * default parsing (prompt, OK, errors). The address starts at 0, and setAddress does no range
 * check, so the value is sent as given.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

public class MessageSetAddress extends AbstractMessageOutgoing<AnswerDefault> {
	private long address = 0;
	
	public MessageSetAddress(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		return AbstractMessageOutgoing.marshallAString("A %d", address);
	}
	
	@Override
	public String toString() {
		return String.format("(SPROG) Set Address : %d (h%04x)", address, address);
	}

	/**
	 * @return the address
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(long address) {
		this.address = address;
	}
}
