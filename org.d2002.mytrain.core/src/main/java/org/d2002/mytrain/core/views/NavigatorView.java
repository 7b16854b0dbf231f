/*
 * Eclipse view showing a virtual tree whose roots are each container's model, followed by the root
 * external resource category. Children, and labels of all other elements, come from the model
 * manager's adapter factory and label provider. The view registers as a ResourceManager listener
 * on creation and unregisters on dispose. onInitialize rebuilds the roots and posts setInput to
 * the display thread. Deleting from the context menu marks the object's descriptor deleted and
 * removes the object from the model, leaving the file to the next save.
 */
package org.d2002.mytrain.core.views;

import java.util.ArrayList;
import java.util.List;

import org.d2002.emf.AdapterFactoryLazyContentProvider;
import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.ResourceManager;
import org.d2002.mytrain.core.modelmanager.ResourceManagerListener;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.part.ViewPart;

/**
 * The object containers of the database with their objects, and the tree of
 * the external resources' categories: a double-click opens an object in its
 * editor, the context menu offers what the container or the object's factories contribute.
 */
public class NavigatorView extends ViewPart implements ResourceManagerListener {

	public static final String ID = "org.d2002.mytrain.core.views.NavigatorView";

	/**
	 * Created in createPartControl; setFocus and onInitialize use it, so both need that method to
	 * have run.
	 */
	private TreeViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		// With SWT.VIRTUAL and a lazy content provider, tree items are created only as they become
		// visible; SWT.SINGLE gives the menu and the double-click exactly one element.
		viewer = new TreeViewer(parent, SWT.VIRTUAL | SWT.SINGLE);
		// Lets the viewer find an element's item through a hash table instead of walking the tree.
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(new AdapterFactoryLazyContentProvider(ModelManager.getInstance().getAdapterFactory()));
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof ObjectContainer) {
					// Containers show the controller's display name and image instead of the
					// adapter factory's.
					return ((ObjectContainer) element).getController().getDisplayName();
				}
				// Compared by identity with the current root category, looked up on every call, so
				// the label stays right after the database is reopened.
				if (element == getResourceManager().getExternalResourceManager().getRootExternalResourceCategory()) {
					return "Ressources externes";
				}
				return ModelManager.getInstance().getLabelProvider().getText(element);
			}

			@Override
			public Image getImage(Object element) {
				if (element instanceof ObjectContainer) {
					return ((ObjectContainer) element).getController().getImage16();
				}
				return ModelManager.getInstance().getLabelProvider().getImage(element);
			}
		});
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				Object element = ((IStructuredSelection) event.getSelection()).getFirstElement();
				// Only non-container EObjects open an editor; any other element is ignored.
				if (element instanceof EObject && !(element instanceof ObjectContainer)) {
					EMFObjectEditor.openEditor((EObject) element);
				}
			}
		});
		MenuManager menuManager = new MenuManager("#PopupMenu");
		// The menu is emptied and rebuilt on every show, so it matches the current selection.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				// With nothing selected the element is null, both instanceof tests fail, and the
				// menu stays empty.
				fillContextMenu(manager, ((IStructuredSelection) viewer.getSelection()).getFirstElement());
			}
		});
		viewer.getTree().setMenu(menuManager.createContextMenu(viewer.getTree()));
		// Publishes the tree's selection to the workbench so other parts can follow it.
		getSite().setSelectionProvider(viewer);

		// Registered before the first onInitialize so that a database opening afterwards also
		// refreshes the tree.
		getResourceManager().addListener(this);
		onInitialize();
	}

	private ResourceManager getResourceManager() {
		return ModelManager.getInstance().getResourceManager();
	}

	private void fillContextMenu(IMenuManager manager, Object element) {
		if (element instanceof ObjectContainer) {
			((ObjectContainer) element).getController().contributeToMenu(manager);
		} else if (element instanceof EObject) {
			FactoryManager.getInstance().contributeToMenu(element, manager);
			// Only elements held directly in a container's objects list get the delete action; any
			// other element finds no container.
			final AbstractObjectContainer container = getObjectContainer(element);
			if (container != null) {
				// The cast assumes container objects are IdentifiableItem, the type addObject in
				// MultipleObjectContainer takes.
				final IdentifiableItem object = (IdentifiableItem) element;
				manager.add(new Action("Supprimer") {
					@Override
					public void run() {
						// the object goes to the trash box at the next save
						container.getOrCreateObjectContainerDescriptor(object).setDeleted(true);
						// Removing the object from the model at once hides it in the tree, while
						// the descriptor flag makes the next save close its file.
						container.getModel().getObjects().remove(object);
						viewer.refresh();
					}
				});
			}
		}
	}

	/**
	 * @return the container of which the element is an object, or null
	 */
	private AbstractObjectContainer getObjectContainer(Object element) {
		// Linear search over every container's objects, returning the first container that holds
		// the element.
		for (AbstractObjectContainer container : getResourceManager().getObjectContainerManager().getObjectContainers()) {
			if (container.getModel().getObjects().contains(element)) {
				return container;
			}
		}
		return null;
	}

	/**
	 * The database has been (re)opened: shows its containers and resources
	 */
	public void onInitialize() {
		// The roots are collected now, but setInput is posted with asyncExec, so the method
		// returns before the tree changes.
		final List<Object> roots = new ArrayList<Object>();
		for (AbstractObjectContainer container : getResourceManager().getObjectContainerManager().getObjectContainers()) {
			roots.add(container.getModel());
		}
		// The external resources category is always the last root, after every container.
		roots.add(getResourceManager().getExternalResourceManager().getRootExternalResourceCategory());
		Display display = viewer.getControl().getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				// The view may be closed before the runnable runs, so a disposed control is
				// skipped.
				if (!viewer.getControl().isDisposed()) {
					viewer.setInput(roots.toArray());
				}
			}
		});
	}

	/**
	 * Nothing is cleared when the database closes; the tree keeps its old input until the next
	 * onInitialize.
	 */
	public void onUninitialize() {
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	@Override
	public void dispose() {
		// Unregistering first keeps the resource manager from calling back into a disposed view.
		getResourceManager().removeListener(this);
		super.dispose();
	}
}
