/*
 * Item provider that adds nothing of its own, so it shows only the inherited id property.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

public class ItemContentItemProvider extends IdentifiableItemItemProvider {
	public ItemContentItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

}
