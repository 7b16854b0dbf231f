// Stand-in for a SPROG II DCC command station behind a serial-to-TCP bridge (ser2net style), as
// CommandStationSPROG2Controller speaks to it: one client at a time, one CR LF terminated command a line,
// each answered by an optional body line and the "P> " prompt, no echo, no unsolicited output.
// It keeps the mode word, track power, address, speed, DCC packets and a CV table readable by tests.
package org.d2002.stubs.sprog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SprogII
{
	private final int requestedPort;
	private ServerSocket server;
	private volatile Socket client;
	private Thread thread;

	private int mode;
	private boolean powerOn;
	private int address;
	private int speed;
	private boolean reverse;
	private final List<int[]> packets = new ArrayList<int[]>();
	private final int[] cv = new int[1025];
	private String fault;

	public SprogII(int port)
	{
		requestedPort = port;
		// a short-address decoder (3) as delivered: 28 steps and DC enabled, no user ID (CV105/106 = 0)
		int[] initial = { 1, 3, 2, 1, 3, 5, 4, 5, 5, 255, 6, 128, 7, 32, 8, 151, 17, 192, 18, 100, 29, 6 };
		for (int i = 0; i < initial.length; i += 2)
			cv[initial[i]] = initial[i + 1];
	}

	public static void main(String[] args) throws Exception
	{
		SprogII sprog = new SprogII(args.length > 0 ? Integer.parseInt(args[0]) : 2002);
		sprog.start();
		System.out.println("SPROG II stand-in listening on 127.0.0.1:" + sprog.getPort());
		sprog.thread.join();
	}

	public void start() throws IOException
	{
		server = new ServerSocket(requestedPort, 1, InetAddress.getLoopbackAddress());
		thread = new Thread(this::serve, "SPROG II stand-in");
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() throws IOException
	{
		server.close();
		Socket current = client;
		if (current != null)
			current.close();
	}

	public int getPort()
	{
		return server.getLocalPort();
	}

	private void serve()
	{
		while (!server.isClosed())
		{
			try (Socket socket = server.accept())
			{
				client = socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
				OutputStream out = socket.getOutputStream();
				String line;
				while ((line = in.readLine()) != null)
				{
					String body = answer(line);
					out.write(((body.isEmpty() ? "" : body + "\r\n") + "P> ").getBytes(StandardCharsets.ISO_8859_1));
					out.flush();
				}
			}
			catch (IOException e)
			{
				// client gone or server stopped: wait for the next client unless stopped
			}
			client = null;
		}
	}

	// Executes one command line and gives the body of its answer ("" for the prompt alone)
	private synchronized String answer(String line)
	{
		if (fault != null)
			return fault;
		try
		{
			String[] arg = line.trim().split(" +");
			switch (arg[0])
			{
			case "M":
				if (arg.length == 1)
					return String.format("M=h%04X", mode);
				mode = Integer.parseInt(arg[1].substring(arg[1].indexOf('h') + 1), 16);
				return "";
			case "+":
			case "-":
				powerOn = arg[0].equals("+");
				return "";
			case "A":
				address = Integer.parseInt(arg[1]);
				return "";
			case ">":
			case "<":
				speed = Integer.parseInt(arg[1]);
				reverse = arg[0].equals("<");
				return "";
			case "O":
				int[] packet = new int[arg.length - 1];
				for (int i = 0; i < packet.length; i++)
					packet[i] = Integer.parseInt(arg[i + 1], 16);
				// Packets are only recorded here; a real SPROG II sends them to the track.
				packets.add(packet);
				return "";
			case "C":
				int number = Integer.parseInt(arg[1]);
				if (arg.length == 2)
					return String.format("= h%02X", cv[number]);
				cv[number] = Integer.parseInt(arg[2]) & 0xFF;
				return "";
			default:
				return "!E1";
			}
		}
		catch (RuntimeException e)
		{
			return "!E1";
		}
	}

	// Makes the following commands answer this body ("= No Ack", "!O", "!E<n>") until set back to null
	public synchronized void setFault(String answer)
	{
		fault = answer;
	}

	public synchronized int getMode()
	{
		return mode;
	}

	public synchronized boolean isPowerOn()
	{
		return powerOn;
	}

	public synchronized int getAddress()
	{
		return address;
	}

	// The NMRA 28-step code as sent: 0 stop, 4..31 for speed 1..28
	public synchronized int getSpeed()
	{
		return speed;
	}

	public synchronized boolean isReverse()
	{
		return reverse;
	}

	public synchronized List<int[]> getPackets()
	{
		return new ArrayList<int[]>(packets);
	}

	public synchronized int getCV(int number)
	{
		return cv[number];
	}
}
