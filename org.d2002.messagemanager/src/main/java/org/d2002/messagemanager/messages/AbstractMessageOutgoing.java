/*
 * Base for a request to a device. transmit() writes the encoded bytes, then blocks on this
 * object's monitor until another thread calls terminateOnAnswer() or the timeout passes. The state
 * goes from created to pendingReception, then to answered or timedOut. A static counter tracks how
 * many requests across all instances are waiting.
 */
package org.d2002.messagemanager.messages;

import java.util.concurrent.atomic.AtomicInteger;

import org.d2002.util.misc.Classes;

/**
 * A request: its bytes come from marshall(), its answer is an instance of the
 * class given as generic argument A, awaited at most timeout ms.
 */
public abstract class AbstractMessageOutgoing<A extends AbstractMessageIncoming>
{
	public enum eAbstractMessageOutgoingState
	{
		created, pendingReception, answered, timedOut
	}

	/**
	 * Raised on entry to transmit() and lowered on every exit, for all instances together.
	 */
	private static final AtomicInteger pendingMessages = new AtomicInteger();

	private final int timeout;
	/**
	 * volatile so that getState(), which is not synchronized, sees changes made by other threads.
	 */
	private volatile eAbstractMessageOutgoingState state = eAbstractMessageOutgoingState.created;
	private A answer;

	protected AbstractMessageOutgoing(int timeout)
	{
		this.timeout = timeout;
	}

	public abstract int[] marshall() throws MessageException;

	public static int[] marshallAString(String format, Object... args)
	{
		// Each char of the formatted text becomes one int, e.g. format "%d" with 42 gives {52,
		// 50}.
		return String.format(format, args).chars().toArray();
	}

	public static int getPendingMessage()
	{
		return pendingMessages.get();
	}

	public A getAnswer()
	{
		return answer;
	}

	@SuppressWarnings("unchecked")
	public Class<A> getAnswerClass()
	{
		return Classes.getGenericTypeSuperClass(getClass(), 1);
	}

	public eAbstractMessageOutgoingState getState()
	{
		return state;
	}

	/**
	 * Because the method is synchronized, it can only run while the sender is inside wait() or
	 * after it has left transmit(). notifyAll then wakes the sender.
	 */
	@SuppressWarnings("unchecked")
	public synchronized void terminateOnAnswer(AbstractMessageIncoming answer)
	{
		this.answer = (A) answer;
		state = eAbstractMessageOutgoingState.answered;
		notifyAll();
	}

	/**
	 * Writes the request's bytes and waits for its answer; rethrows the
	 * exception the answer carries.
	 */
	synchronized void transmit(AbstractConnector connector, int[] bytes) throws MessageException
	{
		state = eAbstractMessageOutgoingState.pendingReception;
		pendingMessages.incrementAndGet();
		try
		{
			connector.write(bytes);
			// The deadline is fixed once, so after an early wakeup the remaining time is
			// recomputed; e.g. with timeout 500, a wakeup at 200 ms waits 300 more.
			long end = System.currentTimeMillis() + timeout;
			// left > 0 is checked before each wait because wait(0) would block with no limit.
			for (long left = timeout; state == eAbstractMessageOutgoingState.pendingReception && left > 0; left = end - System.currentTimeMillis())
			{
				wait(left);
			}
		}
		catch (InterruptedException e)
		{
			throw new MessageException("Attente de la réponse interrompue: " + this, e);
		}
		finally
		{
			pendingMessages.decrementAndGet();
		}
		// If the state is still pending after the loop, the deadline passed with no answer.
		if (state == eAbstractMessageOutgoingState.pendingReception)
		{
			state = eAbstractMessageOutgoingState.timedOut;
			throw new MessageException(String.format("Pas de réponse à %s en %d ms", this, timeout));
		}
		// An answer whose unmarshall threw carries that exception, and it reaches the sender here.
		if (answer.exception != null)
		{
			throw answer.exception;
		}
	}
}
