/*
 * Holds the containers built from the extension registry and runs save, unload and trash sweeps
 * over them in list order. initialize must run first; before it, every other method sees an empty
 * list. uninitialize unloads each container and empties the list, so a later initialize builds
 * fresh ones. getObjectContainers returns the live list itself.
 */
package org.d2002.mytrain.core.modelmanager.objectcontainer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.modelmanager.ResourceManager;
import org.d2002.swt.job.JobAnyWhere;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * <p>
 * Builds the object containers contributed to the extension point
 * {@link IEMFObjectContainerContributor#EXTENSIONPOINTID} (attribute "class":
 * the {@link AbstractObjectContainer} subclass), saves them and sweeps their
 * trash boxes.
 * </p>
 */
public class ObjectContainerManager {

	private List<AbstractObjectContainer> objectContainers = new ArrayList<AbstractObjectContainer>();

	public void initialize(ResourceManager resourceManager) {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(
				IEMFObjectContainerContributor.EXTENSIONPOINTID)) {
			try {
				// The class is loaded through the contributing bundle and must declare a
				// constructor taking the IConfigurationElement; without one,
				// getDeclaredConstructor throws and the catch logs it.
				Constructor<?> constructor = Platform.getBundle(element.getContributor().getName())
						.loadClass(element.getAttribute("class")).getDeclaredConstructor(IConfigurationElement.class);
				// Allows a non-public constructor, such as the protected one of
				// MultipleObjectContainer.
				constructor.setAccessible(true);
				// The constructor loads the container's objects, so a loading failure is also
				// caught below, and that container is left out of the list.
				objectContainers.add((AbstractObjectContainer) constructor.newInstance(element));
			} catch (Exception e) {
				// A failing contribution is skipped without stopping the others; the message uses
				// its name attribute.
				Activator.logger.error("Unable to build object container " + element.getAttribute("name"), e);
			}
		}
	}

	public void uninitialize() throws Exception {
		for (AbstractObjectContainer objectContainer : objectContainers) {
			// An exception from one container stops the loop and propagates before clear, leaving
			// the list as it was.
			objectContainer.unloadObjects();
		}
		objectContainers.clear();
	}

	public List<AbstractObjectContainer> getObjectContainers() {
		return objectContainers;
	}

	/**
	 * @return the container of that name, or null
	 */
	public AbstractObjectContainer getObjectContainer(String name) {
		for (AbstractObjectContainer objectContainer : objectContainers) {
			// Names are compared exactly, and the first match in contribution order wins.
			if (objectContainer.getName().equals(name)) {
				return objectContainer;
			}
		}
		return null;
	}

	public IStatus save(IProgressMonitor monitor, boolean forced) {
		// One unit of work per container, matching the worked(1) after each one.
		monitor.beginTask("Sauvegarde des conteneurs d'objets", objectContainers.size());
		for (AbstractObjectContainer objectContainer : objectContainers) {
			objectContainer.saveObjects(monitor, forced);
			monitor.worked(1);
		}
		// OK is returned whenever the loop completes; this method builds no error status of its
		// own.
		return Status.OK_STATUS;
	}

	/**
	 * Saves all, then deletes the files of the objects marked deleted, after
	 * the user's confirmation unless silent.
	 */
	public IStatus sweepTrashBox(IProgressMonitor monitor, boolean silent) throws Exception {
		// Saving first lets each container close its deleted objects before the sweep; the same
		// monitor's task is begun again below.
		save(monitor, false);
		if (!silent) {
			// Concatenates each container's summary in list order for the confirmation text.
			String summary = "";
			for (AbstractObjectContainer objectContainer : objectContainers) {
				summary += objectContainer.toSummaryString();
			}
			// A refusal returns CANCEL_STATUS without sweeping, although the save above has
			// already run.
			if (!JobAnyWhere.openConfirm(monitor, "Vidage de la corbeille", summary + "\nSupprimer définitivement les objets effacés ?")) {
				return Status.CANCEL_STATUS;
			}
		}
		monitor.beginTask("Vidage de la corbeille", objectContainers.size());
		for (AbstractObjectContainer objectContainer : objectContainers) {
			objectContainer.sweepTrashBox(monitor);
			monitor.worked(1);
		}
		return Status.OK_STATUS;
	}
}
