package org.d2002.factory.manager;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;

/**
 * Contribute a menu to a given context, mainly in popup menu
 * 
 *
 * @param <M>
 */
public interface IMenuContributorFactory<M extends EObject> extends IFactoryClassSupport<M> {
	
	/**
	 * Menu group ids for placing contributed items; "additions" matches the standard Eclipse
	 * workbench group.
	 */
	public static final String MB_EDIT = "edit";
	public static final String MB_ADDITIONS = "additions";
	public static final String MB_ADDITIONS_END = "additions-end";

	
	/**
	 * Contribute to the given menu
	 * @param manager
	 * @param model
	 */
	void contributeToMenu(IMenuManager manager, M model);
}
