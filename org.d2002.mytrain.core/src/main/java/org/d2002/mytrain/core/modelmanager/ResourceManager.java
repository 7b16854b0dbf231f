/*
 * Runs the life cycle of the model's storage. initialize creates the external resource and object
 * container managers, registers the archive download handler under RAP, and tells listeners.
 * uninitialize tears these down in the reverse order and tells listeners again. save goes through
 * both managers in turn, while openResource, saveResource and closeResource act on single
 * resources in the shared editing domain's resource set. A full export opens the archive handler's
 * URL, and an import overwrite replaces the database folder from a zip by uninitializing,
 * deleting, unpacking and initializing again.
 */
package org.d2002.mytrain.core.modelmanager;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.zip.ZipInputStream;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.ExternalResourceManager;
import org.d2002.mytrain.core.modelmanager.objectcontainer.ObjectContainerManager;
import org.d2002.swt.job.IShellRunnableWithException;
import org.d2002.swt.job.JobAnyWhere;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.PersistentEventNotifier;
import org.d2002.util.misc.ZipHelper;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.UrlLauncher;
import org.eclipse.swt.widgets.Shell;

/**
 * Manages the model resources: initializes the external resource and
 * object container managers, opens, saves and closes resources, and
 * exports or imports the whole database.
 */
public class ResourceManager extends PersistentEventNotifier<ResourceManagerListener> {

	/**
	 * Always goes through the singleton; there is no reference of its own to a ModelManager.
	 */
	public ModelManager getModelManager() {
		return ModelManager.getInstance();
	}
	
	/**
	 * to manage the external resource. 
	 */
	private ExternalResourceManager externalResourceManager;
	
	/**
	 * to manage the object container resource.
	 */
	private ObjectContainerManager objectContainerManager;
	
	/**
	 * Set only under RAP; outside RAP it stays null and getArchiveServiceHandler returns null.
	 */
	private ArchiveServiceHandler archiveServiceHandler;
	/**
	 * Creates and initializes the managers, registers the archive
	 * service handler under RAP and notifies the listeners.
	 */
	void initialize() {     
		// The external resource manager is set up before the object container manager;
		// uninitialize releases them in the opposite order.
		externalResourceManager = new ExternalResourceManager();
		externalResourceManager.initialize(this);

		objectContainerManager = new ObjectContainerManager();
		objectContainerManager.initialize(this);
		
		// RAP Service handler registration stuff
		if (CrossPlatformHelper.isRAP()) {
			archiveServiceHandler = new ArchiveServiceHandler();
			archiveServiceHandler.register();
		}

		//inform listener that this object manager is initalized and operationnal
		notifyOnInitialize ();
	}

	/**
	 * call to uninstall the resource management
	 * @throws Exception
	 */
	public void uninitialize() throws Exception { 
		//uninstalle hte resource mangement
		objectContainerManager.uninitialize();
		// Runs after the object container manager has been released, which reverses the order used
		// in initialize.
		externalResourceManager.uninitialize();
		
		// RAP Service handler un registration stuff
		if (CrossPlatformHelper.isRAP()) {
			archiveServiceHandler.unregister();
		}

		// Once cleared, save, sweepTrashBox and the manager getters need initialize to run again;
		// importDatabase does exactly that.
		objectContainerManager = null;
		externalResourceManager = null;
		//inform the listeners that this object will no longuer be operational
		notifyOnUninitialize();
	}

	@Override
	public void addListener(ResourceManagerListener listener) {
		super.addListener(listener);
	}

	@Override
	public void removeListener(ResourceManagerListener listener) {
		super.removeListener(listener);
	}

	/**
	 * The object container is saved first. If its result is not Status.OK_STATUS, external
	 * resources are not saved and that status is returned. The time taken is logged either way.
	 * With silent false, a success or failure dialog follows.
	 */
	public IStatus save (IProgressMonitor monitor, boolean forced, boolean silent) {
		// A monitor is required; callers with no progress to show pass a NullProgressMonitor, as
		// ArchiveServiceHandler does.
		Assert.isNotNull(monitor);
		long startTS = System.currentTimeMillis();
			
		IStatus res = objectContainerManager.save(monitor, forced);
		if (res.equals(Status.OK_STATUS)) {
			res = externalResourceManager.save(monitor, forced);
		}
		Activator.logger.ok(
				"Model saved in "
						+(System.currentTimeMillis() - startTS)+" ms"
		);

		if (!silent) {
			if (res.equals(Status.OK_STATUS)) {
				JobAnyWhere.openInformation(monitor, "MyTrain", "Sauvergarde terminée");
			} else {
				JobAnyWhere.openError(monitor, "MyTrain", "Sauvergarde inachevée");
			}
		}
		return res;
	}

