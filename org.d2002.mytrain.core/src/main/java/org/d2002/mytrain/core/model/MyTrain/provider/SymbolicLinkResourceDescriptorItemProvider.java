/*
 * Item provider that shows the referred feature after the inherited id; calling super first keeps
 * the id at the top.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class SymbolicLinkResourceDescriptorItemProvider extends IdentifiableItemItemProvider {
	public SymbolicLinkResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		addPropertyDescriptor(MyTrainPackage.Literals.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED);
	}

}
