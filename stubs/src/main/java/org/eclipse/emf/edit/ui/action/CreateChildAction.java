// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.action.CreateChildAction (not served by any registry):
// a menu action that adds the child a new child descriptor describes to the selected object, through the
// editing domain's command stack.
package org.eclipse.emf.edit.ui.action;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.CommandActionDelegate;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CreateChildAction extends Action {

	protected EditingDomain editingDomain;
	protected Command command;

	public CreateChildAction(EditingDomain editingDomain, ISelection selection, Object descriptor) {
		this.editingDomain = editingDomain;
		List<?> selected = ((IStructuredSelection) selection).toList();
		command = CreateChildCommand.create(editingDomain, getOwner(selected.get(0)), descriptor, selected);
		if (command instanceof CommandActionDelegate) setText(((CommandActionDelegate) command).getText());
		setEnabled(command.canExecute());
	}

	/**
	 * @return the object that receives the new child: the selected object itself
	 */
	protected Object getOwner(Object selected) {
		return selected;
	}

	@Override
	public void run() {
		editingDomain.getCommandStack().execute(command);
	}
}
