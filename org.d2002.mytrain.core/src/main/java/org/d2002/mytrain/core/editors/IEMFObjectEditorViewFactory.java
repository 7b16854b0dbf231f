package org.d2002.mytrain.core.editors;

import org.d2002.factory.manager.IFactoryClassSupport;
import org.eclipse.emf.ecore.EObject;

/**
 * Found through FactoryManager for the edited object's class, and adds pages to the editor. An
 * exception thrown here is logged by the editor and does not count as a contribution.
 */
public interface IEMFObjectEditorViewFactory<M extends EObject> extends IFactoryClassSupport<M> {
	/**
	 * Contribute to the Multi editor view
	 * 
	 * @param model the model to add
	 * 
	 * @throws Exception if a error occurs
	 */
	public void contributeToEMFObjectEditor(M model, EMFObjectEditor multiEditorPart) throws Exception;

}
