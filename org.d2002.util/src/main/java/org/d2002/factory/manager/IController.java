package org.d2002.factory.manager;

import org.eclipse.emf.ecore.EObject;

/**
 * Type parameter M ties each controller to one EMF model class.
 */
public interface IController<M extends EObject> {
	/**
	 * Return the underlying EObject
	 * @return
	 */
	M getModel();
}
