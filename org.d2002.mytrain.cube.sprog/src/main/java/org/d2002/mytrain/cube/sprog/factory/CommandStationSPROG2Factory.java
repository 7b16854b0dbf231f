/*
 * Connects the SPROG2 command station model to the rest of the application: it builds a new model
 * with default connection settings, the controller that runs it, an editor page that edits it, and
 * its context menu entries. The menu entries come from the controller that FactoryManager holds
 * for the model, so that controller must be obtainable before the menu is built.
 */
package org.d2002.mytrain.cube.sprog.factory;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationFactory;
import org.d2002.mytrain.cube.sprog.controller.commandstation.CommandStationSPROG2Controller;
import org.d2002.mytrain.cube.sprog.gui.emfformpages.CommandStationSPROG2FormPage;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchActionConstants;

/**
 * Factory class for the command station SPROG2
 */
public class CommandStationSPROG2Factory implements
		ICommandStationFactory<CommandStationSPROG2, CommandStationSPROG2Controller> {

	public boolean isClassSupported(Class<CommandStationSPROG2> clazz, boolean direct) {
		// Delegates the check to FactoryManager against CommandStationSPROG2, passing the direct
		// flag through unchanged.
		return FactoryManager.isClassSupported(CommandStationSPROG2.class, clazz, direct);
	}

	public void contributeToEMFObjectEditor(CommandStationSPROG2 model, EMFObjectEditor parent) throws Exception {
		CommandStationSPROG2FormPage frm1 = new CommandStationSPROG2FormPage(parent, "", "Informations SPROG 2");
		// The binder gets the model before the page is added to the editor.
		frm1.getBinder().setModel(model);
		parent.addPage(frm1);
	}

	public CommandStationSPROG2 createModel() throws Exception {
		// A new model is connected to localhost on port 2002 until the user edits these values.
		CommandStationSPROG2 newCS = SprogFactory.eINSTANCE.createCommandStationSPROG2();
		newCS.setHost("localhost");
		newCS.setPort(2002);
		return newCS;
	}

	public CommandStationSPROG2Controller createController(CommandStationSPROG2 model) throws Exception {
		return new CommandStationSPROG2Controller(model);
	}

	public void contributeToMenu(IMenuManager manager, CommandStationSPROG2 model) {
		CommandStationSPROG2Controller controller = FactoryManager.getInstance()
				.getController(model, true);
		// Eclipse's Assert throws if no controller was found, so the menu is never filled with
		// null actions.
		Assert.isNotNull(controller);
		// Each entry goes just before the edit group, so the items keep their call order:
		// activate, deactivate, power on, power off, separator, detect decoder.
		manager.insertBefore(IWorkbenchActionConstants.M_EDIT, controller
				.getAction(AbstractCommandStationController.ACTION_ACTIVATE));
		manager.insertBefore(IWorkbenchActionConstants.M_EDIT, controller
				.getAction(AbstractCommandStationController.ACTION_DEACTIVATE));
		manager.insertBefore(IWorkbenchActionConstants.M_EDIT, controller
				.getAction(AbstractCommandStationController.ACTION_POWERON));
		manager.insertBefore(IWorkbenchActionConstants.M_EDIT, controller
				.getAction(AbstractCommandStationController.ACTION_POWEROFF));
		manager.insertBefore(IWorkbenchActionConstants.M_EDIT, new Separator());
		manager.insertBefore(IWorkbenchActionConstants.M_EDIT, controller
				.getAction(AbstractCommandStationController.ACTION_DETECTDECODER));
	}

}
