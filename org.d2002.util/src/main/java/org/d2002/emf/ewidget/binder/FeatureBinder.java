/*
 * Keeps one feature of an EObject and a widget in step in both directions. An EMF adapter on the
 * model queues an asyncExec on the widget's display that reads the feature with getEValue and
 * hands it to the subclass's setWValue. setEValue writes in the other direction and can push the
 * value back to the widget. The flags isCopyingWidget and isCopyingEAttribute make isCopiable
 * false while a copy is in progress, so notifications arriving then are dropped. The model comes
 * either from setModel or from the enclosing ObjectBinder through setParentModel.
 */
package org.d2002.emf.ewidget.binder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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

public abstract class FeatureBinder<T> implements IBinder<EObject>{
    /**
     * Holds each binder from its construction until dispose; alllog walks it.
     */
    static List<FeatureBinder> list = new ArrayList<FeatureBinder>();
    
    private static int invocationStartGlobalCount = 0 ;
    private static int invocationEndGlobalCount = 0 ;
    private static int invocationGlobalCount = 0 ;
    
    /**
     * invocationCount counts queued widget updates, invocationStartCount those whose runnable
     * began, and invocationEndCount those that finished, including runs that threw.
     */
    private int invocationStartCount = 0 ;
    private int invocationEndCount = 0 ;
    private int invocationCount = 0 ;
    private int invocationExceptionCount = 0 ;
    
    public boolean track = false ;

	private boolean isCopyingWidget;
	private boolean isCopyingEAttribute;
	private EObject model;
	/**
	 * True once setModel was called; from then on setParentModel leaves the model alone.
	 */
	private boolean hasModel = false ;
	private EStructuralFeature eStructuralFeature;
	private Adapter listener;
	private WeakReference<Widget> widgetWR;
	private NoGUIThreadContext ctx;
	private boolean isDisposed = false ;


	/**
	 * Registers with the container's ObjectBinder so that later model changes reach this binder,
	 * then takes the container's current model without marking it as explicit.
	 */
	public FeatureBinder(final IEObjectBindedControl<?> control) {
		this(control.getBinder().getWidget());
		control.getBinder().addFeatureBinder(this);
		this.setModelInternal(control.getBinder().getModel());
	}

	/**
	 * The control must itself be a Widget, otherwise the cast throws ClassCastException.
	 */
	public FeatureBinder(final IEFeatureBindedControl<?> control) {
		this((Widget) control);
	}

	/**
	 * Idempotent: a second call only logs when tracking is on, while the first removes the binder
	 * from the static list and detaches the adapter.
	 */
	private void dispose() {
		if (isDisposed ) {
			if (track) System.out.println("FB " + this.hashCode() + " already disposed"); //$NON-NLS-1$ //$NON-NLS-2$
			return ;
		}
		if (track) System.out.println("Disposing of FB " + this.hashCode()); //$NON-NLS-1$
		list.remove(this);
		if (model!=null) model.eAdapters().remove( listener);
		isDisposed  = true ;
	}

	public boolean isDisposed() {
		return isDisposed;
	}

