package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import java.util.List;

import org.d2002.messagemanager.messages.MessageException;

public class AnswerReadCV extends AnswerDefault<MessageReadCV> {
	/**
	 * Stays 0 until a CV reply has been parsed.
	 */
	private int value = 0;
	
	/**
	 * unmarshall the answer
	 * @param command The request this answer belongs to
	 * @param bytes The raw data
	 * @throws MessageException
	 */
	@Override
	public String unmarshall(MessageReadCV command, int[] bytes) throws MessageException {
		// Only "= h" followed by hex digits is a CV value; any other reply is parsed as a default
		// answer.
		List<String> groups = unmarshallAString(bytes, "= h(.*)");
		if (groups == null) { return super.unmarshall(command, bytes); }
		
		// Radix 16, so "= h2A" gives 42.
		value = Integer.valueOf(groups.get(1),16);

		return String.format("(SPROG) CV Value= %d (0x%02X)", value, value);
	}
	
	public int getCVValue() {
		return value;
	}
}
