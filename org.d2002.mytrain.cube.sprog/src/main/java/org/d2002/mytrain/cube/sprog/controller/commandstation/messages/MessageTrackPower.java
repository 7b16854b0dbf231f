package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

/**
 * This class handle the request for track power (Power ON/OFF)
 *
 */
public class MessageTrackPower extends AbstractMessageOutgoing<AnswerDefault> {
	/**
	 * Defaults to false, so a message whose state was never set sends "-" (power off).
	 */
	private boolean powerOn;
	
	public MessageTrackPower(int timeout) {
		super(timeout);
	}
	
	@Override
	public int[] marshall() throws MessageException {
		// "+" switches track power on and "-" switches it off.
		return AbstractMessageOutgoing.marshallAString(powerOn ? "+" : "-");
	}

	/**
	 * @return the powerOn
	 */
	public boolean isPowerOn() {
		return powerOn;
	}

	/**
	 * @param powerOn the powerOn to set
	 */
	public void setPowerOn(boolean powerOn) {
		this.powerOn = powerOn;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Track Power : %s", Boolean.toString(powerOn));
	}
}
