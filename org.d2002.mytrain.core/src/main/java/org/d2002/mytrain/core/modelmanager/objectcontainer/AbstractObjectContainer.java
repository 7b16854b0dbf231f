package org.d2002.mytrain.core.modelmanager.objectcontainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.d2002.crossplatform.eclipse.swt.widgets.DisplayHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.ResourceManager;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * <p>
 * A {@link AbstractObjectContainer} is a container of ecore EMF IdentifiableItem
 * element.
 * </p>
 * 
 */
public abstract class AbstractObjectContainer {

	/**
	 * Identificator of the container.
	 */
	protected String name;

	/**
	 * The displayed name of this container.
	 */
	protected String displayName;

	/**
	 * The root path of this container.
	 */
	protected String path;

	/**
	 * A image. There will have one image per container.
	 */
	protected Image image;

	/**
	 * A image resized to 16x16. There will have one image16 per container.
	 */
	protected Image image16;

	/**
	 * The Contributor that knwos how to add some options corresponding of the
	 * conainer content object.
	 * 
	 */
	protected IEMFObjectContainerContributor contributor;

	/**
	 * Indication of the number of readResources load during this session.
	 */
	private int readResources = 0;

	/**
	 * List of URI to process during an empty TrashBox operation
	 */
	private List<URI> uriInTrashBoxList = new ArrayList<URI>();

	/**
	 * This constructor calls the abstract loadObjects and getModel. It runs before the subclass's
	 * field initializers, so those methods must not rely on fields the subclass initializes.
	 */
	protected AbstractObjectContainer(
			IConfigurationElement configurationElement) {

		// initialize one per conainer value
		name = configurationElement.getAttribute("name");
		// When displayName is absent it is null, and getDisplayName then falls back to name.
		displayName = configurationElement.getAttribute("displayName");
		path = configurationElement.getAttribute("path");
		
		// create the image
		DisplayHelper.addPostCreationJob(new Runnable() {
			// Image creation is deferred until the display exists. Until then, or if creation
			// fails, image stays null and getImage16 returns null.
			@Override
			public void run() {
				try {
					ImageDescriptor descriptor = AbstractUIPlugin
							.imageDescriptorFromPlugin(configurationElement
									.getContributor().getName(),
									configurationElement.getAttribute("image"));
					image = descriptor.createImage();
				} catch (Exception e) {
					Activator.logger.warn(
							"Unable to create object container "
									+ getName()
									+ " image "
									+ configurationElement
											.getAttribute("image"), e);
				}
			}
		});

		// create the contributor
		try {
			// If creation fails, contributor stays null; contributeToMenu checks for that.
			contributor = (IEMFObjectContainerContributor) configurationElement
					.createExecutableExtension("contributor");
		} catch (Exception e) {
			Activator
					.logger
					.error("Unable to create contributor for object container "
							+ name, e);
		}

		// load the objects
		try {
			// Load failures are only logged, so getModel below is still called on a partly loaded
			// container.
			loadObjects();
		} catch (Exception e) {
			Activator.logger.error("Unable to load objects for container "
							+ name, e);
		}

		// register the name and the controller of the model
		getModel().setName(displayName);
		getModel().setController(this);
		
	}

	/**
	 * <p>
	 * Return a summary of the current state of this
	 * {@link AbstractObjectContainer}
	 * </p>
	 * 
	 * @return a String that represents a summary of the current state of this
	 *         {@link AbstractObjectContainer}.
	 */
	public String toSummaryString() {
		String summary = ">> OBJECT CONTAINERS SUMMARY\n";
		summary += String.format("    - name: %s\n", getName());
		summary += String.format("    - loaded objects: %d\n", getObjectCount());
		summary += String.format("    - read objects: %d\n",
				getReadResources());
		summary += String.format("    - deleted objects: %d\n",
				getURIInTrashBox().length);
		return summary;
	}

	/**
	 * Return the modelManager singleton from {@link ModelManager#getInstance()}
	 * .
	 */
	public ModelManager getModelManager() {
		return ModelManager.getInstance();
	}

	/**
	 * Return the resourceManager of the {@link ModelManager}.
	 */
	public ResourceManager getResourceManager() {
		return getModelManager().getResourceManager();
	}

	/**
	 * Return the objectContainerManager of the {@link ResourceManager}.
	 */
	public ObjectContainerManager getObjectContainerManager() {
		return getModelManager().getResourceManager()
				.getObjectContainerManager();
	}

