package org.d2002.messagemanager.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A received message: unmarshall recognises it (a description) or not (null),
 * or throws the error it reports, which the message then carries.
 */
public abstract class AbstractMessageIncoming<REQUEST extends AbstractMessageOutgoing>
{
	/**
	 * Set only by the static unmarshall, when this instance's unmarshall throws.
	 */
	MessageException exception;

	public String unmarshall(REQUEST request, int[] bytes) throws MessageException
	{
		// By default nothing is recognised.
		return null;
	}

	public Exception GetException()
	{
		return exception;
	}

	/**
	 * @return the whole match of regex in the bytes read as text, then its groups; null without a match
	 */
	protected static List<String> unmarshallAString(int[] bytes, String regex)
	{
		// Each int is read as one code point, so bytes 0..255 map to U+0000..U+00FF.
		Matcher matcher = Pattern.compile(regex).matcher(new String(bytes, 0, bytes.length));
		// find() matches anywhere in the text. For example, "T=(\\d+)" on "T=21\r" gives ["T=21",
		// "21"].
		if (!matcher.find())
		{
			return null;
		}
		List<String> groups = new ArrayList<String>();
		for (int i = 0; i <= matcher.groupCount(); i++)
		{
			groups.add(matcher.group(i));
		}
		return groups;
	}

	/**
	 * @return an instance of the first of the classes that recognises the packet, or null
	 */
	@SuppressWarnings("unchecked")
	public static AbstractMessageIncoming unmarshall(AbstractMessageProcessor messageProcessor, AbstractMessageOutgoing request, int[] packet, Class[] classes) throws ReflectiveOperationException
	{
		// The order of classes decides: the first class that recognises the packet or throws wins.
		for (Class<AbstractMessageIncoming> messageClass : classes)
		{
			// Each class needs a no-argument constructor, and each class tried gets a fresh
			// instance.
			AbstractMessageIncoming message = messageClass.getDeclaredConstructor().newInstance();
			try
			{
				if (message.unmarshall(request, packet) != null)
				{
					return message;
				}
			}
			catch (MessageException e)
			{
				// A throwing class still yields its message, carrying the error instead of a
				// description.
				message.exception = e;
				return message;
			}
		}
		return null;
	}
}
