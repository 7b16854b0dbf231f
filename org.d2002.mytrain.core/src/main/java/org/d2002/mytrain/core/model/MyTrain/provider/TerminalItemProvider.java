/*
 * Item provider that lists the connection parameters feature after the inherited id; the super
 * call is what keeps the id in the list.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;

public class TerminalItemProvider extends IdentifiableItemItemProvider {
	public TerminalItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		addPropertyDescriptor(MyTrainPackage.Literals.TERMINAL__CONNECTION_PARAMETERS);
	}

}
