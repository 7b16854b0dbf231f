package org.d2002.mytrain.cube.sprog.model.sprog.provider;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.Cube_dccEditPlugin;

// The texts and icons of this bundle, then the DCC model's
public final class SprogEditPlugin extends Cube_dccEditPlugin {
	/**
	 * The only instance; the constructor is private.
	 */
	public static final SprogEditPlugin INSTANCE = new SprogEditPlugin();

	private SprogEditPlugin() {
		super(Cube_dccEditPlugin.INSTANCE);
	}

}