	/**
	 * @return the identificator of the container.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return The root path of this container.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @return the displayed name of this container.
	 */
	public String getDisplayName() {
		return displayName == null ? name : displayName;
	}

	/**
	 * @return the image of this container.
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * @return the image of this container in a cached 16x16 resolution.
	 */
	public Image getImage16() {
		// The 16x16 copy is made once and cached. While image is null, null is returned and the
		// copy is attempted again on the next call.
		if (image16 == null && image != null) {
			image16 = new Image(image.getDevice(), image.getImageData()
					.scaledTo(16, 16));
		}
		return image16;
	}

	/**
	 * @return the current Author identificator
	 */
	private String getCurrentAuthor() {
		return "unknown, not implemented";
	}

	/**
	 * <p>
	 * Indicate the number of Resource that have been read during this session.
	 * </p>
	 */
	public int getReadResources() {
		return readResources;
	}

	/**
	 * Load all the resource that are in the container
	 * 
	 * @throws Exception
	 */
	protected abstract void loadObjects() throws Exception;

	/**
	 * Unload all the resource that are in the container
	 * 
	 * @throws Exception
	 */
	protected abstract void unloadObjects() throws Exception;

	/**
	 * <p>
	 * return a new instance of the {@link ObjectContainerDescriptor} that shall
	 * be contained in the {@link Resource} corresponding to this
	 * {@link AbstractObjectContainer}.
	 * </p>
	 */
	protected abstract ObjectContainerDescriptor createObjectContainerDescriptor();

	/**
	 * Save the content of this container
	 */
	public abstract void saveObjects(IProgressMonitor monitor, boolean forced);

	/**
	 * @return the numbers of object contained in the container
	 */
	public abstract int getObjectCount();

	/**
	 * Add an IdentifiableItem to the container
	 */
	public abstract void addObject(IdentifiableItem eobject) throws Exception;

	/**
	 * @return the model of this container
	 */
	public abstract ObjectContainer getModel();

	/**
	 * @return the ObjectContainerDescriptor contained in the EResource ofthis
	 *         EObject.
	 */
	public ObjectContainerDescriptor getOrCreateObjectContainerDescriptor(
			EObject eObject) {
		// A detached object has no resource, which gives null.
		return getOrCreateObjectContainerDescriptor(eObject.eResource());
	}

	/**
	 * @return the ObjectContainerDescriptor contained in this EResource.
	 */
	public ObjectContainerDescriptor getOrCreateObjectContainerDescriptor(
			Resource resource) {

		// returns null if resource is null
		if (resource == null) {
			return null;
		}

		// analyse the EResource Content to get or create the ObjectContainerDescriptor
		Assert.isTrue(resource.getContents().size() <= 1, "Only one container per resource [uri="
				+ resource.getURI() + "]");
		ObjectContainerDescriptor descriptor = null;
		if (resource.getContents().size() == 0) {
			// Create the root descriptor element
			descriptor = createObjectContainerDescriptor();
			descriptor.setAuthor(getCurrentAuthor());
			descriptor.setVersion(0);
			descriptor.setCreation(new Date());
			descriptor.setDeleted(false);
			resource.getContents().add(descriptor);
		} else {
			Assert.isTrue(
					resource.getContents().get(0) instanceof ObjectContainerDescriptor,
					"Resource root element shall be a ObjectContainerDescriptor [uri="
							+ resource.getURI() + "]");
			descriptor = (ObjectContainerDescriptor) resource.getContents()
					.get(0);
		}
		return descriptor;
	}

	/**
	 * <p>
	 * Open the content of the URI.
	 * </p>
	 * 
	 * @param uri
	 *            the resource that shall be opened.
	 * @param createIfNotExisting
	 *            indicate if the Resource shall be created if not existing.
	 * @param deleteWhenEmpty
	 *            indicate if the Resource shall be deleted if empty.
	 * @throws Exception
	 */
	protected ObjectContainerDescriptor openContainer(URI uri,
			boolean createIfNotExisting, boolean deleteWhenEmpty)
			throws Exception {
		Resource resource = getResourceManager().openResource(uri,
				createIfNotExisting);
		ObjectContainerDescriptor descriptor = getOrCreateObjectContainerDescriptor(resource);
		System.out.println("    -author:" + descriptor.getAuthor());
		System.out.println("    -creation:" + descriptor.getCreation());
		System.out.println("    -modification:" + descriptor.getModification());
		System.out.println("    -version:" + descriptor.getVersion());
		System.out.println("    -deleted:" + descriptor.isDeleted());
		System.out.println("    -deleteWhenEmpty: " + deleteWhenEmpty);

		// indicate a new read resource
		readResources++;

		// Returns the container descriptor
		return descriptor;
	}

