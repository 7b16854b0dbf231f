/*
 * CustomizablePropertyDescriptor consults this hook in list order. Returning null from either
 * method passes the decision to the next provider or to the default.
 */
package org.d2002.emf.propertyview;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;

public interface ICustomizedPropertyCellEditorProvider {
	
	public CellEditor createPropertyEditor(Composite composite, CustomizablePropertyDescriptor propertyDescriptor);

	public ILabelProvider getLabelProvider(
			CustomizablePropertyDescriptor propertyDescriptor);

}
