/*
 * Item provider for folders: on top of the folder item's name it shows description and image,
 * lists the items feature as the folder's children in the tree, and offers a new decoder or a new
 * folder as child. Each override calls super first and then appends.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FolderItemProvider extends FolderItemItemProvider {
	public FolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		addPropertyDescriptor(Cube_dccPackage.Literals.FOLDER__DESCRIPTION, Cube_dccPackage.Literals.FOLDER__IMAGE);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The list is built once, on the first call: super fills the inherited features before
		// items is appended, and later calls return the same list.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(Cube_dccPackage.Literals.FOLDER__ITEMS);
		}
		return childrenFeatures;
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors.add(createChildParameter(Cube_dccPackage.Literals.FOLDER__ITEMS, Cube_dccFactory.eINSTANCE.createDecoder()));
		// Offering a folder as an item lets folders nest.
		newChildDescriptors.add(createChildParameter(Cube_dccPackage.Literals.FOLDER__ITEMS, Cube_dccFactory.eINSTANCE.createFolder()));
	}

}
