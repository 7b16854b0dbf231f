/*
 * Base of the package's item providers. Property descriptors, children features, icon, label,
 * change notification and new-child descriptors are all derived reflectively from the adapted
 * object's EClass. Subclasses only name their features in addPropertyDescriptors, and sometimes
 * extend getChildrenFeatures. The descriptor and children lists are built on the first request and
 * then cached in the inherited itemPropertyDescriptors and childrenFeatures fields of each
 * provider instance. Strings and images come from MyTrainEditPlugin.INSTANCE.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemFontProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

// What the item providers of this package share, worked out from each object's EClass as the EMF generator does:
// the keys of plugin.properties, the icon full/obj16/<class>, the label feature, the children and the new children.
public abstract class MyTrainItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, ITableItemLabelProvider, ITableItemColorProvider,
		ITableItemFontProvider, IItemColorProvider, IItemFontProvider {
	protected MyTrainItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The super call creates the empty itemPropertyDescriptors list that addPropertyDescriptor
		// appends to. The list is filled only on this first call and returned unchanged
		// afterwards.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addPropertyDescriptors();
		}
		return itemPropertyDescriptors;
	}

	// adds the properties of the class, after those of its super types
	protected void addPropertyDescriptors() {
	}

	/**
	 * Must only run from addPropertyDescriptors under getPropertyDescriptors, because the list is
	 * null before that. The adapter factory must be a ComposeableAdapterFactory or the cast fails.
	 * Keys follow the declaring class: feature id of IdentifiableItem gives label key
	 * _UI_IdentifiableItem_id_feature and type key _UI_IdentifiableItem_type. A descriptor is
	 * editable only if the feature is changeable. The image is null for references, the boolean or
	 * integral image only for primitive boolean or int, and the generic image otherwise, wrappers
	 * such as Integer included.
	 */
	protected void addPropertyDescriptor(EStructuralFeature... features) {
		for (EStructuralFeature feature : features) {
			String type = "_UI_" + feature.getEContainingClass().getName();
			String name = type + "_" + feature.getName() + "_feature";
			Class<?> value = feature.getEType().getInstanceClass();
			itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(), getString(name), getString("_UI_PropertyDescriptor_description", name, type + "_type"), feature,
					feature.isChangeable(), false, false, feature instanceof EReference ? null : value == boolean.class ? ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE
							: value == int.class ? ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE : ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
		}
	}

	// the containments of this package's classes (a provider of a derived package adds its own)
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// getEAllContainments includes those inherited from super types. The list is cached after
		// the first call, so it reflects the class of the first object this provider was asked
		// about.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			for (EReference reference : ((EObject)object).eClass().getEAllContainments())
				if (reference.getEContainingClass().getEPackage() == MyTrainPackage.eINSTANCE) childrenFeatures.add(reference);
		}
		return childrenFeatures;
	}

	@Override
	public Object getImage(Object object) {
		// The icon path is built from the class name, e.g. full/obj16/WareHouse for a WareHouse
		// object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/" + ((EObject)object).eClass().getName()));
	}

	// the type, then the attribute named like a name, else the first attribute
	@Override
	public String getText(Object object) {
		EClass eClass = ((EObject)object).eClass();
		EAttribute label = null;
		// The first attribute becomes the label. A later one replaces it only if its name contains
		// "name" in any case and the current label's name does not. For attributes id, fullName,
		// name in that order, the label ends up as fullName.
		for (EAttribute attribute : eClass.getEAllAttributes())
			if (label == null || attribute.getName().toLowerCase().contains("name") && !label.getName().toLowerCase().contains("name")) label = attribute;
		// A class with no attributes has no label attribute, so only the type string is shown.
		Object value = label == null ? null : ((EObject)object).eGet(label);
		String type = getString("_UI_" + eClass.getName() + "_type");
		// A null or empty value gives the type string alone; type T with value 12 gives "T 12".
		return value == null || value.toString().length() == 0 ? type : type + " " + value;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Lets the base class update any children it keeps for this change before viewers are
		// notified.
		updateChildren(notification);
		boolean attribute = notification.getFeature() instanceof EAttribute;
		// An attribute change updates only the label (content refresh false, label update true). A
		// change to a children feature refreshes content without a label update. Any other feature
		// falls through to the base class.
		if (attribute || getChildrenFeatures(notification.getNotifier()).contains(notification.getFeature())) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), !attribute, attribute));
			// Returning here keeps the base handler from firing a second notification for the same
			// change.
			return;
		}
		super.notifyChanged(notification);
	}

	// one new child of each concrete class of this package that a containment children feature takes
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The cast to EReference assumes every children feature is a reference. The isContainment
		// test drops non-containment children, such as the objects list added by
		// ObjectContainerItemProvider, so those offer no new child. A containment typed by an
		// abstract class with two concrete subclasses in the package gives two descriptors, each
		// with a fresh instance.
		super.collectNewChildDescriptors(newChildDescriptors, object);
		for (EStructuralFeature feature : getChildrenFeatures(object))
			for (EClassifier classifier : MyTrainPackage.eINSTANCE.getEClassifiers())
				if (classifier instanceof EClass && !((EClass)classifier).isAbstract() && ((EReference)feature).isContainment() && ((EReference)feature).getEReferenceType().isSuperTypeOf((EClass)classifier))
					newChildDescriptors.add(createChildParameter(feature, EcoreUtil.create((EClass)classifier)));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every provider of the package resolves its _UI_ keys and icons through this single
		// locator.
		return MyTrainEditPlugin.INSTANCE;
	}

}