	public IStatus exportDatabase(IProgressMonitor monitor, boolean silent, Resource...resources) 
			throws Exception {
		// An empty resource list means a full export. The archive itself is built later, when the
		// browser requests the URL and ArchiveServiceHandler.serviceProcess saves and zips the
		// database. The status of the trash box sweep is not checked, and the silent argument is
		// not used.
		if (resources.length==0) {
			// Save all and perform trash box sweeping
			sweepTrashBox(monitor, true);
			JobAnyWhere.syncExec(
					monitor, 
					new IShellRunnableWithException() {	
						@Override
						public void run(Shell shell) throws Exception {
							// The archive handler is created only under RAP, which this branch
							// relies on when it builds the URL and opens it through the RWT
							// client's UrlLauncher.
							String url = ModelManager.getInstance().getResourceManager().getArchiveServiceHandler().getURL();
							UrlLauncher launcher = RWT.getClient().getService( UrlLauncher.class );
							launcher.openURL(url );								
						}
					}
			);				
			return Status.OK_STATUS;
		} else {// Partial export
			JobAnyWhere.openError(
					monitor, 
					"Export partiel des données", 
					"Export partiel non implementé dans cette version"
			);
			// Any non-empty resource list only shows the error and returns CANCEL_STATUS.
			return Status.CANCEL_STATUS;
		}
	}
	
	public IStatus sweepTrashBox (IProgressMonitor monitor, boolean silent) 
			throws Exception {
		// The status is returned unchanged; an OK result triggers nothing more here.
		IStatus res = objectContainerManager.sweepTrashBox(monitor, silent);
		if (res.equals(Status.OK_STATUS)) {
			// NOP
			;
		} 
		return res;
	}

	/**
	 * Only overwrite is supported. The order is confirm, uninitialize, delete the folder, unpack
	 * the archive, then initialize again, so the managers are recreated only over the restored
	 * files. An exception thrown after uninitialize leaves the managers cleared.
	 */
	public IStatus importDatabase(IProgressMonitor monitor, final File archive, boolean silent, boolean overwrite) 
			throws Exception {
		if (overwrite) {
			if (!silent) {
				if (!JobAnyWhere.openConfirm(
						monitor, 
						"Restoration des données", 
						"Toute vos données actuelles vont être éffacées. Voulez-vous continuer"
				)) {
					JobAnyWhere.openWarning(
							monitor, 
							"Restoration des données", 
							"Restoration des données annulée par l'utilisateur"
					);
					return Status.CANCEL_STATUS;
				}
			}
			// close model
			monitor.beginTask("Fermeture du gestionnaire de resources", IProgressMonitor.UNKNOWN);
			
			JobAnyWhere.syncExec(monitor,
					new IShellRunnableWithException() {
						@Override
						public void run(Shell shell) throws Exception {
							uninitialize();
						}
					}
			);
			//now delete database path
			monitor.beginTask("Supression des données existantes", IProgressMonitor.UNKNOWN);
			try {
				Misc.deleteFile(ModelManager.getInstance().getDatabasePath());
			} catch (Exception e) {
				// nothing to delete is no failure, a database left in part is
				if (ModelManager.getInstance().getDatabasePath().exists())
					throw e;
				e.printStackTrace();
			}
			monitor.beginTask("Import des données", IProgressMonitor.UNKNOWN);
			// The archive is unpacked into the same database folder that ArchiveServiceHandler
			// zips.
			FileInputStream fis = new FileInputStream(archive);
			ZipInputStream zis = new ZipInputStream(fis);
			ZipHelper.unzipFile (
					monitor, 
					ModelManager.getInstance().getDatabasePath(), 
					zis
			);
			//reopen model
			monitor.beginTask("Reouverture du gestionnaire de resources", IProgressMonitor.UNKNOWN);
			JobAnyWhere.syncExec(monitor,
					new IShellRunnableWithException() {
						@Override
						public void run(Shell shell) throws Exception {
							// Recreates both managers, registers the archive handler again under
							// RAP and fires onInitialize.
							initialize();
						}
					}
			);
			if (!silent) {
				JobAnyWhere.openInformation(
						monitor, 
						"Export ...", 
						"Import terminé avec succes"
				);
			}
			return Status.OK_STATUS;
		} else {
			JobAnyWhere.openError(
					monitor, 
					"Import partiel des données", 
					"Import partiel non implementé dans cette version"
			);
			// Without overwrite, the method shows the error and returns CANCEL_STATUS without
			// touching the database.
			return Status.CANCEL_STATUS;
		}
	}
	
