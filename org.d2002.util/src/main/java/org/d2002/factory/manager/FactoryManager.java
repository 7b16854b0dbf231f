/*
 * Keeps one shared registry of factories loaded from the extension point named in IFactory, and
 * picks factories from it by interface and by the model class they support. Controller and menu
 * lookups first ask for factories supporting the exact model class, then fall back to ones that
 * accept it through assignment. Controllers built for a model are cached in a map keyed by that
 * model, so later calls return the same instance. The same lookup drives SWT control creation,
 * model creation and menu or toolbar contributions, all reached through getInstance.
 */
package org.d2002.factory.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.swt.util.ShowMenuListener;
import org.d2002.swt.widget.ExtendedMenuManager;
import org.d2002.util.Activator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class FactoryManager {
	
	/**
	 * Set by the constructor itself, so getInstance only has to call new and then read this field.
	 */
	private static FactoryManager instance = null;
	
	/**
	 * Filled once in the constructor and never changed afterwards; every getFactories variant
	 * walks it in load order.
	 */
	private List<IFactory> factoryList = null;
	
	private Map<EObject, Object> mvcMap = null;


	public static FactoryManager getInstance() {
		if (instance == null) {
			new FactoryManager();
		}
		return instance;
	}

	
	private FactoryManager() {
		// Assigned before any factory is created, so a factory constructor that calls getInstance
		// gets this object instead of starting another load.
		instance = this;
		Activator.logger.debug(0, ">>>>>>>>>>> LOADING MVC FACTORIES <<<<<<<<<<");
		
		factoryList = new ArrayList<IFactory>();
		// Load factories from ExtensionPoint
		IConfigurationElement config[] = Platform.getExtensionRegistry().getConfigurationElementsFor(IFactory.EXTENSIONPOINTID);
		for (IConfigurationElement configElement : config) {
			try {
				// Each configuration element must name its implementation class in the "factory"
				// attribute, and the created object must implement IFactory or the cast throws.
				IFactory factory = (IFactory)configElement.createExecutableExtension("factory");
				factoryList.add(factory);
				Activator.logger.debug(0, "    - " + factory.getClass().getCanonicalName());
			}
			catch (Exception e) {
				// A factory that cannot be built or cast is logged and left out, and loading goes
				// on with the rest.
				Activator.logger.error("Unable to build MVC factory", e);
			}
		}
		
		mvcMap = new HashMap<EObject, Object>();
	}

	
	/** ------------------------------------------------------------------------
	 * <br><b>Description : Returns the list of registered factories</b>
	 * <br>
	 */
	public IFactory[] getFactories() {
		return factoryList.toArray(new IFactory[0]);
	}

	
	/** ------------------------------------------------------------------------
	 * <br><b>Function :</b> getFactories
	 * <br><b>Description : </b> Returns the factories implementing factoryInterface
	 * and supporting clazz (a null argument disables that filter)
	 * <br>
	 * @param factoryInterface
	 * @param clazz
	 * @param direct
	 */
	public <I extends IFactoryClassSupport> List<I> getFactories(Class<I> factoryInterface, Class clazz, boolean direct) {
		List<I> factoryList = new ArrayList<I>();
		for (IFactory factory : this.factoryList) {
			// Factories that do not implement IFactoryClassSupport are never returned by this
			// variant, even when both filters are null.
			if (factory instanceof IFactoryClassSupport) {
				IFactoryClassSupport classSupport = (IFactoryClassSupport)factory;
				if (factoryInterface == null || factoryInterface.isInstance(classSupport)) {
					// With clazz null, isClassSupported is not called and direct has no effect.
					if (clazz == null || classSupport.isClassSupported(clazz, direct)) {
						factoryList.add((I)classSupport);
					}
				}
			}
		}
		return factoryList;
	}
	public <I extends IFactoryClassSupport> List<I> getFactories(Class clazz, boolean direct) {
		return getFactories(null, clazz, direct);
	}
	

	/** ------------------------------------------------------------------------
	 * <br><b>Function :</b> getFactories
	 * <br><b>Description : </b> Returns the factories implementing factoryInterface
	 * <br>
	 * @param factoryInterface
	 * @return
	 */
	public <I extends IFactory> List<I> getFactories(Class<I> factoryInterface) {
		List<I> factoryList = new ArrayList<I>();
		for (IFactory factory : this.factoryList) {
			// Unlike the class-support variant, factoryInterface must not be null here, and any
			// registered factory can match.
			if (factoryInterface.isInstance(factory)) {
				factoryList.add((I)factory);
			}
		}
		return factoryList;
	}


	public EObject getModel(IController controller) {
		return controller.getModel();
	}

	public <C> C getController(EObject model, boolean createIfNotExisting) {
		if (model == null) {
			return null;
		}
		// A stored null counts as absent, so a model whose creation failed is tried again on the
		// next call that allows creation.
		C controller = (C)mvcMap.get(model);
		if ((controller == null) && (createIfNotExisting == true)) {
			// Factories naming the model's runtime class win; assignment-based matches are
			// consulted only when none does.
			List<IControllerFactory> controllerFactoryList = getFactories(IControllerFactory.class, model.getClass(), true);
			if (controllerFactoryList.size() == 0) {
				controllerFactoryList = getFactories(IControllerFactory.class, model.getClass(), false);
			}
			// Exactly one factory must match: with zero, or with two or more, no controller is
			// built and null is stored.
			if (controllerFactoryList.size()!=1) {
				Activator.logger.error("No or too many factory for model " + model.getClass().getCanonicalName());
			}
			else {
				try {
					Activator.logger.debug(0, "FactoryManager>> Create controller for " + model);
					controller = (C)controllerFactoryList.get(0).createController(model);
				}
				catch (Exception e) {
					Activator.logger.error("Unable to build controller for model " + model.getClass().getCanonicalName(), e);
				}
			}
			mvcMap.put(model, controller);
		}
		return controller;
	}


	/**
	 * Worked case: reference is interface Foo and clazz is FooImpl whose first declared interface
	 * is Foo, so clazz becomes Foo and both modes return true. If FooImpl lists Bar before Foo,
	 * clazz becomes Bar and both modes return false unless Bar extends Foo.
	 */
	public static boolean isClassSupported(Class reference, Class clazz, boolean direct) {
		if (reference.isInterface() && !clazz.isInterface()) {
			// Factory is based on interface, we need to look fo clazz interface
			
			if (clazz.getInterfaces().length==0) {
				System.out.println(clazz.getCanonicalName());
			} else {
				// getInterfaces lists only interfaces declared directly on clazz, and only the
				// first of them is used.
				clazz = clazz.getInterfaces()[0];  // Always only one interface !?!
			}
		}
		if (direct) {
			// Direct mode needs the same type, so a subtype does not match.
			return reference.equals(clazz);
		}
		else {
			return reference.isAssignableFrom(clazz);
		}
	}


	/** ------------------------------------------------------------------------
	 * <br><b>Function : createSWTControl</b>
	 * <br><b>Description :</b> Creates the controls of all factories supporting the model
	 * <br>
	 * @param factoryInterface
	 * @param model
	 * @param parent
	 * @return
	 */
	public static <M extends EObject, I extends ISWTControlFactory<M>> List<Control> createSWTControl(Class<I> factoryInterface, M model, Object parent) {
		List<Control> result = new ArrayList<Control>();
		// Only factories supporting the model's exact class are used, with no assignable fallback;
		// each returned control, null or not, is added in registry order.
		for (ISWTControlFactory<M> factory : FactoryManager.getInstance().getFactories(factoryInterface, model.getClass(), true)) {
			Control c = factory.createGraphicalControl(model, parent, factoryInterface);
			result.add(c);
		}
		return result;
	}

	
	/** ------------------------------------------------------------------------
	 * <br><b>Function : createModels</b>
	 * <br><b>Description :</b> Creates one model per factory, skipping null results
	 * <br>
	 * @param factoryInterface
	 * @return
	 */
	public static <M extends EObject, I extends IModelFactory<? extends M>> List<M> createModels(Class<I> factoryInterface) {
		List<M> result = new ArrayList<M>();
		// With the class filter off, every loaded factory of factoryInterface is asked for a
		// model.
		for (IModelFactory<? extends M> factory : FactoryManager.getInstance().getFactories(factoryInterface, null, true)) {
			try {
				M item = factory.createModel();
				if (item != null) {
					result.add(item);
				}
			}
			catch (Exception e) {
				Activator.logger.error(e);
			}
		}
		return result;
	}


	/** ------------------------------------------------------------------------
	 * <br><b>Function : contributeToMenu</b>
	 * <br><b>Description :</b>
	 * <br>
	 * @param model
	 * @param manager
	 * @return the number of successful contributions
	 */
	public int contributeToMenu(EObject model, IMenuManager manager) {
		// The three group separators are added only when absent, so repeated calls on one manager
		// do not duplicate them, and contributors can place items relative to these ids.
		if (manager.find(IMenuContributorFactory.MB_EDIT) == null) {
			manager.add(new Separator(IMenuContributorFactory.MB_EDIT));
		}
		if (manager.find(IMenuContributorFactory.MB_ADDITIONS) == null) {
			manager.add(new Separator(IMenuContributorFactory.MB_ADDITIONS));
		}
		if (manager.find(IMenuContributorFactory.MB_ADDITIONS_END) == null) {
			manager.add(new Separator(IMenuContributorFactory.MB_ADDITIONS_END));
		}

		int contributionCount = 0;
		
		// Populate menu
		List<IMenuContributorFactory> menuContributorFactoryList = getFactories(IMenuContributorFactory.class, model.getClass(), true);
		if (menuContributorFactoryList.size() == 0) {
			menuContributorFactoryList = getFactories(IMenuContributorFactory.class, model.getClass(), false);
		}
		for (IMenuContributorFactory factory : menuContributorFactoryList) {
			try {
				factory.contributeToMenu(manager, model);
				contributionCount++;
			}
			catch (Throwable e) {
				Activator.logger.error("Unable to contribute to menu for model" + model, e);
			}
		}	
		return contributionCount;
	}


	public void contributeToMenu(Object selection, IMenuManager manager) {
		try {
			if (selection != null) {
				// The cast picks the EObject overload. A non-EObject selection throws
				// ClassCastException, which is logged below, and a null selection is ignored.
				FactoryManager.getInstance().contributeToMenu((EObject)selection, manager);
			}
		}
		catch (Exception e) {
			Activator.logger.error(e);
		}
	}

	
	public void contributeToToolbar(ToolBar toolBar, EObject eObject) {
		if (eObject == null)  {
			return;
		}
		
		final ToolItem tltmCommands = new ToolItem(toolBar, SWT.NONE);
		tltmCommands.setText("Commandes");
		// Selecting the item calls ShowMenuListener.showMenu on the toolbar, whose menu is set at
		// the end of this method.
		tltmCommands.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Display an extended menu
				ShowMenuListener.showMenu(toolBar);
			}
		});

		ExtendedMenuManager menuManager = new ExtendedMenuManager("#PopupMenu", true);
		// The menu is emptied before each showing and refilled by the listener, so contributions
		// do not pile up across openings.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				if (eObject!=null) {
					FactoryManager.getInstance().contributeToMenu(eObject, manager);
				}
			}
		});
		Menu menu = menuManager.createContextMenu(toolBar);
		toolBar.setMenu(menu);
	}
	
}
