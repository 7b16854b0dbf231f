package org.d2002.factory.manager;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Control;

/**
 * parent is typed Object, so implementations must check its type before use.
 */
public interface ISWTControlFactory<M extends EObject> extends IFactoryClassSupport<M> {

	/**
	 * Create a SWT control
	 * @param model
	 * @param parent
	 * @param factoryInterface 
	 * @return
	 */
	Control createGraphicalControl(M model, Object parent, Class<? extends ISWTControlFactory<M>> factoryInterface);

}