	/**
	 * @return the objectContainerManager
	 */
	public ObjectContainerManager getObjectContainerManager() {
		return objectContainerManager;
	}

	/**
	 * @return the externalResourceManager
	 */
	public ExternalResourceManager getExternalResourceManager() {
		return externalResourceManager;
	}

	public ArchiveServiceHandler getArchiveServiceHandler() {
		return archiveServiceHandler;
	}

	/**
	 * The URI must map to a file, since its parent folder is created before loading. If loading
	 * fails, the exception is rethrown unless createIfNotExisting is true, in which case an empty
	 * resource is created in its place. If the URI is already in the resource set, the same
	 * resource is returned and the finalize pass runs over it again.
	 */
	public Resource openResource(org.eclipse.emf.common.util.URI uri, boolean createIfNotExisting) 
			throws Exception {
		Resource resource = null;
		try {
			System.out.println("open resource "+uri);
			//make parent folder if don't exist
			File file = new File(uri.toFileString());
			file.getParentFile().mkdirs();
			resource = getModelManager().getEditingDomain().
					getResourceSet().getResource(
							uri, 
							true
					);
		} catch (Exception e) {
			if (createIfNotExisting) {
				System.out.println("create resource "+uri);
				// drop the resource that failed to load, which would be found again by its URI
				getModelManager().getEditingDomain().getResourceSet().getResources().remove(
						getModelManager().getEditingDomain().getResourceSet().getResource(uri, false));
				resource = getModelManager().getEditingDomain().
						getResourceSet().createResource(
								uri
						);
			} else {
				throw e;
			}
		}
		
		// recursively finalize loading
		TreeIterator<EObject> i = resource.getAllContents();
		while (i.hasNext()) {
			EObject eObject = i.next();
			if (eObject instanceof EObjectLoadFinalize) {
				((EObjectLoadFinalize)eObject).eLoadFinalize();
			}
		}		
		// Modification tracking is turned on only after the finalize pass, so changes made by
		// eLoadFinalize on a first open are not tracked; saveResource depends on isModified.
		resource.setTrackingModification(true);
		System.out.println("    -loaded:"+resource.isLoaded());
		System.out.println("    -tracking:"+resource.isTrackingModification());
		return resource;
	}

	/**
	 * Returns true only when a save actually happened. It returns false when the resource is not
	 * in the resource set, when it is unmodified and not forced, or when saving throws; errors are
	 * printed, not rethrown.
	 */
	public boolean saveResource(Resource resource, boolean forced) {
		try {
			System.out.println("save resource "+resource.getURI());
			if (!getModelManager().getEditingDomain().
					getResourceSet().getResources().contains(resource)) {
				throw new Exception("Resource not contained in the list of open ones");
			}
			if (resource.isModified() || forced) {
				System.out.println(
						"    -readonly:"
								+getModelManager().getEditingDomain().
								getResourceToReadOnlyMap().get(resource)
				);
				System.out.println("    -loaded:"+resource.isLoaded());
				System.out.println("    -modified:"+(forced ? "forced" : resource.isModified()));
				System.out.println("    -tracking:"+resource.isTrackingModification());
				resource.save(Collections.EMPTY_MAP);
				System.out.println("    -save:completed");
				return true;
			} else {
				System.out.println("    -save:canceled (no modification)");
				return false;
			}
		} catch (Exception e) {
			System.out.println("    -saved:error "+e.getMessage());
			return false;
		}
	}
	
	/**
	 * Throws if the resource is not open. Otherwise it only removes the resource from the resource
	 * set, so a later openResource on the same URI loads it afresh.
	 */
	public void closeResource(Resource resource) throws Exception {
		System.out.println("close resource "+resource.getURI());
		if (!getModelManager().getEditingDomain().
				getResourceSet().getResources().contains(resource)) {
			throw new Exception("Resource not contained in the list of open ones");
		}
		System.out.println(
				"    -readonly:"
						+getModelManager().getEditingDomain().
						getResourceToReadOnlyMap().get(resource)
		);
		getModelManager().getEditingDomain().getResourceSet().
				getResources().remove(resource);
		System.out.println("    closed:done");
	}
	
	private void notifyOnInitialize() {
		// The event name matches ResourceManagerListener.onInitialize, which takes no arguments.
		notifyEvent("onInitialize", new Object[0]);
	}
		
	private void notifyOnUninitialize() {
		// The event name matches ResourceManagerListener.onUninitialize, which takes no arguments.
		notifyEvent("onUninitialize", new Object[0]);
	}

}
