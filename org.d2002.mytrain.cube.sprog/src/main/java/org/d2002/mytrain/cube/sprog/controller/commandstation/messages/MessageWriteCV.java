/*
 * Builds a CV write command: "C", then the CV number and the value in decimal, so CV 1 with value
 * 3 becomes "C 1 3". The reply gets only the default parsing.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;

public class MessageWriteCV extends AbstractMessageOutgoing<AnswerDefault> {
	private int cvNumber;
	private int cvValue;	
	
	public MessageWriteCV(int timeout, int CVNumber, int CVValue) {
		super(timeout);
		// Both constructor arguments go through the setters, so DccHelper checks each one before
		// it is stored. If the number fails its check, the value is never examined.
		setCVNumber(CVNumber);
		setCVValue(CVValue);
	}

	@Override
	public int[] marshall() throws MessageException {
		return AbstractMessageOutgoing.marshallAString("C %d %d", cvNumber, cvValue);
	}

	public int getCVNumber() { return cvNumber; }
	public void setCVNumber(int cvNumber) { 
		DccHelper.assertCVNumber(cvNumber);
		this.cvNumber = cvNumber; 
	}
	
	public int getCVValue() { return cvValue; }
	public void setCVValue(int cvValue) {
		DccHelper.assertCVValue(cvValue);
		this.cvValue = cvValue;
	}
	@Override
	public String toString() {
		return String.format("(SPROG) Write CV %d to %d (0x%02X)", cvNumber, cvValue, cvValue);
	}
}
