package org.d2002.messagemanager.messages;

/**
 * How the processor exchanges its messages: as text.
 */
public enum EMessageTransmissionMode
{
	/**
	 * The only mode.
	 */
	ASCII
}
