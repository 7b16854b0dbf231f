/*
 * Binds a widget to an entire EObject. An EMF adapter is attached through setBinding. It forwards
 * each change notification that names a feature to the abstract notifyValueChanged, which runs on
 * the widget's display thread. The widget is held weakly, and a dispose listener detaches the
 * adapter from the bound object so that a disposed widget stops receiving updates. setBinding can
 * be called repeatedly, and each call moves the single adapter from the previous object to the new
 * one.
 */
package org.d2002.emf.ewidget.binder;

import java.lang.ref.WeakReference;

import org.d2002.swt.thread.NoGUIThreadContext;
import org.d2002.swt.thread.ThreadHelper;
import org.d2002.util.Activator;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Widget;

public abstract class EMultiBinder  {
	
	private boolean isCopyingWidget;
	private EObject eObject;
	private Adapter listener;
	private WeakReference<Widget> widgetWR;
	private NoGUIThreadContext ctx;

	/**
	 * Throws an unchecked exception when no thread context can be obtained for the widget.
	 */
	public EMultiBinder(final Widget widget) {
		try {
			ctx = ThreadHelper.getWidgetContext(widget);
		} catch (Exception e) {
			throw Misc.makeRuntimeException(e);
		}
		widget.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(final DisposeEvent event) {
				if (eObject!=null) eObject.eAdapters().remove(listener);
			}
		});
		widgetWR = new WeakReference<Widget>(widget);
		this.listener = new AdapterImpl() {
			@Override
			public synchronized void notifyChanged(final Notification notification) {

				isCopyingWidget=true;
				if (notification.getFeature()==null) return;
	
				// syncExec blocks the notifying thread until the subclass has updated the widget,
				// so the model change and the widget refresh stay in order.
				widgetWR.get().getDisplay().syncExec(new Runnable() {					
					public void run() {
						try {
							notifyValueChanged(notification.getNewValue(), (EStructuralFeature) notification.getFeature());
							isCopyingWidget=false;
						} catch (Exception e) {
							Activator.logger.error(e);
						}
					}
				});
			}
		};
		
		
	}
	protected abstract void notifyValueChanged( Object newValue, EStructuralFeature eStructuralFeature) ;

	
	
	public void setBinding(EObject eObject) {
		if (this.eObject!=null) this.eObject.eAdapters().remove(listener);
		this.eObject=eObject;
		if (this.eObject!=null) eObject.eAdapters().add(listener);
	}
	
	public EObject getEObject() {
		return eObject;
	}
	
	public boolean isEBinded() {
		if (eObject!=null) return true;
		else return false;
	}


}
