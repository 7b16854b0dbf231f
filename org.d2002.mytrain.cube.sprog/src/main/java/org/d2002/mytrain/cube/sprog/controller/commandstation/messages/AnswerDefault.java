package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import java.util.List;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.NoDecoderOnProgrammingTrackException;

/**
 * This class implement the default answer and errors parsing
 */
public class AnswerDefault<REQUEST extends AbstractMessageOutgoing> extends AbstractMessageIncoming<REQUEST> {

	/**
	 * unmarshall the answer
	 * @param command The request this answer belongs to
	 * @param bytes The raw data
	 * @throws MessageException
	 */
	@Override
	public String unmarshall(REQUEST command, int[] bytes) throws MessageException {
		// Each reply is tried against the known patterns in turn; the first one that matches
		// decides the result.
		List<String> groups = null;
		
		// Prompt
		groups = unmarshallAString(bytes, "P> ");
		if (groups != null) {
		    return "Operation prompted";
		}

		// Error : overload
		groups = unmarshallAString(bytes, "!O");
		if (groups != null) {
			throw new MessageException("SPROG II current overload");
		}

		// Error with SPROG coded error
		groups = unmarshallAString(bytes, "!E(.*)");
		if (groups != null) {
			// The text captured after "!E" is read as a decimal number. Non-digit text raises
			// NumberFormatException, not MessageException.
			long errorcode = Long.valueOf(groups.get(1));
			throw new MessageException("SPROG II returned error code " + errorcode);
		}
		
		// No ack for service operation
		groups = unmarshallAString(bytes, "= No Ack");
		// A missing acknowledge gets its own exception type, so callers can tell an empty
		// programming track apart from other errors.
		if (groups != null) {
			throw new NoDecoderOnProgrammingTrackException();
		}
		
		// Operation ok
		groups = unmarshallAString(bytes, "OK");
		if (groups != null) {
			return "Operation completed";
		}

		// Replies matching none of the patterns go to the generic parsing.
		return super.unmarshall(command, bytes);
	}

}
