/*
 * Keeps an in-memory ObjectContainer whose objects list mirrors a list of descriptors, one per
 * open object file. loadObjects fills both lists from the folder, addObject appends to both, and
 * saveObjects and unloadObjects remove from both. The two lists must change together, since
 * getObjectCount reads only the model. Opening, closing and saving files are left to the base
 * class's openContainer, closeContainer and saveContainer.
 */
package org.d2002.mytrain.core.modelmanager.objectcontainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;

/**
 * <p>
 * A container keeping each object in a file of its own, &lt;database&gt;/&lt;path&gt;/&lt;id&gt;.xmi,
 * whose root {@link MultipleObjectContainerDescriptor} holds the object. An object
 * whose descriptor is marked deleted (or removed from it) is closed when saved, and its file
 * goes to the trash box.
 * </p>
 */
public class MultipleObjectContainer extends AbstractObjectContainer {

	// no initializers: the super constructor loads the objects before they would run
	private ObjectContainer model;

	private List<MultipleObjectContainerDescriptor> descriptors;

	protected MultipleObjectContainer(IConfigurationElement configurationElement) {
		super(configurationElement);
	}

	/**
	 * The container's path resolved under the database path: database D and path P give D/P, and
	 * every object file sits directly in it.
	 */
	private File getFolder() {
		return new File(getModelManager().getDatabasePath(), getPath());
	}

	private List<MultipleObjectContainerDescriptor> getDescriptors() {
		if (descriptors == null) {
			descriptors = new ArrayList<MultipleObjectContainerDescriptor>();
		}
		return descriptors;
	}

	@Override
	public ObjectContainer getModel() {
		// The same instance serves for the container's lifetime; unloadObjects empties it rather
		// than replacing it.
		if (model == null) {
			model = MyTrainFactory.eINSTANCE.createObjectContainer();
		}
		return model;
	}

	@Override
	protected void loadObjects() throws Exception {
		// Creating a missing folder first means listFiles gets a directory and does not return
		// null on a first run.
		getFolder().mkdirs();
		// listFiles gives no guaranteed order, so the order of the loaded objects depends on the
		// file system.
		for (File file : getFolder().listFiles()) {
			if (file.getName().endsWith(".xmi")) {
				MultipleObjectContainerDescriptor descriptor = (MultipleObjectContainerDescriptor) openContainer(
						URI.createFileURI(file.getAbsolutePath()), false, true);
				// A descriptor marked deleted, or one without an object, is closed at once and
				// never enters either list. The second closeContainer argument is true only when
				// the object is missing.
				if (descriptor.isDeleted() || descriptor.getObject() == null) {
					closeContainer(descriptor, descriptor.getObject() == null);
				} else {
					getDescriptors().add(descriptor);
					getModel().getObjects().add(descriptor.getObject());
				}
			}
		}
	}

	@Override
	protected void unloadObjects() throws Exception {
		// Closes each tracked file with false, unlike the true used for deleted objects in
		// saveObjects, then empties both lists.
		for (MultipleObjectContainerDescriptor descriptor : getDescriptors()) {
			closeContainer(descriptor, false);
		}
		getDescriptors().clear();
		getModel().getObjects().clear();
	}

	@Override
	protected ObjectContainerDescriptor createObjectContainerDescriptor() {
		return MyTrainFactory.eINSTANCE.createMultipleObjectContainerDescriptor();
	}

	@Override
	public void saveObjects(IProgressMonitor monitor, boolean forced) {
		monitor.subTask("Sauvegarde de " + getDisplayName());
		// Iterates over an array copy because deleted descriptors are removed from the list inside
		// the loop, which would otherwise throw ConcurrentModificationException.
		for (MultipleObjectContainerDescriptor descriptor : getDescriptors().toArray(new MultipleObjectContainerDescriptor[0])) {
			if (descriptor.isDeleted() || descriptor.getObject() == null) {
				// its object has been deleted: to the trash box
				try {
					closeContainer(descriptor, true);
					// Removal happens only after closeContainer succeeds; on an exception the
					// descriptor stays in both lists and is tried again at the next save.
					getDescriptors().remove(descriptor);
					getModel().getObjects().remove(descriptor.getObject());
				} catch (Exception e) {
					// The failure is logged, not rethrown, so the remaining descriptors are still
					// handled.
					org.d2002.mytrain.core.Activator.logger.error("Unable to close " + descriptor.eResource().getURI(), e);
				}
			} else {
				// The forced flag is passed through unchanged for each live descriptor.
				saveContainer(descriptor, forced);
			}
		}
	}

	@Override
	public int getObjectCount() {
		return getModel().getObjects().size();
	}

	@Override
	public void addObject(IdentifiableItem eobject) throws Exception {
		// The file is named after the object's id, e.g. id 42 gives 42.xmi in the folder.
		MultipleObjectContainerDescriptor descriptor = (MultipleObjectContainerDescriptor) openContainer(
				URI.createFileURI(new File(getFolder(), eobject.getId() + ".xmi").getAbsolutePath()), true, true);
		descriptor.setObject(eobject);
		// Both lists are appended together so they stay in step.
		getDescriptors().add(descriptor);
		getModel().getObjects().add(eobject);
	}
}
