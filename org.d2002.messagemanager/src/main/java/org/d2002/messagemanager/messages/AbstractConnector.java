package org.d2002.messagemanager.messages;

/**
 * The link to the device: writes the encoded requests and hands the received
 * bytes to the processor's receiver.
 */
public abstract class AbstractConnector
{
	/**
	 * Fixed at construction. The connector reports its errors to this processor.
	 */
	private final AbstractMessageProcessor messageProcessor;

	protected AbstractConnector(AbstractMessageProcessor messageProcessor)
	{
		this.messageProcessor = messageProcessor;
	}

	protected final AbstractMessageProcessor getMessageProcessor()
	{
		return messageProcessor;
	}

	protected final void processReceivedBytes(int[] data)
	{
		// The receiver is set by startMessenger before it opens the connector, so it exists when
		// bytes start to arrive.
		messageProcessor.receiver.processReceivedBytes(data);
	}

	public abstract void open() throws MessageException;

	public abstract void close();

	public abstract void write(int[] bytes) throws MessageException;
}