	private FeatureBinder(final Widget widget) {
		try {
			ctx = ThreadHelper.getWidgetContext(widget);
		} catch (Exception e) {
			throw Misc.makeRuntimeException(e);
		}
		widget.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(final DisposeEvent event) {
				dispose();
			}
		});
		widgetWR = new WeakReference<Widget>(widget);
		list.add(this);

		this.listener = new AdapterImpl() {
			@Override
			public synchronized void notifyChanged(final Notification notification) {

				// Once the display is disposed, asyncExec cannot be used, so the binder only dumps
				// diagnostics and stops.
				if (widgetWR.get().getDisplay().isDisposed()) {
					System.out.println(">>>>>>>>>>>>>>> CRASH DOWN <<<<<<<<<<<<<<<<<<<<"); //$NON-NLS-1$
					alllog();					
					System.out.println(FeatureBinder.this.toString());
					return ;
				}
				if (isCopiable()) {
					// notification==null alors c'est l'initialisation!
					if (notification != null && (notification.getFeature()== null || ! notification.getFeature().equals(eStructuralFeature))) return ;
					// Set here and cleared by the queued runnable, so until the widget is updated,
					// isCopiable is false and later notifications and setEValue calls are ignored.
					isCopyingWidget=true;
					
					if (track) {
						System.out.println("FB> invoke" + //$NON-NLS-1$
								" FB=" + FeatureBinder.this.hashCode() + //$NON-NLS-1$
								" M=" + getModel().hashCode() + //$NON-NLS-1$
								" W=" + getWidget().hashCode() + //$NON-NLS-1$
								" W.dispose=" + widgetWR.get().isDisposed() +
								" Display=" + widgetWR.get().getDisplay().isDisposed()
								);
					}
				}
				else {
					if (track) System.out.println("FB> not copiable " + FeatureBinder.this.toString()); //$NON-NLS-1$
					return ;
				}
				invocationCount++;
				invocationGlobalCount++;
				// Asynchronous, so the notifying thread does not wait; the runnable reads the
				// model value when it runs rather than the notification's new value.
				widgetWR.get().getDisplay().asyncExec(new Runnable() {
					public void run() {
						if (track) {
							System.out.println("FB> start" + //$NON-NLS-1$
									" FB=" + FeatureBinder.this.hashCode() + //$NON-NLS-1$
									" M=" + getModel().hashCode() + //$NON-NLS-1$
									" W=" + getWidget().hashCode() //$NON-NLS-1$
									);
						}
						invocationStartCount++;
						invocationStartGlobalCount++;
						try {
							T value = getEValue();

							setWValue(value);
							isCopyingWidget=false;
						} catch (final Throwable e) {
							if (track) {
								System.out.println("FB> exception" + //$NON-NLS-1$
										" FB=" + FeatureBinder.this.hashCode() + //$NON-NLS-1$
										" M=" + getModel().hashCode() + //$NON-NLS-1$
										" W=" + getWidget().hashCode() //$NON-NLS-1$
										);
							}
							invocationExceptionCount ++;
							Activator.logger.error(e);
							// Cleared on failure too; without this the binder would ignore every
							// later change.
							isCopyingWidget=false;
						}
						if (track) {
							System.out.println("FB> end" + //$NON-NLS-1$
									" FB=" + FeatureBinder.this.hashCode() + //$NON-NLS-1$
									" M=" + getModel().hashCode() + //$NON-NLS-1$
									" W=" + getWidget().hashCode() //$NON-NLS-1$
									);
						}
						invocationEndCount++;
						invocationEndGlobalCount++;
					}
				});
			}
		};
	}

	@Override
	public String toString() {
		final FeatureBinder fb = FeatureBinder.this;
		return String.format(
				"%10d %10d %10s (%03d.%03d.%03d.%03d) %s %5s %5s %5s %s %s" //$NON-NLS-1$
				, fb.hashCode()
				, Objects.hashCode(fb.getModel())
				, fb.getWidget().hashCode()
				, fb.invocationCount
				, fb.invocationStartCount
				, fb.invocationEndCount
				, fb.invocationExceptionCount
				, fb.eStructuralFeature == null ? null : fb.eStructuralFeature.getName()
				, fb.isEBinded()
				, fb.isCopyingEAttribute
				, fb.isCopyingWidget
				, fb.getWidget().isDisposed()
				, fb.getClass());
	}

	public static void alllog() {
		Activator.logger.debug(0, "Feature binder (%d)", list.size()); //$NON-NLS-1$
		Activator.logger.debug(0, "   - total: %d", list.size()); //$NON-NLS-1$
		Activator.logger.debug(0, "   - global: %d,%d,%d", invocationGlobalCount, invocationStartGlobalCount, invocationEndGlobalCount); //$NON-NLS-1$
		System.out.println(String.format("%10s %10s %10s %17s %10s %5s %5s %5s %5s %s"  //$NON-NLS-1$
				, "hashcode" //$NON-NLS-1$
				, "model" //$NON-NLS-1$
				, "widget" //$NON-NLS-1$
				, "counters" //$NON-NLS-1$
				, "feature" //$NON-NLS-1$
				, "bind" //$NON-NLS-1$
				, "cpM" //$NON-NLS-1$
				, "cpW" //$NON-NLS-1$
				, "Wdips" //$NON-NLS-1$
				, "sub")); //$NON-NLS-1$
		for ( FeatureBinder fb : list) {
			// Skips binders whose counters agree. For example, counts 3, 3 and 2 mean one update
			// started but did not end, so that binder is printed.
			if ((fb.invocationCount == fb.invocationStartCount) && (fb.invocationCount == fb.invocationEndCount) && (fb.invocationStartCount == fb.invocationEndCount)) continue ;
			System.out.println(fb.toString());
		}
	}


	public Widget getWidget() {		
		return widgetWR.get();
	}

	
	public void resetBinding() {
		setModelInternal(getModel());
	}

	
	public EObject getModel() {
		return model;
	}
	
	public void setModel(final EObject eObject) {
		hasModel = true ;
		setModelInternal(eObject);
	}

	void setParentModel(final EObject model) {
		if (! hasModel) setModelInternal(model);
	}

	
	/**
	 * Moves the adapter from the old model to the new one. For a non-null model it fires a null
	 * notification, which the adapter treats as initialization and uses to copy the current value
	 * into the widget. A null model only detaches the adapter.
	 */
	public void setModelInternal(final EObject eObject) {
		if (model != null) {
			model.eAdapters().remove(listener);
		}
		model = eObject;
		if (model != null) {
			model.eAdapters().add(listener);
			listener.notifyChanged(null);
		}
	}

	public EStructuralFeature getEStructuralFeature() {
		return eStructuralFeature;
	}
	
	public void setEStructuralFeature(final EStructuralFeature eStructuralFeature) {
		this.eStructuralFeature = eStructuralFeature;
		if (model!=null) listener.notifyChanged(null);
	}

	public void notifyChanged() {
		listener.notifyChanged(null);
	}

	public T getEValue() {
		if (isEBinded()) {
			try {
				if (model == null) return null;

				return (T)model.eGet(eStructuralFeature);
			} catch (final Exception e) {
				Activator.logger.error(e);
				return null;
			}
		} else {
			return null;
		}
	}
	
	public void setEValue(final T value, final boolean notifyWidget) {
		if (isCopiable()) {
			// eSet notifies adapters synchronously, so while this flag is set the adapter sees
			// isCopiable as false and does not copy the value back into the widget.
			isCopyingEAttribute =true;
			try {
				
				model.eSet(eStructuralFeature, value);
				if (notifyWidget) {
					// The widget is updated only on request, through the thread context captured
					// at construction.
					ThreadHelper.execInsideGuiThread(ctx, Activator.logger, new Runnable(){
						public void run() {
							try {
								setWValue(value);
							} catch (final Exception e) {
								Activator.logger.error(e);							
							}							
						}
					});
				}
			} finally {
				isCopyingEAttribute =false;
			}
		}
	}

	public boolean isEBinded() {
		return (model != null) && (eStructuralFeature != null);
	}
	
	public boolean isCopiable() {
		return isEBinded() && ! isCopyingEAttribute && !isCopyingWidget;
	}
	
	abstract protected void setWValue(T value);

}
