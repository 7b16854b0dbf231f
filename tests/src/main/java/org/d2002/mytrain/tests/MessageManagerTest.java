/*
 * Drives AbstractMessageProcessor end to end over a loopback socket. Request marshals a line,
 * LineProcessor appends a newline on encode and cuts incoming bytes into lines on decode, and
 * Reply parses each echoed line into its text or an error. The peer started before all tests
 * echoes bytes back, and each processor must be opened before ask and closed after. The Stack test
 * checks the buffer that decode reads from.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.d2002.messagemanager.connector.SocketConnector;
import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.AbstractMessageProcessor;
import org.d2002.messagemanager.messages.EMessageTransmissionMode;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.Stack;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requests and answers over TCP, with a peer that sends back each line it
 * receives: "ok x" answers x, "error x" is an answer carrying the error x, any
 * other line is no answer.
 */
public class MessageManagerTest {

	/**
	 * Shared by all tests and read by LineProcessor.openImpl for its port, so startPeer must run
	 * before any processor opens.
	 */
	private static ServerSocket peer;

	@BeforeClass
	public static void startPeer() throws IOException {
		// Port 0 lets the system choose a free port; a single thread serves connections one after
		// another.
		peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			while (!peer.isClosed()) {
				// Each accepted connection is echoed until the client closes it; once stopPeer
				// closes the server socket, accept throws, the exception is swallowed and the loop
				// condition ends the thread.
				try (Socket socket = peer.accept()) {
					socket.getInputStream().transferTo(socket.getOutputStream());
				} catch (IOException e) {
				}
			}
		});
		// A daemon thread does not keep the JVM alive if the peer is never closed.
		thread.setDaemon(true);
		thread.start();
	}

	@AfterClass
	public static void stopPeer() throws IOException {
		peer.close();
	}

	public static class Request extends AbstractMessageOutgoing<Reply> {
		private final String line;

		public Request(String line, int timeout) {
			super(timeout);
			this.line = line;
		}

		@Override
		public int[] marshall() {
			return marshallAString("%s", line);
		}
	}

	/**
	 * For "error surcharge" group 1 is "error" and the MessageException carries "surcharge"; for
	 * "ok 1" the text is "1". A line matching neither gives null groups, so unmarshall returns
	 * null and text stays null.
	 */
	public static class Reply extends AbstractMessageIncoming<Request> {
		private String text;

		@Override
		public String unmarshall(Request request, int[] bytes) throws MessageException {
			List<String> groups = unmarshallAString(bytes, "^(ok|error) (.*)$");
			if (groups != null && groups.get(1).equals("error")) {
				throw new MessageException(groups.get(2));
			}
			return text = groups == null ? null : groups.get(2);
		}
	}

	/** One line a message */
	static class LineProcessor extends AbstractMessageProcessor {
		LineProcessor() {
			super("test");
		}

		@Override
		protected void openImpl() throws MessageException {
			startMessenger(new SocketConnector(this, "127.0.0.1", peer.getLocalPort()), EMessageTransmissionMode.ASCII, 64, 32, true);
		}

		@Override
		protected void closeImpl() {
		}

		/**
		 * Returns the first complete line without its newline and pops it, newline included, from
		 * the stack, or null while no newline has arrived; for content "ok 1\nx" it pops 5 bytes,
		 * returns the 4 bytes of "ok 1" and leaves "x".
		 */
		@Override
		protected int[] decode(Stack stack) {
			int[] bytes = stack.getContent();
			for (int i = 0; i < bytes.length; i++) {
				if (bytes[i] == '\n') {
					stack.pop(i + 1);
					return Misc.resizeIntArray(bytes, 0, i);
				}
			}
			return null;
		}

		/**
		 * The newline added here comes back from the peer and is what decode splits on.
		 */
		@Override
		protected int[] encode(int[] bytes) {
			return Misc.mergeArrays(bytes, new int[] { '\n' });
		}

		@Override
		protected void processUnrequestedMessage(AbstractMessageIncoming msg) {
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Class<AbstractMessageIncoming>[] getUnrequestedMessageClasses() {
			// No message arrives unrequested here, so no classes are given.
			return new Class[0];
		}
	}

	/**
	 * Sends a request and returns its reply text; getAnswer is relied on to throw MessageException
	 * for an error answer or a timeout, as the last test checks.
	 */
	private static String ask(AbstractMessageProcessor processor, String line, int timeout) throws MessageException {
		Request request = new Request(line, timeout);
		processor.sendMessage(request);
		return request.getAnswer().text;
	}

	/**
	 * Worked example: pushing 1 to 5, popping 2 and pushing 6 to 8 leaves 3 to 8; popping 3 more
	 * and pushing 9 to 13 must give 6 to 13, eight values in push order.
	 */
	@Test
	public void theStackKeepsTheOrderOfWhatWasPushedAcrossPopsAndCleaning() {
		Stack stack = new Stack(8, 4);
		stack.push(new int[] { 1, 2, 3, 4, 5 });
		stack.pop(2);
		stack.push(new int[] { 6, 7, 8 });
		assertArrayEquals(new int[] { 3, 4, 5, 6, 7, 8 }, stack.getContent());

		stack.pop(3);
		stack.push(new int[] { 9, 10, 11, 12, 13 });

		assertArrayEquals(new int[] { 6, 7, 8, 9, 10, 11, 12, 13 }, stack.getContent());
	}

	/**
	 * The second open follows a close, so the second ask checks that a reopened processor still
	 * matches the echoed line to its request.
	 */
	@Test
	public void aRequestGetsItsAnswerAcrossCloseAndReopen() throws Exception {
		LineProcessor processor = new LineProcessor();
		processor.open();
		assertEquals("1", ask(processor, "ok 1", 5000));
		processor.close();

		processor.open();
		assertEquals("2", ask(processor, "ok 2", 5000));
		processor.close();
	}

	/**
	 * The error case must surface the text after "error " as the exception message; "silence"
	 * matches neither prefix, Reply returns null, and the request is expected to fail with a "Pas
	 * de réponse" message no sooner than its 300 ms timeout.
	 */
	@Test
	public void anAnswerCarryingAnErrorIsRethrownAndNoAnswerEndsAtTheTimeout() throws Exception {
		LineProcessor processor = new LineProcessor();
		processor.open();
		try {
			ask(processor, "error surcharge", 5000);
			fail();
		} catch (MessageException e) {
			assertEquals("surcharge", e.getMessage());
		}
		long start = System.currentTimeMillis();
		try {
			ask(processor, "silence", 300);
			fail();
		} catch (MessageException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Pas de réponse") && System.currentTimeMillis() - start >= 300);
		} finally {
			processor.close();
		}
	}
}
