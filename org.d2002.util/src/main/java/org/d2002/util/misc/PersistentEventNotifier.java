/*
 * Keeps an ordered list of listeners with no nulls or duplicates, and dispatches events to them by
 * method name through Classes.invokePrivateMethod.
 */
package org.d2002.util.misc;

import java.util.ArrayList;
import java.util.List;

import org.d2002.util.Activator;

public class PersistentEventNotifier<L> {

	private List<L> listeners = null;
	
	public PersistentEventNotifier() {
		super();
		listeners = new ArrayList<L>();
	}

	/**
	 * Serialization hook that restores an empty list if the deserialized object came back without
	 * one.
	 */
	protected Object readResolve() {
		if (this.listeners == null) {
			this.listeners = new ArrayList<L>();
		}
		return this;
	}
	
	protected void addListener(L listener) {
		addListener(this.listeners.size(), listener);
	}		

	/**
	 * Null listeners and ones already present by equals are ignored. The index follows List.add
	 * rules, so it must lie between 0 and the list size.
	 */
	protected void addListener(int index, L listener) {
		if (listener == null) {
			return;
		}
		if (this.listeners.contains(listener)) {
			return;
		}
		this.listeners.add(index, listener);
	}

	protected void removeListener(L listener) {
		this.listeners.remove(listener);
	}

	protected void removeAllListeners() {
		this.listeners.clear();
	}
	
	/**
	 * Calls the named method on each listener in order, logging a failure as a warning and
	 * continuing. The result counts listeners, not successful calls.
	 */
	protected int notifyEvent(String methodName, Object... parameters) {
		if (this.listeners.size() == 0)
			return 0;
		for (L listener : this.listeners) {
			try {
				Classes.invokePrivateMethod(listener, methodName, parameters);
			} catch (Exception e) {
				Activator.logger.warn(String.format("Unable to dispatch event %s of class %s on class %s", methodName, getClass().getCanonicalName(), listener.getClass().getCanonicalName()), e);
			}
		}
		return this.listeners.size();
	}
	
	protected L[] getListeners(L[] a) {
		return this.listeners.toArray(a);
	}
	
}
