package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainItemProvider;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

// The item provider of a class of this package that asks nothing more (cameras, decoder functions, CVs, alarms):
// its features as properties, but for the containments, which are its children, and the container
public class Cube_dccItemProvider extends MyTrainItemProvider {
	private final EClass eClass;

	public Cube_dccItemProvider(AdapterFactory adapterFactory, EClass eClass) {
		super(adapterFactory);
		this.eClass = eClass;
	}

	@Override
	protected void addPropertyDescriptors() {
		// Inherited features count too. Containments are shown as children and the container is
		// left out, so neither appears as a property.
		for (EStructuralFeature feature : eClass.getEAllStructuralFeatures())
			if (!(feature instanceof EReference && (((EReference)feature).isContainment() || ((EReference)feature).isContainer()))) addPropertyDescriptor(feature);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built once per provider. The factory keeps one provider per EClass, so this cache holds
		// for every object of that class.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			for (EReference containment : eClass.getEAllContainments())
				if (!childrenFeatures.contains(containment)) childrenFeatures.add(containment);
		}
		return childrenFeatures;
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return Cube_dccEditPlugin.INSTANCE;
	}

}
