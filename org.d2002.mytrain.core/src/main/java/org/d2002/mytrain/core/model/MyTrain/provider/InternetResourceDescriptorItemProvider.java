/*
 * Item provider that shows the internet URL feature in the property sheet, after the inherited id.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class InternetResourceDescriptorItemProvider extends IdentifiableItemItemProvider {
	public InternetResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		// Called first so the id descriptor is in the list before the URL is appended.
		super.addPropertyDescriptors();
		addPropertyDescriptor(MyTrainPackage.Literals.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL);
	}

}
