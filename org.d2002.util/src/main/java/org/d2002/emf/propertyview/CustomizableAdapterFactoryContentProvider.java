/*
 * Supplies EMF property sources that share one ordered list of cell-editor providers. Each
 * property sheet entry can then be edited by a custom provider before the default EMF behaviour
 * applies.
 */
package org.d2002.emf.propertyview;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.ui.views.properties.IPropertySource;

public class CustomizableAdapterFactoryContentProvider extends
		AdapterFactoryContentProvider {
	
	/**
	 * This same list object goes to every property source and descriptor, so providers added later
	 * also apply to sources created earlier. List order decides which provider wins.
	 */
	protected List<ICustomizedPropertyCellEditorProvider> propertyCellEditorProviderList = new ArrayList<ICustomizedPropertyCellEditorProvider>();

	public CustomizableAdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	@Override
	protected IPropertySource createPropertySource(Object object,
			IItemPropertySource itemPropertySource) {
		return new CustomizablePropertySource(object, itemPropertySource, propertyCellEditorProviderList);
	}
	
	public void addCustomizedPropertyCellEditor(
			ICustomizedPropertyCellEditorProvider customizedPropertyCellEditor, int index) {
		// Inserts at index and shifts later providers back; an index outside 0..size throws
		// IndexOutOfBoundsException.
		propertyCellEditorProviderList.add(index, customizedPropertyCellEditor);
	}
	public void addCustomizedPropertyCellEditor(
			ICustomizedPropertyCellEditorProvider customizedPropertyCellEditor) {
		propertyCellEditorProviderList.add(customizedPropertyCellEditor);
	}

}
