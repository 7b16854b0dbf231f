/*
 * Supplies the editing-framework view of a Decoder model object: its property-sheet entries, its
 * tree children, its icon and label, and the viewer refreshes triggered by its changes. Property
 * descriptors and children features are built lazily on first request, by extending the inherited
 * FolderItem lists, and are then cached in fields inherited from the base provider. Model
 * notifications flow into notifyChanged, which sorts each changed feature into a label refresh, a
 * child-structure refresh, or delegation to the superclass. Child-creation menus get a
 * ConfigurationVariable under the CV containment feature, which is also the feature that
 * getChildrenFeatures exposes as tree children.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Adapter attached to Decoder instances by the package's item provider adapter factory; behaviour
 * not overridden here, including FolderItem properties and children, comes from
 * FolderItemItemProvider.
 */
public class DecoderItemProvider
extends FolderItemItemProvider
implements	
	IEditingDomainItemProvider,
	IStructuredItemContentProvider,
	ITreeItemContentProvider,
	IItemLabelProvider,
	IItemPropertySource,
	ITableItemLabelProvider,
	ITableItemColorProvider,
	IItemColorProvider
	{
	/**
	 * This constructs an instance from a factory.
	 */
	public DecoderItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps the factory; later descriptor creation casts it to
		// ComposeableAdapterFactory, so the factory passed in must be of that type.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// A null cache means this is the first call; later calls skip straight to the return and
		// reuse the same list, so descriptors are built once per provider, not per object.
		if (itemPropertyDescriptors == null) {
			// Called for its side effect: it creates the list and fills it with the inherited
			// FolderItem descriptors, so those appear before the Decoder ones and the list is
			// non-null for the add calls below.
			super.getPropertyDescriptors(object);

			// The 18 Decoder descriptors are appended in this fixed order, which is the order the
			// property sheet lists them in when no category or sorting applies.
			addAddressPropertyDescriptor(object);
			addSpeedPropertyDescriptor(object);
			addDirectionPropertyDescriptor(object);
			addFunctionStatePropertyDescriptor(object);
			addImagePropertyDescriptor(object);
			addProgrammingCommandStationPropertyDescriptor(object);
			addUserIDPropertyDescriptor(object);
			addProgrammedAddressPropertyDescriptor(object);
			addAccelerationPropertyDescriptor(object);
			addDecelerationPropertyDescriptor(object);
			addVstartPropertyDescriptor(object);
			addVmidPropertyDescriptor(object);
			addVhighPropertyDescriptor(object);
			addManufacturerVersionPropertyDescriptor(object);
			addManufacturerIDPropertyDescriptor(object);
			addVideoPropertyDescriptor(object);
			addCameraPropertyDescriptor(object);
			addDcEnabledPropertyDescriptor(object);
		}
		// Same list instance on every call, so callers see any later additions made to it.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Address feature.
	 */
	protected void addAddressPropertyDescriptor(Object object) {
		// Arguments after the feature are, per the EMF createItemPropertyDescriptor signature:
		// settable, multi-line, sort choices, static image, category, filter flags; here the
		// address is editable, single-line, unsorted, with a generic value icon and no category.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_address_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_address_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Speed feature.
	 */
	protected void addSpeedPropertyDescriptor(Object object) {
		// Editable single-line property shown with the integral-value icon; the label and
		// description strings are resolved through the resource locator from the given keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_speed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_speed_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Direction feature.
	 */
	protected void addDirectionPropertyDescriptor(Object object) {
		// Editable, single-line, generic-value icon; setting it through the sheet produces a
		// DECODER__DIRECTION notification, which notifyChanged turns into a label refresh.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_direction_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_direction_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Function State feature.
	 */
	protected void addFunctionStatePropertyDescriptor(Object object) {
		// Editable integral property; its change notification is also handled as a label refresh
		// in notifyChanged.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_functionState_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_functionState_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__FUNCTION_STATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Image feature.
	 */
	protected void addImagePropertyDescriptor(Object object) {
		// The sort-choices flag is true and no static image is given, so the editor offers a
		// sorted list of candidate values, with icons taken from those candidates' own providers.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_image_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_image_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__IMAGE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Programming Command Station feature.
	 */
	protected void addProgrammingCommandStationPropertyDescriptor(Object object) {
		// Same shape as the Image descriptor: settable with sorted choices and no fixed icon;
		// changes to this feature are not in the switch in notifyChanged, so they go to the
		// superclass handler.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_programmingCommandStation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_programmingCommandStation_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__PROGRAMMING_COMMAND_STATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the User ID feature.
	 */
	protected void addUserIDPropertyDescriptor(Object object) {
		// The settable flag is false, so the property sheet shows the user ID but does not let it
		// be edited there.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_userID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_userID_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__USER_ID,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Programmed Address feature.
	 */
	protected void addProgrammedAddressPropertyDescriptor(Object object) {
		// Editable, with the generic-value icon rather than the integral one used for the other
		// numeric-looking features.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_programmedAddress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_programmedAddress_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__PROGRAMMED_ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Acceleration feature.
	 */
	protected void addAccelerationPropertyDescriptor(Object object) {
		// Editable integral property; Acceleration, Deceleration, Vstart, Vmid and Vhigh all share
		// this identical flag set and differ only in keys and feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_acceleration_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_acceleration_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__ACCELERATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Deceleration feature.
	 */
	protected void addDecelerationPropertyDescriptor(Object object) {
		// Editable integral property paired with Acceleration above.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_deceleration_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_deceleration_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__DECELERATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Vstart feature.
	 */
	protected void addVstartPropertyDescriptor(Object object) {
		// Editable integral property; first of the three V* speed-curve features added back to
		// back.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_vstart_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_vstart_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__VSTART,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Vmid feature.
	 */
	protected void addVmidPropertyDescriptor(Object object) {
		// Editable integral property, same flags as Vstart.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_vmid_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_vmid_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__VMID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Vhigh feature.
	 */
	protected void addVhighPropertyDescriptor(Object object) {
		// Editable integral property, same flags as Vstart and Vmid.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_vhigh_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_vhigh_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__VHIGH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Manufacturer Version feature.
	 */
	protected void addManufacturerVersionPropertyDescriptor(Object object) {
		// Read-only in the property sheet (settable is false), like User ID and Manufacturer ID.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_manufacturerVersion_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_manufacturerVersion_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__MANUFACTURER_VERSION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Manufacturer ID feature.
	 */
	protected void addManufacturerIDPropertyDescriptor(Object object) {
		// Read-only in the property sheet; the value is shown with the integral icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_manufacturerID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_manufacturerID_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__MANUFACTURER_ID,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Video feature.
	 */
	protected void addVideoPropertyDescriptor(Object object) {
		// Editable single-line property with the generic-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_video_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_video_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__VIDEO,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Camera feature.
	 */
	protected void addCameraPropertyDescriptor(Object object) {
		// Settable with sorted choices and no fixed icon, like Image and Programming Command
		// Station; its notifications also fall through to the superclass.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_camera_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_camera_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__CAMERA,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Dc Enabled feature.
	 */
	protected void addDcEnabledPropertyDescriptor(Object object) {
		// Editable, shown with the boolean-value icon, which gives a true/false choice in the
		// standard property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_dcEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_dcEnabled_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__DC_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached the same way as the property descriptors: built on the first call, reused
		// afterwards.
		if (childrenFeatures == null) {
			// Fills the inherited children features first, so FolderItem children stay ahead of CV
			// children in the list.
			super.getChildrenFeatures(object);
			// Adding the CV containment here makes its ConfigurationVariable contents appear as
			// tree children and lets Add, Remove and Move commands infer this feature.
			childrenFeatures.add(Cube_dccPackage.Literals.DECODER__CV);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature under which the given child is held.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns dcc/TRAIN16.PNG.
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the icon through the resource locator and lets the inherited overlay logic
		// decorate it before it is returned.
		return overlayImage(object, getResourceLocator().getImage("dcc/TRAIN16.PNG"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Unchecked cast: the provider assumes it only ever adapts Decoder objects, and any other
		// type throws ClassCastException.
		String label = ((Decoder)object).getName();
		// Falls back to the localized type name when the name is null or empty; for example, a
		// decoder named "" is labelled with the _UI_Decoder_type string rather than a blank line.
		return label != null && label.length() != 0 ?
			label :
			getString("_UI_Decoder_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so cached child wrappers are updated before any viewer refresh is
		// fired.
		updateChildren(notification);
		// Feature IDs are taken relative to Decoder, so IDs of inherited FolderItem features still
		// resolve to the constants the superclass expects in its own switch.
		switch (notification.getFeatureID(Decoder.class)) {
			// These attribute cases change only how the decoder itself is displayed, so they share
			// one label-only refresh.
			case Cube_dccPackage.DECODER__ADDRESS:
			case Cube_dccPackage.DECODER__SPEED:
			case Cube_dccPackage.DECODER__DIRECTION:
			case Cube_dccPackage.DECODER__FUNCTION_STATE:
			// Function Description is handled here as a label change even though no property
			// descriptor for it is added above.
			case Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION:
			case Cube_dccPackage.DECODER__USER_ID:
			case Cube_dccPackage.DECODER__PROGRAMMED_ADDRESS:
			case Cube_dccPackage.DECODER__ACCELERATION:
			case Cube_dccPackage.DECODER__DECELERATION:
			case Cube_dccPackage.DECODER__VSTART:
			case Cube_dccPackage.DECODER__VMID:
			case Cube_dccPackage.DECODER__VHIGH:
			case Cube_dccPackage.DECODER__MANUFACTURER_VERSION:
			case Cube_dccPackage.DECODER__MANUFACTURER_ID:
			case Cube_dccPackage.DECODER__VIDEO:
			case Cube_dccPackage.DECODER__DC_ENABLED:
				// contentRefresh false and labelUpdate true: the viewer relabels the decoder
				// without rebuilding its subtree.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// CV is the containment feature added in getChildrenFeatures, so changes to it alter
			// the tree structure.
			case Cube_dccPackage.DECODER__CV:
				// contentRefresh true and labelUpdate false: the decoder's children are re-read,
				// but its own label is left as is.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// Every other feature, including Image, Programming Command Station, Camera and the
			// inherited FolderItem features, goes to the superclass, which decides on its own
			// refresh or none.
			default:
				super.notifyChanged(notification);
				return;
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child descriptors are collected first, so the CV option is appended after the
		// FolderItem ones.
		super.collectNewChildDescriptors(newChildDescriptors, object);

				// Creates a new ConfigurationVariable on each call, so each menu build gets its
				// own unattached instance to insert under the CV feature.
				newChildDescriptors.add
					(createChildParameter
						(Cube_dccPackage.Literals.DECODER__CV,
						 Cube_dccFactory.eINSTANCE.createConfigurationVariable()));
	}

}
