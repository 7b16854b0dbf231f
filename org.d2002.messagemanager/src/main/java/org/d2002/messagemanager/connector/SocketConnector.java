/*
 * Connects a message processor to a TCP endpoint. open() connects and starts a daemon thread that
 * feeds every chunk it reads to the processor's receiver. write() sends the low eight bits of each
 * int. close() closes the socket, which also ends the reader thread.
 */
package org.d2002.messagemanager.connector;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import org.d2002.messagemanager.messages.AbstractConnector;
import org.d2002.messagemanager.messages.AbstractMessageProcessor;
import org.d2002.messagemanager.messages.MessageException;

/**
 * A TCP client to host:port (e.g. a serial-to-IP bridge); a thread hands what
 * it reads to the processor's receiver until the socket is closed.
 */
public class SocketConnector extends AbstractConnector
{
	private final String host;
	private final int port;
	private Socket socket;

	public SocketConnector(AbstractMessageProcessor messageProcessor, String host, int port)
	{
		super(messageProcessor);
		this.host = host;
		this.port = port;
	}

	@Override
	public void open() throws MessageException
	{
		InputStream input;
		try
		{
			// The socket must be set here before write() or close() are called.
			socket = new Socket(host, port);
			input = socket.getInputStream();
		}
		catch (IOException e)
		{
			throw new MessageException("Connexion impossible à " + this, e);
		}
		// The reader is a daemon thread, so a read blocked on a silent device does not keep the
		// JVM running. Its name includes host:port from toString().
		Thread reader = new Thread(() -> read(socket, input), "SocketConnector " + this);
		reader.setDaemon(true);
		reader.start();
	}

	private void read(Socket socket, InputStream input)
	{
		byte[] buffer = new byte[256];
		try
		{
			// read returns -1 at end of stream, which ends the loop; each positive count is
			// handled as one chunk of at most 256 bytes.
			for (int count; (count = input.read(buffer)) > 0;)
			{
				int[] data = new int[count];
				for (int i = 0; i < count; i++)
				{
					// Masking widens Java's signed byte to an unsigned value, e.g. byte -1 becomes
					// 255.
					data[i] = buffer[i] & 0xFF;
				}
				processReceivedBytes(data);
			}
			// A closed socket means close() ended the stream on purpose, so a lost connection is
			// reported only when the socket is still open; read errors follow the same rule below.
			if (!socket.isClosed())
			{
				getMessageProcessor().notifyOnInternalException(new MessageException("Connexion perdue avec " + this));
			}
		}
		catch (IOException e)
		{
			if (!socket.isClosed())
			{
				getMessageProcessor().notifyOnInternalException(new MessageException("Lecture impossible sur " + this, e));
			}
		}
	}

	@Override
	public void close()
	{
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			getMessageProcessor().notifyOnInternalException(e);
		}
	}

	@Override
	public void write(int[] bytes) throws MessageException
	{
		byte[] buffer = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			// The cast keeps only the low eight bits, so 255 and -1 both send 0xFF.
			buffer[i] = (byte) bytes[i];
		}
		try
		{
			socket.getOutputStream().write(buffer);
		}
		catch (IOException e)
		{
			throw new MessageException("Ecriture impossible sur " + this, e);
		}
	}

	@Override
	public String toString()
	{
		return host + ":" + port;
	}
}
