package org.d2002.swt.widget;

import org.d2002.factory.manager.FactoryManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * A menu manager whose menu is filled anew each time it is shown.
 */
public class ExtendedMenuManager extends MenuManager {

	public ExtendedMenuManager(String id, boolean removeAllWhenShown) {
		super(null, id);
		setRemoveAllWhenShown(removeAllWhenShown);
	}

	/**
	 * A menu filled on show by the factories' contributions for the first element
	 * selected in the selection provider.
	 */
	public ExtendedMenuManager(final ISelectionProvider selectionProvider, ImageDescriptor image, String text, boolean removeAllWhenShown) {
		super(text, image, null);
		setRemoveAllWhenShown(removeAllWhenShown);
		// With removeAllWhenShown the previous items are cleared before each show; the selection
		// must be structured, and an empty one passes null as the element.
		addMenuListener(manager -> FactoryManager.getInstance().contributeToMenu(
				((IStructuredSelection) selectionProvider.getSelection()).getFirstElement(), manager));
	}
}
