/*
 * Buffers incoming int data on a stack and, on its own thread, decodes packets from it through the
 * owning message processor. processReceivedBytes pushes data under this object's lock and then
 * releases a semaphore permit. run blocks on that semaphore, then, under the same lock, loops
 * until decode returns null. Each packet is tried first as the answer to the transmitter's current
 * pending request, then as one of the processor's unrequested message classes, whose handling is
 * handed to a task queue. An interrupt while stopping ends the loop and stops that queue.
 */
package org.d2002.messagemanager.messages;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;

import org.d2002.messagemanager.Activator;
import org.d2002.util.misc.ExtendedThread;
import org.d2002.util.misc.RunnableQueue;
import org.d2002.util.misc.Stack;

public class MessageReceiver extends ExtendedThread
{
	/**
	 * Passed to the base thread constructor for every instance.
	 */
	private static int _cTimeout = 2000;
	
	/** Pointer to the calling class. */
	private WeakReference<AbstractMessageProcessor> messageProcessorWR = null;
	/**
	 * Starts with zero permits, so run blocks until the first processReceivedBytes call; each call
	 * adds one permit, and a wake-up that finds nothing new to decode just ends with decode
	 * returning null.
	 */
	private Semaphore processRequestSemaphore = new Semaphore(0, false);
	private Stack rxStack;
	/**
	 * Created at the start of run, so it stays null until the thread is running.
	 */
	private RunnableQueue taskQueue = null;
	
	/**
	 * Total number of ints received, added to in processReceivedBytes and reset to zero by
	 * clearCounters.
	 */
	private int rxByteCount = 0;
	public void clearCounters()
	{
		rxByteCount = 0;
	}

	public int getRxByteCount() {return rxByteCount;}

	/**
	 * The processor is held weakly, so this receiver does not by itself keep it reachable.
	 */
	final AbstractMessageProcessor getMessageProcessor(){return messageProcessorWR.get();}

	/**
	 * Constructor.
	 *
	 * @param messageProcessor Parent class.
	 */
	public MessageReceiver(AbstractMessageProcessor messageProcessor, int stacksize, int cleaningThreshold) 
	{
		super("MessageReceiver", _cTimeout);
		messageProcessorWR = new WeakReference<AbstractMessageProcessor>(messageProcessor);
		rxStack = new Stack(stacksize, cleaningThreshold);
	}

	/**************************************************************************/
	/************************* PUBLIC INTERFACE *******************************/
	/**************************************************************************/
	/******************************************** processReceivedBytes ********/
	/**
	 * Process functonnal byte
	 */
	public final void processReceivedBytes(int[] data)
	{
		synchronized(this)
		{
			try 
			{
				// Counted before the push, so data from a push that throws is still included in
				// the total.
				rxByteCount += data.length;
				rxStack.push(data);
				Activator.logger.debug(1, String.format("Input stream stack: %s", getMessageProcessor().toString(rxStack.getContent())));

			}
			catch (Throwable e) {getMessageProcessor().notifyOnInternalException(new Exception("Unable to process input stream", e));}
		}

		// Released after the lock is left, and also after a failed push, so the worker wakes once
		// for every call.
		processRequestSemaphore.release();
	}

	public final void clearReceivedBytes()
	{
		Activator.logger.debug(2, "    -clear input stream ("+ rxStack.getContentSize() +" bytes)");
		rxStack.clear();
	}

