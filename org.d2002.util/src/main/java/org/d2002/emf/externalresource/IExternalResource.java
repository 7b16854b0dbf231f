/*
 * Handle to an identified resource with server and client URLs and a signature.
 */
package org.d2002.emf.externalresource;

import java.net.URL;

interface IExternalResource {
	public URL getServerSideURL();
	public URL getClientSideURL();
	public String getSignature();
	public String getID();
}
