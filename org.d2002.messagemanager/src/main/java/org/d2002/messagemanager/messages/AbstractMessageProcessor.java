package org.d2002.messagemanager.messages;

import org.d2002.messagemanager.Activator;
import org.d2002.util.misc.Stack;

/**
 * Exchanges requests and answers with a device through a connector: a
 * subclass frames the bytes (encode, decode) and starts the messenger when it
 * opens; sendMessage sends one request at a time and waits for its answer.
 */
public abstract class AbstractMessageProcessor
{
	private final String name;
	private final MessageTransmitter messageTransmitter = new MessageTransmitter();
	private AbstractConnector connector;
	/**
	 * Read by send on every request.
	 */
	private boolean clearBeforeRequest;
	/**
	 * Package-visible so that connectors can hand their bytes to it.
	 */
	MessageReceiver receiver;

	protected AbstractMessageProcessor(String name)
	{
		this.name = name;
	}

	protected abstract void openImpl() throws MessageException;

	protected abstract void closeImpl();

	/**
	 * @return the first message of the stack, taken off it, or null
	 */
	protected abstract int[] decode(Stack stack) throws Exception;

	/**
	 * @return the bytes to write for the message's bytes
	 */
	protected abstract int[] encode(int[] bytes) throws Exception;

	protected abstract void processUnrequestedMessage(AbstractMessageIncoming msg);

	protected abstract Class<AbstractMessageIncoming>[] getUnrequestedMessageClasses();

	public void open() throws MessageException
	{
		openImpl();
	}

	public void close()
	{
		// The receiver and connector are stopped only if the messenger was started. closeImpl
		// always runs.
		if (connector != null)
		{
			receiver.stop();
			connector.close();
			// Cleared so that close can be called again and startMessenger can run anew.
			connector = null;
		}
		closeImpl();
	}

	/**
	 * Opens the connector and starts the receiver of its bytes
	 *
	 * @param clearBeforeRequest drop the received bytes not yet decoded before each request
	 */
	protected void startMessenger(AbstractConnector connector, EMessageTransmissionMode transmissionMode, int stackSize, int cleaningThreshold, boolean clearBeforeRequest) throws MessageException
	{
		this.clearBeforeRequest = clearBeforeRequest;
		// The receiver exists before the connector opens, so early bytes have somewhere to go. The
		// connector is kept only if it opened.
		receiver = new MessageReceiver(this, stackSize, cleaningThreshold);
		connector.open();
		this.connector = connector;
		// The thread is started last, once everything it reads is set.
		receiver.start();
	}

	public void sendMessage(AbstractMessageOutgoing<?> message) throws MessageException
	{
		messageTransmitter.send(message);
	}

	public MessageTransmitter getMessageTransmitter()
	{
		return messageTransmitter;
	}

	public void notifyOnInternalException(Exception e)
	{
		// Only logs the exception as a warning. Connectors and the receiver report their failures
		// through here.
		Activator.logger.warn(name, e);
	}

	public String toString(int[] bytes)
	{
		return new String(bytes, 0, bytes.length);
	}

	/**
	 * Sends the requests one at a time; the receiver matches what it decodes to the current one.
	 */
	public class MessageTransmitter
	{
		private volatile AbstractMessageOutgoing<?> currentRequest;

		public AbstractMessageOutgoing<?> getCurrentRequest()
		{
			return currentRequest;
		}

		public void displayThreadInfo()
		{
			Activator.logger.debug(2, "%s: thread %s, current request %s", name, Thread.currentThread().getName(), currentRequest);
		}

		/**
		 * Synchronized, so a second sendMessage waits until the first is answered or times out.
		 */
		synchronized void send(AbstractMessageOutgoing<?> message) throws MessageException
		{
			// Exceptions from marshall pass unchanged. Those from encode are wrapped.
			int[] payload = message.marshall();
			int[] bytes;
			try
			{
				bytes = encode(payload);
			}
			catch (Exception e)
			{
				throw new MessageException("Codage impossible de " + message, e);
			}
			if (clearBeforeRequest)
			{
				// Cleared under the receiver's lock, so this never runs between a push and a
				// decoding pass.
				synchronized (receiver)
				{
					receiver.clearReceivedBytes();
				}
			}
			// Set before transmit so that the receiver can match the answer, and cleared in
			// finally even on a timeout.
			currentRequest = message;
			try
			{
				message.transmit(connector, bytes);
			}
			finally
			{
				currentRequest = null;
			}
		}
	}
}
