/*
 * Reuses the DCC factory's per-class caching, type check and disposal for the sprog package,
 * changing only how providers are made: every class gets a CommandStationSPROG2ItemProvider.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.provider;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.Cube_dccItemProviderAdapterFactory;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

public class SprogItemProviderAdapterFactory extends Cube_dccItemProviderAdapterFactory {
	public SprogItemProviderAdapterFactory() {
		super(SprogPackage.eINSTANCE);
	}

	// the package has one class
	@Override
	protected ItemProviderAdapter createItemProvider(EClass eClass) {
		return new CommandStationSPROG2ItemProvider(this);
	}

}