	/******************************************** run **************************/
	/**
	 * While the thread is active, decode received messages from the input
	 * stack and process them.
	 */
	@Override
	protected final void run() 
	{
		Activator.logger.debug(2, String.format("MessageReceiver launched:"));
		this.taskQueue = new RunnableQueue();

		// While the thread is active, decode received messages from the input
		// stack and process them.
		while (true)
		{
			try 
			{
				Activator.logger.debug(2, String.format("MessageReceiver waiting .....\n"));
				//wait that some data is present in the cyclic buffer.
				processRequestSemaphore.acquire();

				// Same lock as processReceivedBytes, so new data cannot be pushed while a batch is
				// being decoded.
				synchronized(this)
				{
					Activator.logger.debug(2, String.format("MessageReceiver processing:"));

					//process input buffer
					int[] packet;
					do
					{
						Activator.logger.debug(2, String.format("    -process input stream."));
						// Captured before decode is called and used only in the log line below.
						int[] stack = rxStack.getContent();
						// An empty packet is logged as no message, but only a null result ends the
						// do-while loop.
						if((packet=getMessageProcessor().decode(rxStack))==null || packet.length==0)
						{
							Activator.logger.debug(2, String.format("    -no available message"));
						}
						else
						{
							Activator.logger.debug(1, String.format("Parsing %s of stack %s", getMessageProcessor().toString(packet), getMessageProcessor().toString(stack)));

							//process functionnal message
							Activator.logger.debug(2, String.format("    -decode message: %s", getMessageProcessor().toString(packet)));

							getMessageProcessor().getMessageTransmitter().displayThreadInfo();

							//check if it matches the last request
							AbstractMessageOutgoing outgoingMsg = getMessageProcessor().getMessageTransmitter().getCurrentRequest();
							AbstractMessageIncoming incommingMsg=null;
							// Only a request in the pendingReception state is matched, and only
							// against its own answer class.
							if((outgoingMsg!=null) && (outgoingMsg.getState().equals(AbstractMessageOutgoing.eAbstractMessageOutgoingState.pendingReception))) 
							{
								// If this returns a message, terminateOnAnswer completes the
								// request and the packet is not dispatched as unrequested.
								incommingMsg = AbstractMessageIncoming.unmarshall(getMessageProcessor(), outgoingMsg, packet, new Class[]{outgoingMsg.getAnswerClass()});
								if(incommingMsg!=null)
								{
									Activator.logger.debug(2, String.format("Receiving answer %s for %s", incommingMsg, outgoingMsg));
									Activator.logger.debug(2, String.format("    -answer matches the pending request ["+ incommingMsg +"]"));
									outgoingMsg.terminateOnAnswer(incommingMsg);
								}
								else
								{
									// a request is pending, but we received another message;
									// it is handled below as an unrequested message
									Activator.logger.debug(2, String.format("    -answer does not match the pending request."));
								}

							}
							else Activator.logger.debug(2, String.format("    -no pending request."));

							//process the message, if it was not an answer
							if(incommingMsg==null)
							{
								//create incoming message
								Class[] classes = getMessageProcessor().getUnrequestedMessageClasses();
								// No outgoing message is passed here, so the packet is matched
								// against the unrequested classes alone.
								incommingMsg = AbstractMessageIncoming.unmarshall(getMessageProcessor(), null, packet, classes);
								if(incommingMsg!=null)
								{
									// A message that failed to decode is reported to the processor
									// and is not dispatched.
									if(incommingMsg.GetException()!=null)
									{
										Activator.logger.debug(1, String.format("    -exception while decoding message."));
										Activator.logger.error(incommingMsg.GetException());
										getMessageProcessor().notifyOnInternalException(incommingMsg.GetException());
									}
									else
									{
										Activator.logger.debug(1, String.format("evt< : %s (queuing)", incommingMsg));
										Activator.logger.debug(2, String.format("%d pending messages\n", AbstractMessageOutgoing.getPendingMessage()));
										Activator.logger.debug(2, String.format("    -message matches unrequest message: " + incommingMsg.toString() +". Start processing in new thread."));
										//process message
										final AbstractMessageIncoming unrequestedMsg = incommingMsg;
										// Handling is queued rather than run here, so a slow
										// handler does not hold this lock or delay the decoding of
										// later packets.
										taskQueue.add(new Runnable()
												{
													public void run()
													{
														try
														{
															Activator.logger.debug(0, String.format("evt< : %s (dispatching)", unrequestedMsg));
															getMessageProcessor().processUnrequestedMessage(unrequestedMsg);
															Activator.logger.debug(1, String.format("evt< : %s (dispatching completed)", unrequestedMsg));
														}
														catch (Exception e)
														{
															// Exceptions are reported to the processor; any
															// other Throwable in the next block is only logged.
															Activator.logger.debug(0, String.format("evt< : %s (dispatching exception %s)", unrequestedMsg, e.toString()));
															getMessageProcessor().notifyOnInternalException(e);
														}
														catch (Throwable e)
														{
															Activator.logger.debug(0, String.format("evt< : %s (dispatching throwable %s)", unrequestedMsg, e.toString()));
														}
													}//run()
												});//Runnable
									}
								}
							}

							//finish
							if(incommingMsg==null) 
							{
								// Reached when neither the pending request's answer class nor any
								// unrequested class produced a message.
								Activator.logger.debug(1, String.format("    -unknown message."));
								getMessageProcessor().notifyOnInternalException(new MessageException("Unknown message: "+getMessageProcessor().toString(packet)));
							}
						}
					}while(packet!=null);
				}//synchronized(this)
			}
			catch (InterruptedException ie) 
			{
				// An interrupt during shutdown stops the task queue and ends the thread; any other
				// interrupt is logged and the loop waits again.
				if (getState() == eState.stopping)
				{
					taskQueue.stop();
					return;
				}
				Activator.logger.error("Not supported interruption of thread ", ie);
			}
			catch(Exception executionException)
			{
				// Any other exception is logged and the loop goes back to waiting on the
				// semaphore.
				Activator.logger.error("AbstractDriverRxThread exception: ", executionException);
			}
		}//while(true)
	}//run()

}//class
