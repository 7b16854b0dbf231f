package org.d2002.mytrain.cube.dcc.factory;

import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.d2002.mytrain.core.modelmanager.objectcontainer.IEMFObjectContainerContributor;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationController;
import org.d2002.swt.action.IActionProvider;
import org.eclipse.jface.action.IMenuManager;

/**
 * The menu of the store of decoders: a new decoder comes from the detection of
 * the one on the programming track of the active command station.
 */
public class DecoderContainerContributor implements IEMFObjectContainerContributor {

	public void contributeToMenu(IMenuManager manager, AbstractObjectContainer emfObjectContainer) {
		// With no active station, or with a controller that offers no actions, the menu gets no
		// entry.
		ICommandStationController<?> controller = CommandStationManager.getInstance().getActiveCommandStationController();
		if (controller instanceof IActionProvider) {
			manager.add(((IActionProvider) controller).getAction(AbstractCommandStationController.ACTION_DETECTDECODER));
		}
	}
}
