/*
 * Holds the model of a bindable container and spreads it downward. It reaches FeatureBinders
 * registered with it and, by walking the container's widget tree, nested bound controls, which
 * accept the model only if no model was set on them explicitly. After each change it drops the
 * cached controller and calls the container's notifyChangeOfModel hook through reflection.
 */
package org.d2002.emf.ewidget.binder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.factory.manager.IController;
import org.d2002.util.Activator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

public class ObjectBinder<M extends EObject> implements IBinder<M> {

	private M model;
	boolean hasModel = false ;
	private IController<M> controller;
	private List<FeatureBinder<?>> featureBinderList = new ArrayList<FeatureBinder<?>>();
	private WeakReference<Composite> compositeWR;
	private WeakReference<IEObjectBindedControl<?>> parentWR;

	public ObjectBinder(final IEObjectBindedControl<?> parent) {		
		parentWR = new WeakReference<IEObjectBindedControl<?>>(parent);
	}

	public Widget getWidget() {		
		return parentWR.get().getWidget();
	}


	public void resetBinding() {
		// Does nothing without a model, so a null model is never pushed down again here.
		if (getModel()!=null) setModelInternal(getModel());
	}


	public M getModel() {
		return model;
	}
	
	public void setModel(final M eObject) {
		hasModel = true;
		setModelInternal(eObject);
	}

	void setParentModel(final M model) {
		if (! hasModel) setModelInternal(model);
	}

	private void notifyChangeOfModel() {
		try {
			IEObjectBindedControl<?> parent = parentWR.get();
			// getDeclaredMethod looks only at the runtime class itself, so the hook runs only if
			// that exact class declares it; otherwise the NoSuchMethodException is ignored.
			Method m = parent.getClass().getDeclaredMethod("notifyChangeOfModel");
			m.setAccessible(true);
			m.invoke(parent);
		} catch (NoSuchMethodException e) {
		}
		catch (Throwable e) {
			Activator.logger.error("Unable to notify Change of Model", e);
		}
	}
	
	private void setModelInternal(final M model) {
		this.model = model;
		// Cleared so that getController looks up the controller for the new model.
		controller = null;
		
		// Arrange again FeatureBinder
		for (FeatureBinder<?> featureBinder : featureBinderList) {
			featureBinder.setParentModel(model);
			
		}
		if (getWidget() != null)
			setModelInternal(getWidget());
		notifyChangeOfModel();
	}

	private void setModelInternal(final Widget widget) {

		if (!(widget instanceof Composite)) {
			return;
		}
		Composite composite = (Composite) widget;
		// Children that own a binder receive the model and are not descended into, since their own
		// binder walks their subtree; plain composites are searched recursively.
		for (Control child : composite.getChildren()) {
			if (child instanceof IEFeatureBindedControl) {
				@SuppressWarnings("unchecked")
				IEFeatureBindedControl<M> bc = (IEFeatureBindedControl<M>) child;
				bc.getBinder().setParentModel(model);
				continue;
			}
			if (child instanceof IEObjectBindedControl) {
				@SuppressWarnings("unchecked")
				IEObjectBindedControl<M> bc = (IEObjectBindedControl<M>) child;
				bc.getBinder().setParentModel(model);
				continue;
			}
			if (child instanceof Composite) {
				setModelInternal(child);
			}
		}
	}

	/**
	 * Lazily obtains the controller of the model from the FactoryManager.
	 * The class argument is only used to type the result.
	 */
	@SuppressWarnings("unchecked")
	public <C extends IController<M>> C getController(final Class<C> controllerClass) {
		if (controller == null) {
			controller = FactoryManager.getInstance().getController(model, true);
		}
		return (C) controller;
	}

	
	/*
	 * Following Methods are internal
	 */


	void addFeatureBinder(final FeatureBinder<?> fb) {
		featureBinderList.add(fb);
	}

	void removeFeatureBinder(final FeatureBinder<?> fb) {
		featureBinderList.remove(fb);
	}
}
