/*
 * Lazy singleton giving access to the command stations and decoders held in two named object
 * containers of the model manager. Each lookup walks the whole content tree of its container again
 * and returns a new list, so nothing is cached and results follow the current model. The active
 * station is found by its status, and activating a station first deactivates the one currently
 * found active. Controllers for model objects come from the factory manager.
 */
package org.d2002.mytrain.cube.dcc.controller.commandstation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The command stations and decoders of the database, and the single active command station.
 */
public class CommandStationManager {

	/** name of the object container of the decoders */
	public static final String DECODER_CONTAINER = "org.d2002.mytrain.cube.dcc.decoders";

	/** name of the object container of the command stations */
	public static final String COMMAND_STATION_CONTAINER = "org.d2002.mytrain.cube.dcc.commandstations";

	private static CommandStationManager instance;

	public static CommandStationManager getInstance() {
		if (instance == null) {
			instance = new CommandStationManager();
		}
		return instance;
	}

	private AbstractObjectContainer getContainer(String name) {
		return ModelManager.getInstance().getResourceManager().getObjectContainerManager().getObjectContainer(name);
	}

	/**
	 * @return a new list of the objects of the given type in the container (folders included)
	 */
	private <T> List<T> getObjects(String containerName, Class<T> type) {
		List<T> list = new ArrayList<T>();
		// getAllContents with true resolves proxies and visits nested contents, so objects inside
		// folders are found too; objects of other types are skipped.
		for (Iterator<?> iterator = EcoreUtil.getAllContents(getContainer(containerName).getModel().getObjects(), true); iterator.hasNext();) {
			Object object = iterator.next();
			if (type.isInstance(object)) {
				list.add(type.cast(object));
			}
		}
		return list;
	}

	public <C> C getController(EObject model) {
		return FactoryManager.getInstance().getController(model, true);
	}

	/**
	 * Activates the command station, after deactivating the active one
	 */
	public void activateCommandStation(IProgressMonitor monitor, AbstractCommandStationController<?> controller) {
		ICommandStationController<?> active = getActiveCommandStationController();
		// Activating the station that is already active skips the deactivation, but activate is
		// still called on it.
		if (active != null && active != controller) {
			active.deactivate(monitor);
		}
		controller.activate(monitor);
	}

	/**
	 * @return the command station that is activated, or null
	 */
	public CommandStation getActiveCommandStation() {
		for (CommandStation commandStation : getObjects(COMMAND_STATION_CONTAINER, CommandStation.class)) {
			// Any status other than DEACTIVATED or ACTIVATING counts as active; the first such
			// station in container order is returned.
			if (!commandStation.getStatus().equals(CommandStationStatus.DEACTIVATED)
					&& !commandStation.getStatus().equals(CommandStationStatus.ACTIVATING)) {
				return commandStation;
			}
		}
		return null;
	}

	public ICommandStationController<?> getActiveCommandStationController() {
		CommandStation commandStation = getActiveCommandStation();
		return commandStation == null ? null : this.<ICommandStationController<?>> getController(commandStation);
	}

	public List<Decoder> getDecoderList() {
		return getObjects(DECODER_CONTAINER, Decoder.class);
	}

	public List<Decoder> getDecoderByAddress(String address) {
		List<Decoder> list = new ArrayList<Decoder>();
		for (Decoder decoder : getDecoderList()) {
			// A null address argument throws NullPointerException here, while decoders whose
			// address is null never match. Every match is returned: two decoders at "3" give a
			// list of two.
			if (address.equals(decoder.getAddress())) {
				list.add(decoder);
			}
		}
		return list;
	}

	public void addDecoderToDatabase(Decoder decoder) throws Exception {
		getContainer(DECODER_CONTAINER).addObject(decoder);
	}
}
