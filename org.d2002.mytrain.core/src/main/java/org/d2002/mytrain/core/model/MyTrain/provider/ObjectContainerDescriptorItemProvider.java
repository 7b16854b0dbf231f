/*
 * Item provider for container descriptors. After the inherited id, it lists creation,
 * modification, author, deleted and version, in that order.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class ObjectContainerDescriptorItemProvider extends IdentifiableItemItemProvider {
	public ObjectContainerDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		// Each feature gets its own descriptor, labelled from the class that declares it and
		// editable only where the feature is changeable.
		addPropertyDescriptor(MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__CREATION,
				MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION,
				MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR,
				MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__DELETED,
				MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__VERSION);
	}

}
