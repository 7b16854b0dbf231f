/*
 * Builds a CV read command: "C" followed by the CV number in decimal, so CV 29 becomes "C 29". The
 * reply is handled by AnswerReadCV, which reads the hex value after "= h".
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;

public class MessageReadCV extends AbstractMessageOutgoing<AnswerReadCV> {
	private int cvNumber;	
	
	public MessageReadCV(int timeout, int CVNumber) {
		super(timeout);
		// Going through the setter makes DccHelper.assertCVNumber check the number before it is
		// stored.
		setCVNumber(CVNumber);
	}

	@Override
	public int[] marshall() throws MessageException {
		return AbstractMessageOutgoing.marshallAString("C %d", cvNumber);
	}

	public int getCVNumber() {
		return cvNumber;
	}

	public void setCVNumber(int cvNumber) {
		DccHelper.assertCVNumber(cvNumber);
		this.cvNumber = cvNumber;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Read CV %d", cvNumber);
	}
}
