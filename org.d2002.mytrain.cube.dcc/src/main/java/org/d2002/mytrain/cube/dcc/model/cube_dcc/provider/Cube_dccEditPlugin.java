package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainEditPlugin;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

// The texts (plugin.properties) and icons of the bundle of the instance's class, which EMF finds from that class,
// then those of the delegate
public class Cube_dccEditPlugin extends EMFPlugin {
	/**
	 * Built during class initialization, so MyTrainEditPlugin.INSTANCE must already exist when
	 * this class loads.
	 */
	public static final Cube_dccEditPlugin INSTANCE = new Cube_dccEditPlugin(MyTrainEditPlugin.INSTANCE);

	protected Cube_dccEditPlugin(ResourceLocator delegate) {
		super(new ResourceLocator[] { delegate });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}

}
