package org.d2002.messagemanager.messages;

/**
 * How the processor shows the bytes it exchanges: as text or as hexadecimal values.
 */
public enum EMessageTransmissionMode
{
	ASCII, BINARY
}
