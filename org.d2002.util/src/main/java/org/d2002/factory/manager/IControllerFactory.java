package org.d2002.factory.manager;

import org.eclipse.emf.ecore.EObject;

/**
 * C extends raw IController, so its model type stays unchecked.
 */
public interface IControllerFactory<M extends EObject, C extends IController> extends IFactoryClassSupport<M> {
	/**
	 * Instanciate the controller of the given model 
	 * @param model
	 * @return
	 */
	C createController(M model) throws Exception;
}
