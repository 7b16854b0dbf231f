/*
 * Item provider for external resource categories; it overrides addPropertyDescriptors without
 * calling super, so only the category name descriptor is registered here.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class ExternalResourceCategoryItemProvider extends MyTrainItemProvider {
	public ExternalResourceCategoryItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		addPropertyDescriptor(MyTrainPackage.Literals.EXTERNAL_RESOURCE_CATEGORY__NAME);
	}

}
