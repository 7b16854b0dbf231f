/*
 * Drives a SPROG2 DCC command station over a socket, sending text commands and reading replies
 * that end at the station's "P> " prompt. activate must run first: it creates and opens the inner
 * SprogMessageProcessor, reads the current mode, switches track power off and writes the mode back
 * with 14-bit addressing, error byte, 28 speed steps and normal direction. The other operations
 * send through that shared processor, which deactivate closes and nulls. Speed commands go to one
 * selected address, cached in currentAddress so the selection is re-sent only on change, while
 * function states go out as raw DCC packets. CV reads and writes work only on the programming
 * track and first move the station to SERVICE status.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation;

import java.util.ArrayList;
import java.util.List;

import org.d2002.messagemanager.connector.SocketConnector;
import org.d2002.messagemanager.messages.AbstractConnector;
import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.AbstractMessageProcessor;
import org.d2002.messagemanager.messages.EMessageTransmissionMode;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddressType;
import org.d2002.mytrain.cube.dcc.controller.util.DccOperationNotSupportedException;
import org.d2002.mytrain.cube.dcc.controller.util.DccSpeedStepMode;
import org.d2002.mytrain.cube.dcc.controller.util.InvalidCommandStationStatusForThisOperationException;
import org.d2002.mytrain.cube.dcc.controller.util.NoDecoderOnProgrammingTrackException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.sprog.Activator;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.AnswerGetMode;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.AnswerReadCV;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageDccPacket;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageGetMode;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageReadCV;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageSetAddress;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageSetMode;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageSetSpeedAndDirection;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageTrackPower;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageWriteCV;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.swt.job.JobAnyWhere;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.Stack;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This is the class to control a SPROG2 command station
 * 
 */
