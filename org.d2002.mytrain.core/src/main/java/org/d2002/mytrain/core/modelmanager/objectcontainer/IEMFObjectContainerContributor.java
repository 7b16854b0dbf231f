package org.d2002.mytrain.core.modelmanager.objectcontainer;

import org.eclipse.jface.action.IMenuManager;

/**
 * <p>
 * The {@link IEMFObjectContainerContributor} is created by
 * {@link AbstractObjectContainer} in order to add some command on a menu.
 * </p>
 * 
 */
public interface IEMFObjectContainerContributor {

	/**
	 * Identifier of the extension point under which implementations of this interface are
	 * declared; it must equal the declared extension point identifier.
	 */
	String EXTENSIONPOINTID = "org.d2002.mytrain.core.emfobjectcontainer";

	/**
	 * <p>
	 * Contribute the current contributor command to the specified
	 * {@link IMenuManager}.
	 * </p>
	 * 
	 * @param manager
	 *            the corresponding {@link IMenuManager}.
	 * @param emfObjectContainer
	 *            the {@link AbstractObjectContainer} this contributor is
	 *            supposed to add options on the menu.
	 */
	public void contributeToMenu(IMenuManager manager,
			AbstractObjectContainer emfObjectContainer);
	
}
