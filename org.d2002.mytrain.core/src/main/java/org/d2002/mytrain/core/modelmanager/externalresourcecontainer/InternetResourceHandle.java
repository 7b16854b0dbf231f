package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.net.URL;

import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;

/**
 * <p>
 * A {@link InternetResourceHandle} represents a resource located at an
 * internet {@link URL}.
 * </p>
 * 
 */
public class InternetResourceHandle extends ExternalResourceHandle {

	/**
	 * <p>
	 * Allows to create a new {@link InternetResourceHandle} from an
	 * {@link URL}.
	 * </p>
	 * <p>
	 * If an {@link InternetResourceHandle} is already registered for this URL,
	 * it is returned. Else this method creates a new
	 * {@link InternetResourceHandle} with this URL and register it in the
	 * {@link ExternalResourceManager}.
	 * </p>
	 */
	static ExternalResourceHandle registerFromURL(
			ExternalResourceManager externalResourceManager, URL url) {

		System.out.println(">>>ERM>>>register a InternetResourceHandle for URL "
				+ url);

		// check if a InternetResourceHandler already exists with this signature
		InternetResourceHandle irh = (InternetResourceHandle) externalResourceManager
				.getExternalResourceHandleBySignature(url.toString());
		// Reuse the registered handle so one URL yields one handle; its signature is the URL
		// string, matching this lookup key.
		if (irh != null) {
			System.out.println(">>>ERM>>>   - already exists under "
					+ irh.toString());
			return irh;
		}
		// else create a new one
		irh = new InternetResourceHandle();
		// New handles are marked new, unlike those rebuilt from an existing descriptor.
		irh.isNew = true;
		irh.descriptor = MyTrainFactory.eINSTANCE
				.createInternetResourceDescriptor();
		// The URL must be set before toString and registration below, since both derive the URL
		// and signature from the descriptor.
		irh.getDescriptor().setInternetURL(url.toString());
		System.out.println(">>>ERM>>>   - registered under " + irh.toString());
		externalResourceManager.addExternalResourceHandle(irh);
		// Only this path adds the descriptor to the "internet" category; registerFromDescriptor
		// leaves categories untouched.
		externalResourceManager.getExternalResourceCategory("internet")
				.getDescriptors().add(irh.descriptor);

		return irh;
	}

	/**
	 * <p>
	 * Build a the corresponding {@link InternetResourceHandle} for an existing
	 * {@link InternetResourceDescriptor}.
	 * </p>
	 */
	static ExternalResourceHandle registerFromDescriptor(
			ExternalResourceManager externalResourceManager,
			InternetResourceDescriptor descriptor) {
		InternetResourceHandle irh = new InternetResourceHandle();
		irh.isNew = false;
		irh.descriptor = descriptor;
		externalResourceManager.addExternalResourceHandle(irh);
		return irh;
	}

	@Override
	InternetResourceDescriptor getDescriptor() {
		return (InternetResourceDescriptor) descriptor;
	}

	@Override
	public String toString() {
		return "IRH-" + getID() + " url=" + getServerSideURL();
	}

	@Override
	public URL getServerSideURL() {
		try {
			// A stored URL that cannot be parsed yields null instead of an exception.
			return new URL(getDescriptor().getInternetURL());
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getClientSideURL() {
		return getServerSideURL().toString();
	}

	@Override
	public String getSignature() {
		return getServerSideURL().toString();
	}

	@Override
	public boolean isImage() {
		return false;
	}

}
