/*
 * Parses the reply to a get-mode request. A reply matching "M=h" followed by hex digits is stored
 * as one numeric mode word, and the bit accessors decode that word into flags, direction,
 * speed-step mode and address type. A reply that does not match falls back to the default parsing
 * of prompts, errors and OK, and mode keeps its previous value, which is 0 if nothing was parsed
 * yet. The bit positions match the ones MessageSetMode writes.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import java.util.List;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddressType;
import org.d2002.mytrain.cube.dcc.controller.util.DccSpeedStepMode;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.util.misc.Misc;

public class AnswerGetMode extends AnswerDefault<MessageGetMode> {
	private long mode = 0;
	
	/**
	 * unmarshall the answer
	 * @param command The request this answer belongs to
	 * @param bytes The raw data
	 * @throws MessageException
	 */
	@Override
	public String unmarshall(MessageGetMode command, int[] bytes) throws MessageException {
		List<String> groups = unmarshallAString(bytes, "M=h(.*)");
		if (groups == null) { return super.unmarshall(command, bytes); }
		
		// Group 1 is parsed in base 16. For example, "M=h0402" gives 0x402 = 1026, which has bits
		// 1 and 10 set, so echo is on and the step mode is 28. Text after "h" that is not hex
		// makes Long.valueOf throw NumberFormatException.
		mode = Long.valueOf(groups.get(1),16);

		return String.format("(SPROG) Mode=h%04X Lock=%s, Echo=%s, ErrorByte=%s, RRMode=%s, ZTC=%s, Blueline=%s, direction=%s, steps=%s, address=%s",
				getMode(),
				isLock(),
				isEcho(),
				isComputeErrorByte(),
				isRRMode(),
				isZTC(),
				isBlueline(),
				getDirection(),
				getSpeedStepMode(),
				getMultiFunctionAddressMode()
		);
	}


	/**
	 * @return the mode
	 */
	public long getMode() {
		return mode;
	}
	public boolean isLock() { return Misc.Bit(mode, 0); }
	public boolean isEcho() { return Misc.Bit(mode, 1); }
	public boolean isComputeErrorByte() { return Misc.Bit(mode, 3); }
	public boolean isRRMode() { return Misc.Bit(mode, 4); }
	public boolean isZTC() { return Misc.Bit(mode, 5); }
	public boolean isBlueline() { return Misc.Bit(mode, 6); }
	public DccDirection getDirection() { return Misc.Bit(mode, 8) ? DccDirection.REVERSE : DccDirection.NORMAL; }
	public DccSpeedStepMode getSpeedStepMode() { 
		// Bit 9 is tested first, so if more than one step bit is set, the lowest one wins. If none
		// of bits 9 to 11 is set, the result is undefined.
		if (Misc.Bit(mode, 9)) { return DccSpeedStepMode.speedStepMode14; }
		if (Misc.Bit(mode, 10)) { return DccSpeedStepMode.speedStepMode28; }
		if (Misc.Bit(mode, 11)) { return DccSpeedStepMode.speedStepMode128; }
		return DccSpeedStepMode.undefined;
	}
	/**
	 * A set bit 12 reads as MF14 and a clear bit reads as MF7.
	 */
	public DccAddressType getMultiFunctionAddressMode() { return Misc.Bit(mode, 12)  ? DccAddressType.MF14 : DccAddressType.MF7; }
}
