/*
 * Item provider for folder items: it keeps the identifiable item's property descriptors, adds the
 * name, and resolves its texts and icons through Cube_dccEditPlugin.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.IdentifiableItemItemProvider;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;

public class FolderItemItemProvider extends IdentifiableItemItemProvider {
	public FolderItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		// Calling super first puts the inherited descriptors before name.
		super.addPropertyDescriptors();
		addPropertyDescriptor(Cube_dccPackage.Literals.FOLDER_ITEM__NAME);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return Cube_dccEditPlugin.INSTANCE;
	}

}
