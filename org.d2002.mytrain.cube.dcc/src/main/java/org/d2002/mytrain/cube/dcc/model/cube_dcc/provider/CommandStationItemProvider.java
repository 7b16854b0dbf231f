/*
 * Gives the edit layer a command station's status, name and decoder-on-programming-track features
 * as property descriptors, added after those inherited from the identifiable item provider. Its
 * texts and icons come from the cube_dcc edit plugin.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.IdentifiableItemItemProvider;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;

public class CommandStationItemProvider extends IdentifiableItemItemProvider {
	public CommandStationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		addPropertyDescriptor(Cube_dccPackage.Literals.COMMAND_STATION__STATUS, Cube_dccPackage.Literals.COMMAND_STATION__NAME,
				Cube_dccPackage.Literals.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return Cube_dccEditPlugin.INSTANCE;
	}

}
