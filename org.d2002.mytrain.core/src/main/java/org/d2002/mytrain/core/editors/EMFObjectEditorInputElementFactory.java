/*
 * Restores an editor input from a memento. It reads the URI saved under MEMENTO_URI and resolves
 * it in the ModelManager editing domain's resource set.
 */
package org.d2002.mytrain.core.editors;

import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

/**
 * Recreates an EMFObjectEditorInput from its saved URI
 *
 */
public class EMFObjectEditorInputElementFactory implements IElementFactory{
	static final String ID = "org.d2002.mytrain.core.editors.EMFObjectEditorInputElementFactory";

	@Override
	public IAdaptable createElement(IMemento memento) {
		String uri = memento.getString(EMFObjectEditorInput.MEMENTO_URI); 
		// loadOnDemand is false, so only objects in resources that are already loaded are found.
		// Otherwise null is returned and no input is restored.
		EObject eObject = ModelManager.getInstance().getEditingDomain().getResourceSet().getEObject(URI.createURI(uri), false);
		if (eObject == null) return null;
		
		return new EMFObjectEditorInput(eObject);
	}

}
