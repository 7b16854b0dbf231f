/*
 * Item provider whose property sheet shows only IDENTIFIABLE_ITEM__ID. Labels, icons, children and
 * notifications all come from MyTrainItemProvider. The subclasses shown here call super first, so
 * the id always comes before their own properties.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class IdentifiableItemItemProvider extends MyTrainItemProvider {
	public IdentifiableItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		addPropertyDescriptor(MyTrainPackage.Literals.IDENTIFIABLE_ITEM__ID);
	}

}
