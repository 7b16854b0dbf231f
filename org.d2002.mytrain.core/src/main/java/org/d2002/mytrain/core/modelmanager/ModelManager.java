/*
 * Keeps the one shared ModelManager that the model code reaches through getInstance. The first
 * call creates the database folder under the user's home, builds the EMF editing domain, and then
 * creates and initializes the ResourceManager. The editing domain combines the adapter factories
 * registered with EMF Edit, the resource and reflective item provider factories, one command stack
 * and a resource-to-read-only map. The label provider and the property sheet pages are built on
 * that same adapter factory.
 */
package org.d2002.mytrain.core.modelmanager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.emf.propertyview.CustomizableAdapterFactoryContentProvider;
import org.d2002.emf.propertyview.DatePropertyCellEditor;
import org.d2002.emf.propertyview.ImagePropertyCellEditor;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.ecore.plugin.RegistryReader;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.IActionBars;

public class ModelManager {

	// Path to database
	public static final String DATABASE_ROOTPATH = 
			System.getProperty("user.home")+File.separator+"d2002/mytrain";

	// ==========================================================================
	// Business logic
	
	private AdapterFactoryEditingDomain editingDomain = null;
	/**
	 * Shared by the editing domain, the label provider and every property sheet page, so they all
	 * describe objects the same way.
	 */
	private ComposedAdapterFactory adapterFactory;
	private CommandStack commandStack;
	private File databasePath = null;
	/**
	 * The generated MyTrain factory singleton, handed out so callers create model objects through
	 * one factory.
	 */
	private MyTrainFactory factory = MyTrainFactory.eINSTANCE; 
	
	/**
	 * Called once, from getInstance. The editing domain must exist before the ResourceManager is
	 * initialized, because opening resources goes through its resource set.
	 */
	public void initialize() {
		System.out.println("USER "+System.getProperty("user.home"));
		System.out.println("OS "+System.getProperty("os.name"));
		System.out.println("system "+CrossPlatformHelper.getSystem());
		
		// Init and create database path
		databasePath = new File(DATABASE_ROOTPATH);
		System.out.println("Database path:["+databasePath.getAbsolutePath()+"]");
		// mkdirs also creates missing parents, so with a home of /home/u both d2002 and mytrain
		// are made. An existing folder is left as is, and the result is not checked.
		databasePath.mkdirs();
		
		// Create editing domain
		createEditingDomain();

		// Create resource manager
		resourceManager = new ResourceManager();
		resourceManager.initialize();
	}
	
	private ResourceManager resourceManager = null;

	public ResourceManager getResourceManager() {
		return resourceManager;
	}
	
	public MyTrainFactory getFactory() {
		return factory;
	}
	
	public File getDatabasePath() {
		return databasePath;
	}
	
	/**
	 * Builds the adapter factory, the command stack and the editing domain, then sets a load
	 * option on its resource set and logs how long this took.
	 */
	private void createEditingDomain() {
		long startTS = System.currentTimeMillis();
		System.out.println(">>>>>>>>>>> CREATE EDITING DOMAIN <<<<<<<<<<");

		// List the registered item provider adapter factories
		ComposedAdapterFactory.Descriptor.Registry registry = 
				EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry();
		System.out.println("Scan for Registered ItemProviderAdapterFactory");
		// The cast relies on the registry being a HashMap. Each descriptor's factory is created
		// here only to print its class name, and these instances are not kept.
		HashMap regmap = (HashMap) registry;
		for (Object object : regmap.values()) {
			RegistryReader.PluginClassDescriptor pcd = (RegistryReader.PluginClassDescriptor) object;
			Object inst = pcd.createInstance();
			System.out.println("     -"+ inst.getClass().getCanonicalName());
		}
		
		adapterFactory = 
				new ComposedAdapterFactory(registry);

		adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		commandStack = new BasicCommandStack();
        // Becomes the editing domain's resource-to-read-only map, which starts empty.
        // ResourceManager reads it only to log each resource's read-only flag.
        HashMap<Resource, Boolean> map = new HashMap<Resource, Boolean>();
        editingDomain =
                new AdapterFactoryEditingDomain
                                (
                                        adapterFactory, 
                                        commandStack, 
                                        map
                                );
        
        // Keep unknown features met while loading
		editingDomain.getResourceSet().getLoadOptions().put(
				"RECORD_UNKNOWN_FEATURE", 
				Boolean.TRUE
		);
		Activator.logger.ok(
				"Editing domain created in "
						+(System.currentTimeMillis() - startTS)+" ms"
		);
	}
	
	public AdapterFactoryEditingDomain getEditingDomain() {
		return editingDomain;
	}
	
	public ComposedAdapterFactory getAdapterFactory() {
		return adapterFactory;
	}
	
	private ILabelProvider labelProvider;

	/**
	 * Built on first use and cached, so all callers share one label provider over the shared
	 * adapter factory.
	 */
	public ILabelProvider getLabelProvider() {
		if (labelProvider == null) {
			labelProvider = new AdapterFactoryLabelProvider (
					getInstance().getAdapterFactory()
			);
		}
		return labelProvider;
	}
	
	/**
	 * Each call returns a new page working on the shared editing domain. Its property sources come
	 * from a provider that adds image and date cell editors.
	 */
	public ExtendedPropertySheetPage createPropertySheetPage() {
		final ExtendedPropertySheetPage propertySheetPage = 
				new ExtendedPropertySheetPage(editingDomain) {
			// Left empty so the page never pushes a selection back to a viewer.
			@Override
			public void setSelectionToViewer(List<?> selection) {
			}
			@Override
			public void setActionBars(IActionBars actionBars) {
				super.setActionBars(actionBars);
			}
		};
		// Create customizable property source (organized content provider)
		CustomizableAdapterFactoryContentProvider provider = 
				new CustomizableAdapterFactoryContentProvider(adapterFactory);
		// Add customize property cell editor to provider
		provider.addCustomizedPropertyCellEditor(new ImagePropertyCellEditor());
		provider.addCustomizedPropertyCellEditor(new DatePropertyCellEditor());
		propertySheetPage.setPropertySourceProvider(provider);
		return propertySheetPage;
	}
	
	private static ModelManager instance;
	
	/**
	 * Synchronized, so concurrent first calls still build only one instance. The instance is
	 * assigned before initialize runs, so code reached from initialize that calls getInstance gets
	 * this object rather than starting another one. Likewise, resourceManager is assigned before
	 * its own initialize, so getResourceManager works during that call.
	 */
	public static synchronized ModelManager getInstance() {
		if (instance == null){
			instance = new ModelManager();
			instance.initialize();
		}
		return instance;
	}
}
