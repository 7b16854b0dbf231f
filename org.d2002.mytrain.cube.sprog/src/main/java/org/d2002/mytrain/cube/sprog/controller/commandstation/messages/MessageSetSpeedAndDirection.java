/*
 * Builds a speed-and-direction command: ">" for NORMAL direction, "<" for any other direction,
 * then a space and the step number derived from speed. The direction must be set before marshall.
 * The setters use Eclipse Assert, which throws AssertionFailedException for a null or UNDEFINED
 * direction and for a speed outside 0 to 28.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.eclipse.core.runtime.Assert;

public class MessageSetSpeedAndDirection extends AbstractMessageOutgoing<AnswerDefault> {
	private DccDirection direction;
	private int speed;
	
	public MessageSetSpeedAndDirection(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		return AbstractMessageOutgoing.marshallAString(direction.equals(DccDirection.NORMAL)?("> " + getNMRAStep()):("< " + getNMRAStep()));
	}
	
	/**
	 * A speed of 0 gives step 0, and any other speed is offset by 3. For example, speed 1 gives 4
	 * and 28 gives 31, so steps 1 to 3 are never sent.
	 */
	private int getNMRAStep() {
		int speedStep = 0;
		if (speed >0) {
			speedStep = speed + 3;
		}
		return speedStep;
	}

	/**
	 * @return the direction
	 */
	public DccDirection getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(DccDirection direction) {
		Assert.isTrue(direction!=null);
		Assert.isTrue(!direction.equals(DccDirection.UNDEFINED));
		
		this.direction = direction;
	}

	/**
	 * @return the speed
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * @param speed the speed to set
	 */
	public void setSpeed(int speed) {
		Assert.isTrue(speed>= 0);
		Assert.isTrue(speed<=28);
		this.speed = speed;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Set Speed And Directionr : %d %s (NMRA step:%d)", speed, direction, getNMRAStep());
	}
}
