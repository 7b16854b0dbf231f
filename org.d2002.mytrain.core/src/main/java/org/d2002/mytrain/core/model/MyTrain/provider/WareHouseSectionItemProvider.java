/*
 * Item provider adding nothing to its parent, so a section shows only its id.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

public class WareHouseSectionItemProvider extends ItemContentItemProvider {
	public WareHouseSectionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

}
