// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.action.CreateSiblingAction (not served by any registry):
// a menu action that adds a sibling of the selected object to its parent, through the editing domain's command stack.
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelection;

public class CreateSiblingAction extends CreateChildAction {

	public CreateSiblingAction(EditingDomain editingDomain, ISelection selection, Object descriptor) {
		super(editingDomain, selection, descriptor);
	}

	@Override
	protected Object getOwner(Object selected) {
		return editingDomain.getParent(selected);
	}
}
