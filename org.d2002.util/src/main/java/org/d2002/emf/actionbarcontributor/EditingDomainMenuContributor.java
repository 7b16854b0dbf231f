package org.d2002.emf.actionbarcontributor;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.action.CreateChildAction;
import org.eclipse.emf.edit.ui.action.CreateSiblingAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * similaire à EditingDomainActionBarContributor
 *
 */
public class EditingDomainMenuContributor {

	private AdapterFactoryEditingDomain domain;
	public EditingDomainMenuContributor(AdapterFactoryEditingDomain editingDomain) {
		domain=editingDomain;
	}

	/**
	 * @param control control sur lequel est attaché le menu
	 * @param eObject l'objet utile pour calculer les descripteur d'enfance
	 * @return le menu créé
	 */
	public Menu createMenuForChild(Control control, EObject eObject) {
		MenuManager menuManager = new MenuManager();
		contributeToMenuForChild(menuManager,  eObject);
		// The new context menu replaces any menu already attached to the control.
		Menu contextMenu = menuManager.createContextMenu(control);
		control.setMenu(contextMenu);
		return contextMenu;
	}

	/**
	 * Passing eObject as owner and null as sibling asks the domain for children of eObject.
	 */
	public void contributeToMenuForChild(MenuManager mm, EObject eObject) {
		Collection<?> newChildDescriptors = null;
		newChildDescriptors = domain.getNewChildDescriptors(eObject, null);
		StructuredSelection selection=new StructuredSelection(eObject);
		// One action per descriptor, in the domain's order; an empty collection gives an empty
		// menu.
		for (Object descriptor : newChildDescriptors) {
			CreateChildAction action = new CreateChildAction(domain, selection, descriptor);
			mm.add(action);
		}
	}

	/**
	 * @param control control sur lequel est attaché le menu
	 * @param eObject l'objet utile pour calculer les descripteur de dependance
	 * @return le menu créé
	 */
	public Menu createMenuForSibling(Control control, EObject eObject) {
		MenuManager menuManager = new MenuManager();
		contributeToMenuForSibling(menuManager, eObject);
		Menu contextMenu = menuManager.createContextMenu(control);
		control.setMenu(contextMenu);
		return contextMenu;
	}

	/**
	 * Passing null as owner and eObject as sibling asks for objects to create beside eObject.
	 */
	public void contributeToMenuForSibling(MenuManager mm, EObject eObject) {
		Collection<?> newChildDescriptors = null;
		newChildDescriptors = domain.getNewChildDescriptors(null, eObject);
		// With eObject as the only selected element, new siblings are created under eObject's own
		// parent.
		StructuredSelection selection=new StructuredSelection(eObject);
		for (Object descriptor : newChildDescriptors) {
			CreateSiblingAction action = new CreateSiblingAction(domain, selection, descriptor);
			mm.add(action);
		}
	}
}
