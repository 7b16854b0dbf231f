/*
 * Property descriptor that asks each provider in the shared list, in order, for a cell editor and
 * for a label provider. It uses the first non-null answer and falls back to the EMF default when
 * every provider returns null or the list is empty. The accessors expose the wrapped item
 * descriptor, object and feature to those providers.
 */
package org.d2002.emf.propertyview;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;

public class CustomizablePropertyDescriptor extends PropertyDescriptor  {
	
	protected List<ICustomizedPropertyCellEditorProvider> propertyCellEditorProviderList;

	public CustomizablePropertyDescriptor(Object object,
			IItemPropertyDescriptor itemPropertyDescriptor,
			List<ICustomizedPropertyCellEditorProvider> propertyCellEditorProviderList) {
		super(object, itemPropertyDescriptor);
		this.propertyCellEditorProviderList = propertyCellEditorProviderList;
	}

	@Override
	public ILabelProvider getEditLabelProvider() {
		return super.getEditLabelProvider();
	}

	@Override
	protected CellEditor createEDataTypeCellEditor(EDataType eDataType,
			Composite composite) {
		return super.createEDataTypeCellEditor(eDataType, composite);
	}

	public IItemPropertyDescriptor getItemPropertyDescriptor() {
		return itemPropertyDescriptor;
	}

	public Object getObject() {
		return object;
	}

	public EStructuralFeature getEStructuralFeature() {
		// Casts the descriptor's feature; a feature that is not an EStructuralFeature throws
		// ClassCastException here.
		return (EStructuralFeature) getItemPropertyDescriptor().getFeature(getObject());
	}
	
	@Override
	public CellEditor createPropertyEditor(Composite composite) {
		// Stays null when the list is empty, which selects the superclass editor.
		CellEditor result = null;
		for (ICustomizedPropertyCellEditorProvider provider : propertyCellEditorProviderList) {
			result = provider.createPropertyEditor(composite, this);
			if (result != null)
				break;
		}
		return result == null ? super.createPropertyEditor(composite) : result;
	}

	@Override
	public ILabelProvider getLabelProvider() {
		ILabelProvider result = null;
		for (ICustomizedPropertyCellEditorProvider provider : propertyCellEditorProviderList) {
			// Uses the same first-non-null rule as createPropertyEditor, here for the label shown
			// in the sheet.
			result = provider.getLabelProvider(this);
			if (result != null)
				break;
		}
		return result == null ? super.getLabelProvider() : result;
	}
	
}
