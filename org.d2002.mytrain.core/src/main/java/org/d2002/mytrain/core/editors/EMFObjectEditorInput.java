/*
 * Wraps one EMF object as a workbench editor input that can be saved and restored. The constructor
 * records the object's full URI, its resource and its fragment within that resource. getEObject
 * looks the object up again through the resource on each call. Equality and hash use the full URI,
 * and saveState writes that URI for EMFObjectEditorInputElementFactory to read back.
 */
package org.d2002.mytrain.core.editors;

import org.d2002.mytrain.core.Activator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class EMFObjectEditorInput implements IEditorInput, IPersistableElement {
	static final String MEMENTO_URI = "URI";  //$NON-NLS-1$
	private String uriFragment;
	private Resource resource;
	/**
	 * The object must already belong to a resource, since eResource() is dereferenced here.
	 */
	EMFObjectEditorInput(EObject eObject) {
		this.uri=EcoreUtil.getURI(eObject).toString();
		this.uriFragment=eObject.eResource().getURIFragment(eObject);
		this.resource=eObject.eResource();
	}
	private String uri;
	@Override
	public Object getAdapter(Class adapter) {
		return adapter.isInstance(this) ? this : null;
	}

	@Override
	public boolean exists() {
		return true;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return Activator.getImageDescriptor("icons/pict_train.png");
	}

	@Override
	public String getName() {
		return uriFragment;
	}

	@Override
	public IPersistableElement getPersistable() {
		return this;
	}

	@Override
	public void saveState(IMemento memento) {
		memento.putString(MEMENTO_URI,uri);
	}

	@Override
	public String getFactoryId() {
		return EMFObjectEditorInputElementFactory.ID;
	}

	@Override
	public String getToolTipText() {
		return "EMF Object editor";
	}
	
	/**
	 * @return the EObject resolved from the resource by its URI fragment
	 */
	public EObject getEObject() {
		return resource.getEObject(uriFragment);
	}

	public boolean equals(Object obj) {
		// Equal URIs make the workbench treat two inputs as the same, so opening an already open
		// object reuses its editor.
		if (obj instanceof EMFObjectEditorInput)
			return this.uri.equals(((EMFObjectEditorInput)obj).uri);
		
		return false;
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}
}
