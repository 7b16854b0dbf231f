/*
 * Supplies an EMF model to a virtual JFace tree one row at a time, using the adapter-factory child
 * lookups inherited from AdapterFactoryContentProvider. An Object[] given as input or parent is
 * treated as its own list of children; any other element gets its children from super.getChildren.
 * The viewer asks updateChildCount for a node's number of rows and updateElement to fill one row.
 * Both cast the inherited viewer to TreeViewer, so the provider must sit on a TreeViewer whose
 * tree has SWT.VIRTUAL style.
 */
package org.d2002.emf;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

public class AdapterFactoryLazyContentProvider extends AdapterFactoryContentProvider implements ILazyTreeContentProvider {

	public AdapterFactoryLazyContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object object) {
		// An array input is returned unchanged, so a plain array can act as the tree root.
		if(object instanceof Object[]) return (Object[]) object;
		return super.getElements(object);
	}

	@Override
	public Object getParent(Object element) {
		return super.getParent(element);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void updateElement(Object parent, int index) {
		// A null parent has no rows to fill and is ignored.
		if(parent==null) return;
		Object[] children;
		if(parent instanceof Object[]) children=(Object[]) parent;
		else children=super.getChildren(parent);

		// An index past the end of the children is ignored. After a child is placed, its own count
		// is reset from its children, so a child with 3 children ends with count 3.
		if(children != null && index < children.length) {
			((TreeViewer)viewer).replace(parent, index, children[index]);
			((TreeViewer)viewer).setChildCount(children[index], 0);
			((TreeViewer)viewer).setChildCount(children[index], super.getChildren(children[index]).length);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void updateChildCount(Object element, int currentChildCount) {
		// Assert.isTrue throws when the tree lacks SWT.VIRTUAL.
		Assert.isTrue((((TreeViewer)viewer).getTree().getStyle() & SWT.VIRTUAL) > 0, "Treeviewer style shall be SWT.VIRTUAL when using AdapterFactoryLazyContentProvider");
		if(element==null) return;
		Object[] children;
		if(element instanceof Object[]) children=(Object[]) element;
		else children=super.getChildren(element);
		// The count is sent only when it changed: current 2 with 5 children gives
		// setChildCount(element, 5), while current 5 sends nothing.
		if(children != null && children.length != currentChildCount) ((TreeViewer)viewer).setChildCount(element, children.length);
	}
}
