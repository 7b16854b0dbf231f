/*
 * Item provider whose property sheet holds the objects reference alone; extending the base
 * directly, it has no id property.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class ObjectReferenceListItemProvider extends MyTrainItemProvider {
	public ObjectReferenceListItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		addPropertyDescriptor(MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS);
	}

}
