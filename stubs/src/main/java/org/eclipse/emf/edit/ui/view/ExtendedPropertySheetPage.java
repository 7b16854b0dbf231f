// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage (not served by any
// registry): a property sheet page over an editing domain.
package org.eclipse.emf.edit.ui.view;

import java.util.List;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.PropertySheetPage;

public class ExtendedPropertySheetPage extends PropertySheetPage {

	protected AdapterFactoryEditingDomain editingDomain;

	/**
	 * Shows the values changed by any command of the domain (from another page or session), in the page's own UI thread.
	 */
	private final CommandStackListener commandStackListener = event -> {
		Control control = getControl();
		if (control != null && !control.isDisposed()) control.getDisplay().asyncExec(() -> {
			if (!control.isDisposed()) refresh();
		});
	};

	public ExtendedPropertySheetPage(AdapterFactoryEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		editingDomain.getCommandStack().addCommandStackListener(commandStackListener);
		getControl().addDisposeListener(event -> editingDomain.getCommandStack().removeCommandStackListener(commandStackListener));
	}

	/**
	 * Hook for the owner of the page: selects the given objects in its own viewer (nothing here, the page has none).
	 */
	public void setSelectionToViewer(List<?> selection) {
	}
}
