// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.provider.PropertyDescriptor (not served by any registry):
// a property sheet row of an object, with its label provider and its cell editor.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class PropertyDescriptor implements IPropertyDescriptor {

	protected Object object;
	protected IItemPropertyDescriptor itemPropertyDescriptor;

	public PropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		this.object = object;
		this.itemPropertyDescriptor = itemPropertyDescriptor;
	}

	@Override
	public String getCategory() {
		return itemPropertyDescriptor.getCategory(object);
	}

	@Override
	public String getDescription() {
		return itemPropertyDescriptor.getDescription(object);
	}

	@Override
	public String getDisplayName() {
		return itemPropertyDescriptor.getDisplayName(object);
	}

	@Override
	public String[] getFilterFlags() {
		return itemPropertyDescriptor.getFilterFlags(object);
	}

	@Override
	public Object getHelpContextIds() {
		return itemPropertyDescriptor.getHelpContextIds(object);
	}

	@Override
	public Object getId() {
		return itemPropertyDescriptor.getId(object);
	}

	/**
	 * Several objects selected together show no common property.
	 */
	@Override
	public boolean isCompatibleWith(IPropertyDescriptor anotherProperty) {
		return false;
	}

	@Override
	public ILabelProvider getLabelProvider() {
		final IItemLabelProvider itemLabelProvider = itemPropertyDescriptor.getLabelProvider(object);
		return new LabelProvider() {
			@Override
			public String getText(Object value) {
				return itemLabelProvider.getText(value);
			}

			@Override
			public Image getImage(Object value) {
				return AdapterFactoryLabelProvider.toImage(itemLabelProvider.getImage(value));
			}
		};
	}

	/**
	 * @return the labels of the values the cell editor offers
	 */
	protected ILabelProvider getEditLabelProvider() {
		return getLabelProvider();
	}

	/**
	 * @return a combo for a choice of values or a boolean, a text for another serializable data type, no editor
	 *         (read only) for a property that can't be set or holds several values
	 */
	@Override
	public CellEditor createPropertyEditor(Composite composite) {
		if (!itemPropertyDescriptor.canSetProperty(object) || itemPropertyDescriptor.isMany(object)) return null;
		EClassifier eType = ((EStructuralFeature) itemPropertyDescriptor.getFeature(object)).getEType();
		Collection<?> choices = itemPropertyDescriptor.getChoiceOfValues(object);
		if (choices == null && (eType.getInstanceClass() == Boolean.class || eType.getInstanceClass() == boolean.class)) choices = List.of(false, true);
		if (choices != null) return new ExtendedComboBoxCellEditor(composite, new ArrayList<Object>(choices), getEditLabelProvider(), itemPropertyDescriptor.isSortChoices(object));
		return eType instanceof EDataType && ((EDataType) eType).isSerializable() ? createEDataTypeCellEditor((EDataType) eType, composite) : null;
	}

	/**
	 * @return a text editing the value in its literal form, rejecting a text the data type can't convert
	 */
	protected CellEditor createEDataTypeCellEditor(final EDataType eDataType, Composite composite) {
		CellEditor editor = new TextCellEditor(composite) {
			@Override
			protected Object doGetValue() {
				return EcoreUtil.createFromString(eDataType, (String) super.doGetValue());
			}

			@Override
			protected void doSetValue(Object value) {
				String literal = EcoreUtil.convertToString(eDataType, value);
				super.doSetValue(literal == null ? "" : literal);
			}
		};
		editor.setValidator(value -> {
			// the editor checks the value it is given as well as the text typed in
			if (!(value instanceof String)) return null;
			try {
				EcoreUtil.createFromString(eDataType, (String) value);
				return null;
			} catch (RuntimeException e) {
				return "Valeur non valide : " + value;
			}
		});
		return editor;
	}
}