public class CommandStationSPROG2Controller extends
		AbstractCommandStationController<CommandStationSPROG2> {

	// Time limit for a short operations
	private static final int SHORTOPERATION_TIMEOUT = 5000;

	// Time limit for long operations
	private static final int LONGOPERATION_TIMEOUT = 20000;

	// The message processor
	private SprogMessageProcessor messageProcess;

	// Current address setted for the command station
	private DccAddress currentAddress = new DccAddress("0");

	/**
	 * Status the station had, POWER_OFF or POWER_ON, when enterProgrammingMode switched it to
	 * SERVICE.
	 */
	private CommandStationStatus priorToProgrammingMode;
	
	/**
	 * Constructor
	 * 
	 * @param model
	 *            the command station
	 */
	public CommandStationSPROG2Controller(CommandStationSPROG2 model) {
		super(model);
	}

	
	/**
	 * Returns null before activate and after deactivate, since the processor only exists between
	 * those calls.
	 */
	public SprogMessageProcessor getMessageProcess() {
		return messageProcess;
	}

	/**
	 * Activates command station
	 * 
	 * @param monitor
	 *            the progress monitor
	 */
	
	public CommandStationStatus activate(IProgressMonitor monitor) {
		
		try {
			// Create and open the message processor
			monitor.setTaskName("Ouverture de la connection avec les modules electroniques");
			commandStationStatusChanged(CommandStationStatus.ACTIVATING);
			// A new processor is built on each activation, so the socket host and port are read
			// from the model at this point.
			messageProcess = new SprogMessageProcessor();
			messageProcess.open();
			
			monitor.setTaskName("Lecture information SPROG");
			// Dummy message
			try {
				// This first GetMode reply is discarded and any failure swallowed; only the second
				// exchange below must succeed, and its answer feeds the SetMode.
				MessageGetMode msgGM1 = new MessageGetMode(SHORTOPERATION_TIMEOUT);
				messageProcess.sendMessage(msgGM1);
			} catch (Exception e) {
			}

			// Read SPROG mode
	
			MessageGetMode msgGM = new MessageGetMode(SHORTOPERATION_TIMEOUT);
			messageProcess.sendMessage(msgGM);


			// Track power is forced off before reconfiguring, so a successful activation always
			// ends in POWER_OFF whatever the prior state.
			powerSwitch(monitor, false);
			
			

			// Set SPROG mode
			monitor.setTaskName("Mise a jour configuration SPROG");
			MessageSetMode msgSM = new MessageSetMode(
					SHORTOPERATION_TIMEOUT);

			// The operating mode read back is written unchanged; only the address mode, error
			// byte, speed steps and direction are set explicitly.
			msgSM.setMode(((AnswerGetMode) msgGM.getAnswer()).getMode());
			
			
			msgSM.setMultiFunctionAddressMode(DccAddressType.MF14);
			msgSM.setComputeErrorByte(true);
			msgSM.setSpeedStepMode(DccSpeedStepMode.speedStepMode28);
			msgSM.setDirection(DccDirection.NORMAL);
			messageProcess.sendMessage(msgSM);


			commandStationStatusChanged(CommandStationStatus.POWER_OFF);
			// Resetting the cached address forces the next setSpeedAndDirection to send a fresh
			// address selection.
			currentAddress = new DccAddress("0");
			return CommandStationStatus.POWER_OFF;
		}catch (Throwable e) {
			// Any failure, Errors included, shows a dialog and tears the connection down through
			// deactivate; the cause is then rethrown wrapped in Error, unless deactivate throws
			// first.
			JobAnyWhere.openError(monitor, "MyCube", "Erreur durant l'activation du SPROG");
			deactivate(monitor);
			throw new Error(e);
		}	
	}

	/**
	 * Deactivates command station
	 * 
	 * @param monitor
	 *            the progress monitor
	 */
	
	public CommandStationStatus deactivate(IProgressMonitor monitor) {
		try {
			// Power is switched off only when the model reports POWER_ON; a failure there is
			// ignored so the connection still gets closed.
			if (getModel().getStatus().equals(
					CommandStationStatus.POWER_ON)) {
				try {
					powerSwitch(monitor, false);
				} catch (Throwable e) {
					// the connection is closed all the same
				}
			}

			monitor.setTaskName("Fermeture de la connection avec les modules electroniques");
			messageProcess.close();

			// Every other operation uses messageProcess directly, so after this activate has to
			// run again before they can send.
			messageProcess = null;
		} catch (Exception e) {
			throw new Error(e);
		}
		// Status becomes DEACTIVATED only after the close succeeded; a close failure escapes as
		// Error before this point.
		commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
		return CommandStationStatus.DEACTIVATED;
	}

	/**
	 * Powers switch off or on
	 * 
	 * @param monitor
	 *            the progress monitor
	 * @param turnOn
	 *            true to switch the track power on, false to switch it off
	 */
	
	public CommandStationStatus powerSwitch(IProgressMonitor monitor,
			boolean turnOn) {
		try {
			monitor.setTaskName("Envoie de la commande au SPROG");

			MessageTrackPower msgTP = new MessageTrackPower(
					SHORTOPERATION_TIMEOUT);
			msgTP.setPowerOn(turnOn);

			messageProcess.sendMessage(msgTP);

			// The status changes only after the power message was sent without exception.
			commandStationStatusChanged(turnOn ? CommandStationStatus.POWER_ON
					: CommandStationStatus.POWER_OFF);
			// After any power change the selected address is treated as unknown, so the next speed
			// command selects it again.
			currentAddress = new DccAddress("0");

			return turnOn ? CommandStationStatus.POWER_ON
					: CommandStationStatus.POWER_OFF;

		} catch (Exception e) {
			// Failures raise an alarm against the model and are rethrown as Error; deactivate
			// catches that, while activate lets it reach its own handler.
			getAlarmSupervisor().raise(e.getMessage(), getModel());
			throw new Error(e);
		}
	}

	
	/**
	 * Sets function group 1 to 4 state for the given address
	 * 
	 * @return the mask of the functions handled
	 */
	
	public int setFunctionState(DccAddress address, int state, int mask) {

		System.out.println("SPROG> setFunctionState " + address.getAddress()
				+ " " + state);
		// Each group whose bits appear in mask adds its whole group mask once, so the result is
		// the union of those group masks; a mask of zero sends nothing and returns 0.
		int programmedMask = 0;
		try {

			//
			// Send 1st function set command (f0-f4)
			if ((mask & 31) > 0) {
				// Group 1 covers mask bits 0 to 4: bit 0 is F0, bits 1-4 are F1-F4. The byte is
				// 0x80 plus F1-F4 in the low nibble plus 0x10 for F0; state 3 (F0 and F1 on) gives
				// 0x80 + 0x01 + 0x10 = 0x91.
				List<Integer> packet = new ArrayList<Integer>();
				// The packet starts with the one or two address bytes, and the function byte is
				// appended after them.
				unmarshallAddress(address, packet);
				packet
						.add(Integer
								.valueOf(0x80
												+ ((state >> 1) & 0x0f)
										+ (((state & 0x1) > 0) ? 0x10 : 0x00)
										));
				MessageDccPacket msg = new MessageDccPacket(
						SHORTOPERATION_TIMEOUT);
				msg.setPacket(packet);
				messageProcess.sendMessage(msg);
				programmedMask += 31;
			}

			//
			// Send 2nd function set command (f5-f8)
			if ((mask & 15 << 5)>0)  {
				// Shift binds tighter than &, so the test above is mask & 0x1E0, bits 5-8 for
				// F5-F8; the byte is 176 (0xB0) plus those four bits, e.g. only F5 on gives 0xB1.
				List<Integer> packet = new ArrayList<Integer>();
				unmarshallAddress(address, packet);
				packet.add(Integer
						.valueOf((176 + ((state >> 5) & 0x0f))));
				MessageDccPacket msg = new MessageDccPacket(
						SHORTOPERATION_TIMEOUT);
				msg.setPacket(packet);
				messageProcess.sendMessage(msg);
				programmedMask += 15 << 5;
			}

			//
			// Send 3rd function set command (f9-f12)
			if ((mask & (15 << 9))>0)  {
				// Bits 9-12 hold F9-F12 and go into the low nibble of 160 (0xA0); F9 and F12 on
				// gives 0xA0 + 0x9 = 0xA9.
				List<Integer> packet = new ArrayList<Integer>();
				unmarshallAddress(address, packet);
				packet.add(Integer.valueOf(
						(160 + ((state >> 9) & 0x0f))));
				MessageDccPacket msg = new MessageDccPacket(
						SHORTOPERATION_TIMEOUT);
				msg.setPacket(packet);
				messageProcess.sendMessage(msg);
				programmedMask += 15 << 9;
			}

			//
			// Function group 3 (f13-f20) is not sent
			if ((mask & (255 << 13))>0) {
				System.out.println("Function group 3 (F13-F20)");
			programmedMask += 255 << 13;
			}

			//
			// Function group 4 (f21-f28) is not sent
			if ((mask & (255 << 21))>0) {
				System.out.println("Function group 4 (F21-F28)");
			programmedMask += 255 << 21;
			}

		} catch (Exception e) {
			// A send failure or an unsupported address type stops the remaining groups and
			// surfaces as RuntimeException; earlier groups have already been sent by then.
			throw new RuntimeException(e);
		}

		System.out.println("SPROG> setFunctionState " + address.getAddress()
				+ " " + state + " completed");
		return programmedMask;
	}

	/**
	 * Set selected address's speed and direction
	 * 
	 * @param address
	 *            the decoder address
	 * @param speed
	 *            speed value
	 * @param direction
	 *            direction normal or reverse
	 * 
	 */
	
	public void setSpeedAndDirection(DccAddress address, int speed,
			DccDirection direction) {
		System.out.println("SPROG> setSpeedAndDirection "
				+ address.getAddress() + " " + speed + " " + direction);
		try {

			// The address is selected in the station first, since the speed message is only given
			// speed and direction here.
			setCurrentAddress(address);
			MessageSetSpeedAndDirection msgSA = new MessageSetSpeedAndDirection(
					SHORTOPERATION_TIMEOUT);
			msgSA.setSpeed(speed);
			msgSA.setDirection(direction);
			System.out.println("SPROG> setSpeedAndDirection (send message)");
			messageProcess.sendMessage(msgSA);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.out.println("SPROG> setSpeedAndDirection "
				+ address.getAddress() + " " + speed + " " + direction
				+ " completed");

	}

	/**
	 * Appends the DCC address bytes: one byte (address & 0x7F) for MF7, or for MF14 the high part
	 * ORed with 0xC0 then the low byte; address 1234 (0x4D2) gives 0xC4, 0xD2. Any other address
	 * type throws.
	 */
	private String unmarshallAddress(DccAddress address, List<Integer> packet)
			throws Exception {

		String msg = "";

		switch (address.getType()) {
		case MF7: {
			packet.add(Integer.valueOf((int) address.getAddress() & 0x007f));
			break;
		}
		case MF14:
			packet.add(Integer.valueOf((int) (address.getAddress() >> 8)
					| 0xc0));
			packet
					.add(Integer.valueOf((int) address.getAddress() & 0x00ff));
			break;
		default:
			throw new Exception("Unsupported address type");
		}

		return msg;
	}

	/**
	 * The selection is sent only when the textual form differs from the cached currentAddress, so
	 * repeated calls with the same address send nothing.
	 */
	private void setCurrentAddress(DccAddress address) throws Exception {
		if (!address.toString().equals(currentAddress.toString())) {
			// A change of address type first re-reads the mode and writes it back with the new
			// multi-function address mode, before the address itself is sent.
			if (!address.getType().equals(currentAddress.getType())) {
				// change address mode
				MessageGetMode msgGM = new MessageGetMode(
						SHORTOPERATION_TIMEOUT);
				messageProcess.sendMessage(msgGM);
				MessageSetMode msgSM = new MessageSetMode(
						SHORTOPERATION_TIMEOUT);
				msgSM.setMode(((AnswerGetMode) msgGM.getAnswer()).getMode());
				msgSM.setMultiFunctionAddressMode(address.getType());
				messageProcess.sendMessage(msgSM);
			}

			// change address
			MessageSetAddress msgSA = new MessageSetAddress(
					SHORTOPERATION_TIMEOUT);
			msgSA.setAddress(address.getAddress());
			messageProcess.sendMessage(msgSA);
			// The cache is updated only after every send succeeded, so a failed change is retried
			// on the next call.
			currentAddress = address;
		}
	}

	/*************************************************************************************
	 * CV programming ***********************************************************
	 ************************************************************************************/

	
	public int readCV(final DccAddress address, final int cvNumber,
			IProgressMonitor monitor) throws NoDecoderOnProgrammingTrackException,
			DccOperationNotSupportedException, MessageException {
		// A null address means the programming track; main-track reads are rejected with
		// DccOperationNotSupportedException after the subtask is shown.
		if (address == null) {
			enterProgrammingMode(monitor);
			monitor.subTask("Lecture CV " + cvNumber
					+ " sur voie de programmation");
			MessageReadCV msg;
			msg = new MessageReadCV(SHORTOPERATION_TIMEOUT, cvNumber);
			messageProcess.sendMessage(msg);
			// The result comes from the reply attached to the sent message; a reply of another
			// type fails the cast with ClassCastException.
			return ((AnswerReadCV) msg.getAnswer()).getCVValue();
		} else {
			monitor.subTask("Lecture CV " + cvNumber
					+ " sur voie de principale");
			throw new DccOperationNotSupportedException();
		}
	}

	
	public int writeCV(final DccAddress address, final int cvNumber,
			final int cvValue, boolean readback, IProgressMonitor monitor)
			throws NoDecoderOnProgrammingTrackException,
			DccOperationNotSupportedException, MessageException {
		if (address == null) {
			enterProgrammingMode(monitor);
			monitor.subTask("Ecriture CV " + cvNumber
					+ " sur voie de programmation");
			MessageWriteCV msg = null;
			msg = new MessageWriteCV(SHORTOPERATION_TIMEOUT, cvNumber, cvValue);
			messageProcess.sendMessage(msg);
			// Readback goes through readCV with the same null address, so the value returned is
			// the one read back rather than cvValue.
			if (readback) {
				return readCV(address, cvNumber, monitor);
			}
			return cvValue;
		} else {
			monitor.subTask("Ecriture CV " + cvNumber
					+ " sur voie de principale");
			throw new DccOperationNotSupportedException();
		}
	}


	/**
	 * Enter programming mode
	 * 
	 * @param monitor
	 *            the progress monitor
	 * @throws InvalidCommandStationStatusForThisOperationException 
	 */
	private void enterProgrammingMode(IProgressMonitor monitor
			) throws InvalidCommandStationStatusForThisOperationException {
		// From POWER_OFF or POWER_ON this remembers the status, clears the decoder recorded on the
		// programming track and switches to SERVICE. When the model already reports SERVICE
		// nothing changes, so repeated CV operations pass straight through; any other status
		// throws.
		switch (getModel().getStatus()) {
		case POWER_OFF:
		case POWER_ON: {
			// Activate programming mode
			monitor.subTask("Activation de la voie de programmation");

			priorToProgrammingMode = getModel()
					.getStatus();

			getModel().setDecoderOnProgrammingTrack(null);

			commandStationStatusChanged(CommandStationStatus.SERVICE);

			break;
		}
		case SERVICE:
			break;
		default:
			throw new InvalidCommandStationStatusForThisOperationException();
		}

	}
	
	/**
	 * Message processor tied to its enclosing controller: its name and socket endpoint come from
	 * the controller's model, and alarms are raised through the controller.
	 */
	public class SprogMessageProcessor extends AbstractMessageProcessor {
		private AbstractConnector connector;
	
		/**
		 * Empty, so no incoming message class is registered as unrequested.
		 */
		private Class<AbstractMessageIncoming>[] unrequestedMessageClasses = (Class<AbstractMessageIncoming>[]) new Class[0];
	
		
		protected SprogMessageProcessor() {
			super("Sprog2MessageProcessor." + getModel().getName());
			connector = new SocketConnector(this,
					getModel().getHost(),
					getModel().getPort());
		}
	
		@Override
		protected void openImpl() throws MessageException {
			Activator.logger.info("Open SPROG using connector "+connector);
			// Starts the ASCII exchange over the socket connector created in the constructor.
			startMessenger(connector, EMessageTransmissionMode.ASCII, 512, 256,
					true);
			getUnrequestedMessageClasses();
		}
	
		@Override
		protected void closeImpl() {
			Activator.logger.info("Close SPROG connection");
			
		}
	
		@Override
		protected int[] decode(Stack stack) throws Exception {
			// Scans the buffered input for the first "P> " prompt, which ends each reply. The
			// prompt and everything before it are popped (i + 3 entries), and an LF then a CR just
			// before the prompt are dropped from the returned text. Example:
			// '1','2',CR,LF,'P','>',' ' finds i = 4, pops 7 and returns '1','2'. Without a prompt
			// yet it returns null and pops nothing.
			if (stack.getContentSize() > 0) {
				int[] bytes = stack.getContent();
				for (int i = 0; i < bytes.length - 2; i++) {
					// look for the "P> " prompt
					if (((bytes[i]) == '\120') && ((bytes[i + 1]) == '\076')
							&& ((bytes[i + 2]) == '\040')) {
						stack.pop(i + 3);
						// The guard keeps both lookbacks in bounds, since the first may lower i by
						// one; with a single character before the prompt nothing is trimmed.
						if (i >= 2) {
							// remove \n et \r if exist
							if (bytes[i - 1] == 10)
								i--;
							if (bytes[i - 1] == 13)
								i--;
						}
						// When nothing remains before the prompt, the prompt itself is returned so
						// an empty reply is still delivered; a bare CR LF before the prompt trims
						// to i = 0 and lands here too.
						if (i==0) return AbstractMessageOutgoing.marshallAString("P> ");
						return Misc.resizeIntArray(bytes, 0, i);
					}
				}
				return null;
			}
			return null;
		}
	
		@Override
		protected int[] encode(int[] bytes) throws Exception {
			// Each outgoing command is terminated with CR LF, so ['S'] becomes ['S', 13, 10].
			int[] payload = new int[bytes.length + 2];
			System.arraycopy(bytes, 0, payload, 0, bytes.length);
			payload[bytes.length] = '\015';
			payload[bytes.length + 1] = '\012';
			return payload;
		}
	
		@Override
		protected void processUnrequestedMessage(AbstractMessageIncoming msg) {
			// unrequested messages are ignored
		}
	
		@Override
		protected Class<AbstractMessageIncoming>[] getUnrequestedMessageClasses() {
			return unrequestedMessageClasses;
		}
	
		@Override
		public void notifyOnInternalException(Exception e) {
			// Internal errors are logged, raised as an alarm on the model and then passed on to
			// the base handler.
			Activator.logger.error("Error during SPROG message processing",e);
			getAlarmSupervisor().raise(e.getMessage(), getModel());
			super.notifyOnInternalException(e);
		}
	
	}

	
	
	
}
