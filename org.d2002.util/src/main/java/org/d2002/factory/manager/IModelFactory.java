package org.d2002.factory.manager;

import org.eclipse.emf.ecore.EObject;

/**
 * createModel may return null, so callers must check the result.
 */
public interface IModelFactory<M extends EObject> extends IFactoryClassSupport<M> {
	/**
	 * Instanciate the model
	 * @return the model or null
	 */
	M createModel() throws Exception;
}
