package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.net.URL;

/**
 * <p>
 * A {@link SymbolicLinkResourceHandle} is a handle whose accessors all return
 * null.
 * </p>
 * 
 */
public class SymbolicLinkResourceHandle extends ExternalResourceHandle {
	/**
	 * Every accessor returns null and isImage is false, so callers must handle null URLs and
	 * signatures.
	 */
	@Override
	public URL getServerSideURL() {
		return null;
	}

	@Override
	public String getClientSideURL() {
		return null;
	}

	@Override
	public String getSignature() {
		return null;
	}

	@Override
	public boolean isImage() {
		return false;
	}
}
