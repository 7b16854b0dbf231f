/*
 * Builds a dynamic EMF package with one class holding a string attribute, places an instance in an
 * editing domain's resource set, and checks that a value set through the property source of
 * CustomizableAdapterFactoryContentProvider runs as a command that undo reverts.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;

import org.d2002.emf.propertyview.CustomizableAdapterFactoryContentProvider;
import org.d2002.emf.propertyview.CustomizablePropertyDescriptor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;
import org.junit.Test;

public class PropertySheetTest {

	@Test
	public void aValueSetInThePropertySheetGoesThroughTheCommandStackAndUndoes() {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		EClass locomotive = EcoreFactory.eINSTANCE.createEClass();
		EAttribute name = EcoreFactory.eINSTANCE.createEAttribute();
		name.setName("name");
		name.setEType(EcorePackage.Literals.ESTRING);
		locomotive.getEStructuralFeatures().add(name);
		ePackage.getEClassifiers().add(locomotive);
		// The reflective item provider factory serves item providers for dynamic objects, which
		// have no generated ones.
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(adapterFactory, new BasicCommandStack());
		ResourceImpl resource = new ResourceImpl(URI.createURI("test:locomotives"));
		// The resource joins the domain's resource set so the edit can reach the editing domain
		// through the object and run on its command stack; the undo below depends on it.
		domain.getResourceSet().getResources().add(resource);
		EObject bb9004 = EcoreUtil.create(locomotive);
		bb9004.eSet(name, "BB 9004");
		resource.getContents().add(bb9004);

		IPropertySource source = new CustomizableAdapterFactoryContentProvider(adapterFactory).getPropertySource(bb9004);
		// The class has a single feature, so index 0 is the descriptor for name.
		CustomizablePropertyDescriptor descriptor = (CustomizablePropertyDescriptor) source.getPropertyDescriptors()[0];
		source.setPropertyValue(descriptor.getId(), "CC 7107");

		assertEquals(name, descriptor.getEStructuralFeature());
		assertEquals("CC 7107", bb9004.eGet(name));
		// Undo restoring "BB 9004" shows the set ran as a command on this stack rather than as a
		// direct eSet.
		domain.getCommandStack().undo();
		assertEquals("BB 9004", bb9004.eGet(name));
	}
}
