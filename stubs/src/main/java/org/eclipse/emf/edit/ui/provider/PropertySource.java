// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.provider.PropertySource (not served by any registry):
// the property sheet's view of an object, through its item property source.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class PropertySource implements IPropertySource {

	protected Object object;
	protected IItemPropertySource itemPropertySource;

	public PropertySource(Object object, IItemPropertySource itemPropertySource) {
		this.object = object;
		this.itemPropertySource = itemPropertySource;
	}

	@Override
	public Object getEditableValue() {
		return itemPropertySource.getEditableValue(object);
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		return itemPropertySource.getPropertyDescriptors(object).stream().map(this::createPropertyDescriptor).toArray(IPropertyDescriptor[]::new);
	}

	protected IPropertyDescriptor createPropertyDescriptor(IItemPropertyDescriptor itemPropertyDescriptor) {
		return new PropertyDescriptor(object, itemPropertyDescriptor);
	}

	@Override
	public Object getPropertyValue(Object id) {
		return itemPropertySource.getPropertyDescriptor(object, id).getPropertyValue(object);
	}

	@Override
	public boolean isPropertySet(Object id) {
		return itemPropertySource.getPropertyDescriptor(object, id).isPropertySet(object);
	}

	@Override
	public void resetPropertyValue(Object id) {
		itemPropertySource.getPropertyDescriptor(object, id).resetPropertyValue(object);
	}

	/**
	 * The item property descriptor sets the value through a SetCommand on the command stack of the object's
	 * editing domain (so that it undoes), or directly when the object has no editing domain.
	 */
	@Override
	public void setPropertyValue(Object id, Object value) {
		itemPropertySource.getPropertyDescriptor(object, id).setPropertyValue(object, value);
	}
}
