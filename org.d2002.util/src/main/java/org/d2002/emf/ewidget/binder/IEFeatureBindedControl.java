/*
 * Marks a control that owns a FeatureBinder for one feature.
 */
package org.d2002.emf.ewidget.binder;

public interface IEFeatureBindedControl<T> {
	FeatureBinder<T> getBinder();
}
