package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.io.InputStream;
import java.io.OutputStream;

import org.d2002.crossplatform.org.eclipse.rwt.service.AbstractServiceHandler;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.util.misc.Misc;

/**
 * A class used to serve the contentof an external resource to the client.
 *
 */
public class ExternalResourceServiceHandler extends AbstractServiceHandler
{
	//Used to generate url: URL?erd=id
	private static final String ERD_PARAM = "erd";

	/**
	 * Creates the handler, registered under the class name.
	 */
	ExternalResourceServiceHandler()
    {
        // A single shared handler is registered under the class name, unlike the dialog handlers,
        // which add a UUID.
        super(ExternalResourceServiceHandler.class.getName());
    }
	
	/**
	 * Creates the servier url from an external resource descriptor.
	 * @param erd
	 * @return
	 */
	public String getURL(ExternalResourceDescriptor erd)
	{			
		// Produces a URL of the form URL?erd=id, which serviceProcess resolves back to a handle.
		return getURL(new Object[] {ERD_PARAM, erd.getId()});	
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.d2002.crossplatform.org.eclipse.rwt.service.AbstractServiceHandler#serviceProcess()
	 */
	@Override
	public final void serviceProcess() throws Exception 
	{							
		String id = this.getRequestParameter(ERD_PARAM);
		ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByID(id);

		try (OutputStream out = getResponseOutputStream())
		{
			// An unknown or missing ID gives an empty response body. The stream is still closed.
			if(erh != null)
			{
				try (InputStream in = erh.getServerSideURL().openStream())
				{
					Misc.copyStream(in, out);
				}
			}
		}
	}	
}
