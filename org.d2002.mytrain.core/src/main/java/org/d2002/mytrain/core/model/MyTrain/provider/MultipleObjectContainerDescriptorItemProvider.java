/*
 * Item provider that adds no feature, so it shows the same properties as
 * ObjectContainerDescriptorItemProvider.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

public class MultipleObjectContainerDescriptorItemProvider extends ObjectContainerDescriptorItemProvider {
	public MultipleObjectContainerDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

}
