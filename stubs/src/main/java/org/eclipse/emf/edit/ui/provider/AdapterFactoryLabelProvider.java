// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider (not served by any
// registry): texts and images come from the item providers of the adapter factory.
package org.eclipse.emf.edit.ui.provider;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AdapterFactoryLabelProvider extends LabelProvider {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	@Override
	public String getText(Object object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return provider == null ? super.getText(object) : provider.getText(object);
	}

	@Override
	public Image getImage(Object object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return provider == null ? null : toImage(provider.getImage(object));
	}

	/**
	 * @param image what an item provider gives: an image URL (as resource locators give), an EMF URI (as the reflective
	 *        item providers give) or an SWT image
	 * @return the SWT image, kept in the display's JFace resource cache for a URL or URI (in place of EMF's ExtendedImageRegistry)
	 */
	static Image toImage(Object image) {
		// Any other object, such as a ComposedImage or an ImageDescriptor, fails this cast, while
		// EMF's ExtendedImageRegistry turns each into an image.
		if (!(image instanceof URL || image instanceof URI)) return (Image) image;
		try {
			return (Image) JFaceResources.getResources().get(ImageDescriptor.createFromURL(new URL(image.toString())));
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
