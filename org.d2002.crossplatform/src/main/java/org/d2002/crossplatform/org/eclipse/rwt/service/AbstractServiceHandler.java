/*
 * Wraps an RWT ServiceHandler so that a subclass only supplies serviceProcess, which runs for each
 * request sent to the handler's id. That method reads and writes the current exchange through the
 * static RWT accessors below. register and unregister add and remove the handler under the id, and
 * getURL builds links that reach it. When the service manager refuses registration, register
 * defers it to DisplayHelper's post-creation queue, and two flags track whether the handler is
 * registered or still pending. A static method dumps the current request and session state to the
 * console.
 */
package org.d2002.crossplatform.org.eclipse.rwt.service;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.d2002.crossplatform.eclipse.swt.widgets.DisplayHelper;
import org.eclipse.core.runtime.Assert;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.service.ServiceHandler;

public abstract class AbstractServiceHandler
{

	/**
	 * Prints the roles, addresses, parameters, attributes and principal of the current request,
	 * then the attributes of the HTTP session, the UI session and the setting store. Every value
	 * comes from RWT's accessors for the request being served.
	 */
	public static void displayRequestInfo()
	{
		System.out.println("mytrain-admin: " + RWT.getRequest().isUserInRole("mytrain-admin"));
		System.out.println("mytrain-user: " + RWT.getRequest().isUserInRole("mytrain-user"));
		System.out.println("ServerName: " + RWT.getRequest().getServerName());
		System.out.println("ServerPort: " + RWT.getRequest().getServerPort());
		System.out.println("ServerPath: " + RWT.getRequest().getServletPath());
		System.out.println("LocalAddr: " + RWT.getRequest().getLocalAddr());
		System.out.println("LocalName: " + RWT.getRequest().getLocalName());
		System.out.println("RemoteAddr: " + RWT.getRequest().getRemoteAddr());
		System.out.println("RemoteHost: " + RWT.getRequest().getRemoteHost());
		System.out.println("RemoteUser: " + RWT.getRequest().getRemoteUser());
		System.out.println("SessionId: " + RWT.getRequest().getRequestedSessionId());
		System.out.println("AuthType: " + RWT.getRequest().getAuthType());
		System.out.println("Method: " + RWT.getRequest().getMethod());

		System.out.println("Parameters: " + RWT.getRequest().getParameterMap().size());
		for (@SuppressWarnings("unchecked")
		Iterator<String> i = RWT.getRequest().getParameterMap().keySet().iterator(); i.hasNext();)
		{
			String parameterName = i.next();
			System.out.println("   -[" + parameterName + "] = [" + RWT.getRequest().getParameter(parameterName) + "]");
		}

		System.out.println("Attibutes: ");
		for (@SuppressWarnings("unchecked")
		Enumeration<String> en = RWT.getRequest().getAttributeNames(); en.hasMoreElements();)
		{
			String attributeName = en.nextElement();
			System.out.println("   -[" + attributeName + "] = [" + RWT.getRequest().getAttribute(attributeName) + "]");
		}

		// The principal is null for an unauthenticated request, so it is printed only when
		// present.
		if (RWT.getRequest().getUserPrincipal() != null)
		{
			System.out.println("Principal: " + RWT.getRequest().getUserPrincipal().getName());
		}

		System.out.println("Session Attibutes: ");
		for (@SuppressWarnings("unchecked")
		Enumeration<String> en = RWT.getRequest().getSession().getAttributeNames(); en.hasMoreElements();)
		{
			String attributeName = en.nextElement();
			System.out.println("   -[" + attributeName + "] = [" + RWT.getRequest().getSession().getAttribute(attributeName) + "]");
		}

		System.out.println("Store Attibutes: ");
		for (@SuppressWarnings("unchecked")
		Enumeration<String> en = RWT.getUISession().getAttributeNames(); en.hasMoreElements();)
		{
			String attributeName = en.nextElement();
			System.out.println("   -[" + attributeName + "] = [" + RWT.getUISession().getAttribute(attributeName) + "]");
		}

		System.out.println("Setting Attibutes: ");
		for (@SuppressWarnings("unchecked")
		Enumeration<String> en = RWT.getSettingStore().getAttributeNames(); en.hasMoreElements();)
		{
			String attributeName = en.nextElement();
			System.out.println("   -[" + attributeName + "] = [" + RWT.getSettingStore().getAttribute(attributeName) + "]");
		}

	}

	/**
	 * Runs for every request dispatched to this handler, while RWT's request and response refer to
	 * that request.
	 */
	protected abstract void serviceProcess() throws Exception;

