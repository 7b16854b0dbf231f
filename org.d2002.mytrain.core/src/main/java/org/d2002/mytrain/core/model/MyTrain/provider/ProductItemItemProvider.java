/*
 * Supplies the editing view of a ProductItem: six property rows, an icon, a label and how
 * attribute changes reach viewers. Property descriptors are built on the first
 * getPropertyDescriptors call and cached in the inherited itemPropertyDescriptors list, after the
 * inherited descriptors. A change to one of the six attributes updates only the label. Other
 * changes go to the superclass.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ProductItem;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

public class ProductItemItemProvider extends ItemContentItemProvider implements IEditingDomainItemProvider,
				IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, ITableItemLabelProvider,
				ITableItemColorProvider, ITableItemFontProvider, IItemColorProvider, IItemFontProvider {
		/**
		 * The factory must be a ComposeableAdapterFactory, because every add method casts it to
		 * find the root factory.
		 */
		public ProductItemItemProvider(AdapterFactory adapterFactory) {
				super(adapterFactory);
		}

		@Override
		public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
				// The list is built once and then reused. The superclass call must run first,
				// because the add calls below append to the list it leaves in place.
				if (itemPropertyDescriptors == null) {
						super.getPropertyDescriptors(object);

						// The order of these calls sets the order of the rows after the inherited
						// ones.
						addStatusPropertyDescriptor(object);
						addModifiedPropertyDescriptor(object);
						addModificationsPropertyDescriptor(object);
						addAcquisitionDatePropertyDescriptor(object);
						addDisposalDatePropertyDescriptor(object);
						addPricePropertyDescriptor(object);
				}
				return itemPropertyDescriptors;
		}

		/**
		 * The root factory lets value editing adapt through the whole composition. The description
		 * string combines the feature and type keys. The three flags make the row settable,
		 * single-line and without sorted choices, with no category or filter flags.
		 */
		protected void addStatusPropertyDescriptor(Object object) {
				itemPropertyDescriptors.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProductItem_status_feature"), getString("_UI_PropertyDescriptor_description",
								"_UI_ProductItem_status_feature", "_UI_ProductItem_type"), MyTrainPackage.Literals.PRODUCT_ITEM__STATUS, true,
						false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
		}

		/**
		 * Uses the boolean value image because this row shows a flag; the other rows use the
		 * generic value image.
		 */
		protected void addModifiedPropertyDescriptor(Object object) {
				itemPropertyDescriptors.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProductItem_modified_feature"), getString("_UI_PropertyDescriptor_description",
								"_UI_ProductItem_modified_feature", "_UI_ProductItem_type"),
						MyTrainPackage.Literals.PRODUCT_ITEM__MODIFIED, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
		}

		protected void addModificationsPropertyDescriptor(Object object) {
				itemPropertyDescriptors.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProductItem_modifications_feature"), getString("_UI_PropertyDescriptor_description",
								"_UI_ProductItem_modifications_feature", "_UI_ProductItem_type"),
						MyTrainPackage.Literals.PRODUCT_ITEM__MODIFICATIONS, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
		}

		protected void addAcquisitionDatePropertyDescriptor(Object object) {
				itemPropertyDescriptors.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProductItem_acquisitionDate_feature"), getString("_UI_PropertyDescriptor_description",
								"_UI_ProductItem_acquisitionDate_feature", "_UI_ProductItem_type"),
						MyTrainPackage.Literals.PRODUCT_ITEM__ACQUISITION_DATE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
		}

		protected void addDisposalDatePropertyDescriptor(Object object) {
				itemPropertyDescriptors.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProductItem_disposalDate_feature"), getString("_UI_PropertyDescriptor_description",
								"_UI_ProductItem_disposalDate_feature", "_UI_ProductItem_type"),
						MyTrainPackage.Literals.PRODUCT_ITEM__DISPOSAL_DATE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
		}

		protected void addPricePropertyDescriptor(Object object) {
				itemPropertyDescriptors.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProductItem_price_feature"), getString("_UI_PropertyDescriptor_description",
								"_UI_ProductItem_price_feature", "_UI_ProductItem_type"), MyTrainPackage.Literals.PRODUCT_ITEM__PRICE,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
		}

		@Override
		public Object getImage(Object object) {
				// overlayImage may decorate the ProductItem icon according to the object's state.
				return overlayImage(object, getResourceLocator().getImage("full/obj16/ProductItem"));
		}

		@Override
		public String getText(Object object) {
				// The label is the type name, followed by a space and the id when one is set. For
				// example, the id "A7" gives the type name plus " A7", while a null or empty id
				// gives the type name alone.
				String label = ((ProductItem) object).getId();
				return label == null || label.length() == 0 ? getString("_UI_ProductItem_type")
						: getString("_UI_ProductItem_type") + " " + label;
		}

		@Override
		public void notifyChanged(Notification notification) {
				// Cached children are refreshed before the feature is examined.
				updateChildren(notification);

				switch (notification.getFeatureID(ProductItem.class)) {
						case MyTrainPackage.PRODUCT_ITEM__STATUS:
						case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
						case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
						case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
						case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
						case MyTrainPackage.PRODUCT_ITEM__PRICE:
								// The flags false and true ask viewers to update only the label,
								// not the content. The return keeps the superclass from handling
								// the same notification again.
								fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
								return;
						default:
								break;
				}

				// Features not listed above, such as inherited ones, are handled by the
				// superclass.
				super.notifyChanged(notification);
		}

		@Override
		protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
				// Adds no child descriptors beyond those the superclass collects.
				super.collectNewChildDescriptors(newChildDescriptors, object);
		}

}
