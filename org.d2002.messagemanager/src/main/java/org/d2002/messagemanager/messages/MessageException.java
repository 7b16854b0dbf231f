/*
 * Checked exception for failures in encoding, writing, reading or awaiting messages, with an
 * optional cause.
 */
package org.d2002.messagemanager.messages;

public class MessageException extends Exception
{
	public MessageException(String message)
	{
		super(message);
	}

	public MessageException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
