/*
 * Item provider that shows the descriptor properties, then objects, name and controller, the same
 * three features shown for object containers.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class SingleObjectContainerDescriptorItemProvider extends ObjectContainerDescriptorItemProvider {
	public SingleObjectContainerDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		// Each of these three gets its label key from the class that declares it.
		addPropertyDescriptor(MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS,
				MyTrainPackage.Literals.OBJECT_CONTAINER__NAME,
				MyTrainPackage.Literals.OBJECT_CONTAINER__CONTROLLER);
	}

}
