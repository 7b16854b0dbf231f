// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider (not served by any
// registry): the tree contents and the property sources come from the item providers of the adapter factory, and
// the viewer is refreshed when they notify a change.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Implements only IContentProvider here, with no hasChildren. The EMF class also implements
 * ITreeContentProvider.
 */
public class AdapterFactoryContentProvider implements IContentProvider, IPropertySourceProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;
	protected Viewer viewer;

	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) ((IChangeNotifier) adapterFactory).addListener(this);
	}

	public Object[] getElements(Object object) {
		IStructuredItemContentProvider provider = (IStructuredItemContentProvider) adapterFactory.adapt(object, IStructuredItemContentProvider.class);
		return provider == null ? new Object[0] : provider.getElements(object).toArray();
	}

	public Object[] getChildren(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider == null ? new Object[0] : provider.getChildren(object).toArray();
	}

	public Object getParent(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider == null ? null : provider.getParent(object);
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) ((IChangeNotifier) adapterFactory).removeListener(this);
		viewer = null;
	}

	@Override
	public void notifyChanged(Notification notification) {
		final Viewer current = viewer;
		if (current instanceof StructuredViewer && !current.getControl().isDisposed() && notification instanceof IViewerNotification) {
			final Object element = ((IViewerNotification) notification).getElement();
			final boolean labels = ((IViewerNotification) notification).isLabelUpdate();
			// Posts one refresh for each notification, whereas the EMF class gathers notifications
			// into a single pending refresh.
			current.getControl().getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (!current.getControl().isDisposed()) ((StructuredViewer) current).refresh(element, labels);
				}
			});
		}
	}

	@Override
	public IPropertySource getPropertySource(Object object) {
		IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory.adapt(object, IItemPropertySource.class);
		return itemPropertySource == null ? null : createPropertySource(object, itemPropertySource);
	}

	protected IPropertySource createPropertySource(Object object, IItemPropertySource itemPropertySource) {
		return new PropertySource(object, itemPropertySource);
	}
}
