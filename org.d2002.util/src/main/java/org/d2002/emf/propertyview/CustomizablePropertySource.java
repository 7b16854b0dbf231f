/*
 * Property source that wraps each item property descriptor in a CustomizablePropertyDescriptor. It
 * passes on the object and the provider list it received from the content provider.
 */
package org.d2002.emf.propertyview;

import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class CustomizablePropertySource extends PropertySource {
	
	protected List<ICustomizedPropertyCellEditorProvider> propertyCellEditorProviderList;

	public CustomizablePropertySource(Object object,
			IItemPropertySource itemPropertySource, 
			List<ICustomizedPropertyCellEditorProvider> propertyCellEditorProviderList) {
		super(object, itemPropertySource);
		// Keeps the caller's list rather than a copy, so providers added later are seen by
		// descriptors created afterward.
		this.propertyCellEditorProviderList = propertyCellEditorProviderList;
	}
	
	@Override
	protected IPropertyDescriptor createPropertyDescriptor(
			IItemPropertyDescriptor itemPropertyDescriptor) {
		return new CustomizablePropertyDescriptor(object, itemPropertyDescriptor, propertyCellEditorProviderList);
	}

}
