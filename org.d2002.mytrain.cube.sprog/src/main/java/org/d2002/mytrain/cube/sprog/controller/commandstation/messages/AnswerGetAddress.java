package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import java.util.List;

import org.d2002.messagemanager.messages.MessageException;

public class AnswerGetAddress extends AnswerDefault<MessageGetAddress> {

	private long address = 0;
	
	/**
	 * unmarshall the answer
	 * @param command The request this answer belongs to
	 * @param bytes The raw data
	 * @throws MessageException
	 */
	@Override
	public String unmarshall(MessageGetAddress command, int[] bytes) throws MessageException {
		// Group 1 holds the decimal digits; replies that do not match are handled by
		// AnswerDefault.
		List<String> groups = unmarshallAString(bytes, "= (\\d+)");
		if (groups == null) { return super.unmarshall(command, bytes); }
		
		address = Long.valueOf(groups.get(1));
		
		// Example: "= 1234" gives "Address= 1234 (h04D2)".
		return String.format("(SPROG) Address= %d (h%04X)", address, address);
	}

	/**
	 * @return the address
	 */
	public long getAddress() {
		return address;
	}
}
