/*
 * Item provider for file resource descriptors that registers its parent provider's property
 * descriptors first and then those for the file name, signature and type features.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class FileResourceDescriptorItemProvider extends IdentifiableItemItemProvider {
	public FileResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		addPropertyDescriptor(MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR__FILE_NAME,
				MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR__SIGNATURE,
				MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR__TYPE);
	}

}
