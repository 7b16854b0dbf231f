/*
 * Fills the menu of the command station container with one add action for each command station
 * model the registered factories create. Each action is labelled through the model manager's label
 * provider.
 */
package org.d2002.mytrain.cube.dcc.factory;

import java.util.List;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.d2002.mytrain.core.modelmanager.objectcontainer.IEMFObjectContainerContributor;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;

/**
 * The menu of the store of command stations: adds one of each kind the factories know.
 */
public class CommandStationContainerContributor implements IEMFObjectContainerContributor {

	@SuppressWarnings("unchecked")
	public void contributeToMenu(IMenuManager manager, final AbstractObjectContainer emfObjectContainer) {
		// Models are created when the menu is built. Each action holds the instance created here,
		// not a new one for each run.
		List<CommandStation> commandStations = FactoryManager.createModels(ICommandStationFactory.class);
		for (final CommandStation commandStation : commandStations) {
			manager.add(new Action("Ajouter : " + ModelManager.getInstance().getLabelProvider().getText(commandStation)) {
				@Override
				public void run() {
					try {
						emfObjectContainer.addObject(commandStation);
					} catch (Exception e) {
						// A failure to add is shown to the user in an error box instead of being
						// thrown out of the action.
						Activator.logger.openErrorBox(e);
					}
				}
			});
		}
	}
}
