/*
 * Item provider for SPROG2 stations: it keeps the command station's property descriptors, appends
 * host and port, and resolves texts and icons through SprogEditPlugin, which is built over the DCC
 * edit plugin.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.provider;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.CommandStationItemProvider;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;

public class CommandStationSPROG2ItemProvider extends CommandStationItemProvider {
	public CommandStationSPROG2ItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected void addPropertyDescriptors() {
		super.addPropertyDescriptors();
		addPropertyDescriptor(SprogPackage.Literals.COMMAND_STATION_SPROG2__HOST, SprogPackage.Literals.COMMAND_STATION_SPROG2__PORT);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return SprogEditPlugin.INSTANCE;
	}

}