	/**
	 * <p>
	 * Save the resource corresponding the the descriptor.
	 * </p>
	 */
	protected void saveContainer(ObjectContainerDescriptor descriptor,
			boolean forced) {

		// update the descriptor metadata if the resource is really going to be
		// saved
		if (descriptor.eResource().isModified()
				|| descriptor.eResource().isTrackingModification() == false
				|| forced) {
			descriptor.setVersion(descriptor.getVersion() + 1);
			descriptor.setModification(new Date());
			descriptor.setAuthor(getCurrentAuthor());

		}

		// save the resource
		if (getResourceManager().saveResource(descriptor.eResource(), forced)) {
			System.out.println("    -author:" + descriptor.getAuthor());
			System.out.println("    -creation:" + descriptor.getCreation());
			System.out.println("    -modification:"
					+ descriptor.getModification());
			System.out.println("    -version:" + descriptor.getVersion());
			System.out.println("    -deleted:" + descriptor.isDeleted());
		}
	}

	/**
	 * <p>
	 * Close the resource, first marking it as deleted and saving it if
	 * requested.
	 * </p>
	 * 
	 * @param descriptor
	 *            descriptor of the resource to close.
	 * @param delete
	 *            indicate if we also set the descriptor delete attribute to
	 *            true.
	 * @throws Exception
	 */
	protected void closeContainer(ObjectContainerDescriptor descriptor,
			boolean delete) throws Exception {

		// mark the resource as deleted and save it
		if (delete) {
			// The deleted flag is saved before closing, so the file on disk records the deletion.
			descriptor.setDeleted(true);
			getResourceManager().saveResource(descriptor.eResource(), false);
		}

		// if it has been deleted, then add the corresponding URI to the
		// trashContainer
		if (descriptor.isDeleted()) {
			// A descriptor loaded already marked as deleted also goes to the trash box. The URI is
			// taken before the resource is closed.
			uriInTrashBoxList.add(descriptor.eResource().getURI());
		}

		// Close the resource
		getResourceManager().closeResource(descriptor.eResource());

		// print the resource informations
		if (delete || descriptor.isDeleted() == false) {
			System.out.println("    -author:" + descriptor.getAuthor());
			System.out.println("    -creation:" + descriptor.getCreation());
			System.out.println("    -modification:"
					+ descriptor.getModification());
			System.out.println("    -version:" + descriptor.getVersion());
			System.out.println("    -deleted:" + descriptor.isDeleted());
		}
	}

	/**
	 * <p>
	 * Contribute the current options to the provided menuManager.
	 * </p>
	 * 
	 * @param manager
	 */
	public void contributeToMenu(IMenuManager manager) {
		if (contributor != null) {
			contributor.contributeToMenu(manager, this);
		}
	}

	/**
	 * <p>
	 * return the list of URI of deleted containers put in TrashBox and not yet
	 * swept.
	 * </p>
	 */
	public URI[] getURIInTrashBox() {
		// Returns a copy, so callers cannot change the pending list.
		return uriInTrashBoxList.toArray(new URI[] {});
	}

	/**
	 * <p>
	 * Delete the physical files on the disk referred to by the URI in the
	 * TrashBox, then empty the TrashBox.
	 * </p>
	 * 
	 * @param monitor
	 * 
	 * @throws Exception
	 */
	public void sweepTrashBox(IProgressMonitor monitor) throws Exception {
		// A file that cannot be deleted and still exists stops the sweep with an exception and
		// leaves the list intact. Entries already removed are skipped on the next sweep because of
		// the exists() check.
		for (URI uri : uriInTrashBoxList) {
			File file = new File(uri.toFileString());
			monitor.subTask("Suppression du fichier " + file);
			try {
				// a file already deleted by an earlier sweep is done with
				if (file.delete() == false && file.exists()) {
					throw new Exception("Unable to delete file " + file);
				}
			} catch (Exception e) {
				throw e;
			}
		}
		// The list is cleared only after every file has been handled.
		uriInTrashBoxList.clear();
	}

}
