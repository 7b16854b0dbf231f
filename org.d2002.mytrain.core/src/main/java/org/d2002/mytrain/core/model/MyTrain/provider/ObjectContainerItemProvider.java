/*
 * Item provider for object containers: it shows id, objects, name and controller as properties,
 * and lists the referenced objects as tree children.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ObjectContainerItemProvider extends IdentifiableItemItemProvider {
	public ObjectContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		// The objects feature is declared by another class, so its label key is built from that
		// class's name, not from this one.
		addPropertyDescriptor(MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS,
				MyTrainPackage.Literals.OBJECT_CONTAINER__NAME,
				MyTrainPackage.Literals.OBJECT_CONTAINER__CONTROLLER);
	}

	// the objects of the container are its children (a non-containment reference shown as children)
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// The base loop takes only containments, so this non-containment reference must be
			// added here. It goes after any package containments and is added once per cached
			// list.
			childrenFeatures.add(MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS);
		}
		return childrenFeatures;
	}

}
