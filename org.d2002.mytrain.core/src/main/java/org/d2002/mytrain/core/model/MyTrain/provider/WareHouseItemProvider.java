/*
 * Item provider for warehouses, which extends the base directly, so there is no id property, only
 * the name.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class WareHouseItemProvider extends MyTrainItemProvider {
	public WareHouseItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		addPropertyDescriptor(MyTrainPackage.Literals.WARE_HOUSE__NAME);
	}

}
