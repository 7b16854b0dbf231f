/*
 * Builds the mode-setting command from one mode word. Each setter changes a single bit or bit
 * group, and marshall sends "M h" followed by the word in lowercase hex. The bits are: 0 lock, 1
 * echo, 3 error byte, 4 RR mode, 5 ZTC, 6 blueline, 8 reverse direction, 9 to 11 speed-step mode,
 * and 12 the MF14 address type. The word starts at 0. setMode replaces the whole word, so call it
 * before the individual setters, or they are overwritten.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddressType;
import org.d2002.mytrain.cube.dcc.controller.util.DccSpeedStepMode;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.util.misc.Misc;

public class MessageSetMode extends AbstractMessageOutgoing<AnswerDefault> {
	private long mode = 0;
	
	public MessageSetMode(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// %04x pads to at least four digits but does not cut wider values. For example, echo plus
		// 28 steps gives 0x402, which is sent as "M h0402".
		return AbstractMessageOutgoing.marshallAString("M h%04x", mode);
	}
	
	@Override
	public String toString() {
		return String.format("(SPROG) Set Mode : h%04x Lock=%s, Echo=%s, ErrorByte=%s, RRMode=%s, ZTC=%s, Blueline=%s, direction=%s, steps=%s, address=%s",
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

	/**
	 * @param mode the mode to set
	 */
	public void setMode(long mode) {
		this.mode = mode;
	}

	public boolean isLock() { return Misc.Bit(mode, 0); }
	public void setLock(boolean value) { mode = Misc.SetBit(mode, 0, value); }
	
	public boolean isEcho() { return Misc.Bit(mode, 1); } 
	public void setEcho(boolean value) { mode = Misc.SetBit(mode, 1, value); }
	
	public boolean isComputeErrorByte() { return Misc.Bit(mode, 3); }
	public void setComputeErrorByte(boolean value) { mode = Misc.SetBit(mode, 3, value); }
	
	public boolean isRRMode() { return Misc.Bit(mode, 4); }
	public void setRRMode(boolean value) { mode = Misc.SetBit(mode, 4, value); }
	
	public boolean isZTC() { return Misc.Bit(mode, 5); }
	public void setZTC(boolean value) { mode = Misc.SetBit(mode, 5, value); }
	
	public boolean isBlueline() { return Misc.Bit(mode, 6); }
	public void setBlueline(boolean value) { mode = Misc.SetBit(mode, 6, value); }
	
	public DccDirection getDirection() { return Misc.Bit(mode, 8) ? DccDirection.REVERSE : DccDirection.NORMAL; }
	/**
	 * Only REVERSE sets bit 8. NORMAL, UNDEFINED and null all clear it, so they read back as
	 * NORMAL.
	 */
	public void setDirection(DccDirection value) { mode = Misc.SetBit(mode, 8, DccDirection.REVERSE.equals(value)); }
	
	public DccSpeedStepMode getSpeedStepMode() {
		if (Misc.Bit(mode, 9)) { return DccSpeedStepMode.speedStepMode14; }
		if (Misc.Bit(mode, 10)) { return DccSpeedStepMode.speedStepMode28; }
		if (Misc.Bit(mode, 11)) { return DccSpeedStepMode.speedStepMode128; }
		return DccSpeedStepMode.undefined;
	}
	public void setSpeedStepMode(DccSpeedStepMode value) {
		// All three step bits are cleared first, so at most one is set afterwards. An undefined
		// value leaves all three clear, which getSpeedStepMode reads back as undefined. A null
		// value throws NullPointerException at the switch after the bits are already cleared.
		mode = Misc.SetBit(mode, 9, false);
		mode = Misc.SetBit(mode, 10, false);
		mode = Misc.SetBit(mode, 11, false);
		switch(value) {
			case speedStepMode14: mode = Misc.SetBit(mode, 9, true); break;
			case speedStepMode28: mode = Misc.SetBit(mode, 10, true); break;
			case speedStepMode128: mode = Misc.SetBit(mode, 11, true); break;
			default: break;
		}
	}
	
	public DccAddressType getMultiFunctionAddressMode() { return Misc.Bit(mode, 12) ? DccAddressType.MF14 : DccAddressType.MF7; }
	/**
	 * Any value other than MF14, null included, clears bit 12 and so reads back as MF7.
	 */
	public void setMultiFunctionAddressMode(DccAddressType value) { mode = Misc.SetBit(mode, 12, DccAddressType.MF14.equals(value)); }
	
}