	/**
	 * Set once the service manager has accepted the handler, and cleared by unregister.
	 */
	private boolean isRegistered = false;

	/**
	 * True while a deferred registration waits in DisplayHelper's queue.
	 */
	private boolean isRegistering = false;

	private String id;

	private ServiceHandler handler;

	protected AbstractServiceHandler(String id)
	{
		Assert.isNotNull(id);
		this.id = id;
		// One handler object is created per instance and reused for every registration under the
		// same id.
		handler = new ServiceHandler()
		{
			public void service(HttpServletRequest request, HttpServletResponse response)
					throws IOException, ServletException
			{
				try
				{
					serviceProcess();
				}
				catch (Throwable e)
				{
					// IOException and ServletException pass through unchanged because service
					// declares them. Any other Throwable, including an Error, is wrapped in a
					// ServletException.
					if (e instanceof IOException) throw (IOException) e;
					if (e instanceof ServletException) throw (ServletException) e;

					throw new ServletException(e);
				}
			}
		};
	}

	public boolean isRegistered()
	{
		return isRegistered;
	}

	public String getId()
	{
		return id;
	}

	public void register()
	{
		// DEBUG
		System.out.println("Registering  service handler: " + getId());

		// Registering twice fails here, whether the first registration finished or is still
		// waiting.
		Assert.isTrue(!isRegistered && !isRegistering);
		try
		{
			RWT.getServiceManager().registerServiceHandler(getId(), handler);
			isRegistered = true;
		}
		catch (IllegalStateException e)
		{
			// The manager refused the handler with IllegalStateException, so registration waits
			// until DisplayHelper.runPostCreationJob is called. Until then isRegistered stays
			// false.
			System.out.println("Illegal state POST Registering required");
			isRegistering = true;

			// Registration is retried once the post-creation jobs are run
			DisplayHelper.addPostCreationJob(new Runnable()
			{
				public void run()
				{
					// DEBUG
					System.out.println("POST Registering  service handler: " + getId());

					// Both flags change only after the manager accepts the handler on this second
					// attempt.
					RWT.getServiceManager().registerServiceHandler(getId(), handler);
					isRegistered = true;
					isRegistering = false;
				}
			});
		}
	}

	public void unregister()
	{
		// DEBUG
		System.out.println("Unregistering  service handler: " + getId());

		// Only a completed registration can be undone. A registration still waiting in the queue
		// fails this assertion.
		Assert.isTrue(isRegistered);
		RWT.getServiceManager().unregisterServiceHandler(getId());
		isRegistered = false;
	}

	protected String getURL(Object... params)
	{
		// Arguments alternate name and value, so an odd count would leave a name without a value.
		Assert.isTrue(params.length % 2 == 0);

		StringBuffer url = new StringBuffer();
		url.append(RWT.getServiceManager().getServiceHandlerUrl(getId()));
		// For example, getURL("file", 3) appends "&file=3" to the handler URL, then "&nocache="
		// followed by the current time in milliseconds.
		for (int i = 0; i < params.length; i += 2)
		{
			// Names must be Strings. Values may be any object and are appended as their toString()
			// text.
			Assert.isTrue(params[i] instanceof String);
			url.append("&" + params[i] + "=");
			url.append(params[i + 1].toString());
		}

		// Add the current time to prevent browser caching
		url.append("&nocache=");
		url.append(System.currentTimeMillis());

		// encodeURL lets the servlet container add session tracking to the link when it needs to.
		return RWT.getResponse().encodeURL(url.toString());
	}

	/**
	 * Both accessors return the current RWT request or response typed as Object, so callers cast
	 * them to the servlet types before use.
	 */
	public static Object getRequest()
	{
		return RWT.getRequest();
	}

	public static Object getResponse()
	{
		return RWT.getResponse();
	}

	public static String getRequestParameter(String name)
	{
		return RWT.getRequest().getParameter(name);
	}

	/**
	 * These helpers act on the response of the request RWT is currently serving, not on any state
	 * held by this instance.
	 */
	public OutputStream getResponseOutputStream() throws IOException
	{
		return RWT.getResponse().getOutputStream();
	}

	public void setResponseContentType(String type)
	{
		RWT.getResponse().setContentType(type);
	}

	public void setResponseContentLength(int len)
	{
		RWT.getResponse().setContentLength(len);
	}

	public void setResponseHeader(String name, String value)
	{
		RWT.getResponse().setHeader(name, value);
	}
}
