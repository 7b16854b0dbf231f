/*
 * Builds and registers the Ecore metadata for the MyTrain model. A static init() creates one
 * package object, fills it in two passes and publishes it in the global EPackage registry under
 * eNS_URI. createPackageContents() first makes every EClass, EEnum and EDataType with its own
 * features, using the id constants from MyTrainPackage, and stores each one in a field.
 * initializePackageContents() then links super types, opposite references and feature types, and
 * sets names, bounds and flags. The getters hand out those fields, or a feature picked by its
 * position in its class's own feature list, so they give usable results only after the first pass
 * has run.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.ProductItem;
import org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.Terminal;
import org.d2002.mytrain.core.model.MyTrain.WareHouse;
import org.d2002.mytrain.core.model.MyTrain.WareHouseSection;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.swt.graphics.Image;

/**
 * Package singleton for the MyTrain model. The private constructor leaves init() as the only way
 * to obtain an instance, and init() returns the one kept in EPackage.Registry.INSTANCE.
 */
public class MyTrainPackageImpl extends EPackageImpl implements MyTrainPackage {
	/**
	 * Each classifier field stays null until createPackageContents() assigns it. Plain getters
	 * called earlier return null, and the index-based feature getters throw a NullPointerException
	 * because they dereference these fields.
	 */
	private EClass wareHouseEClass = null;
	private EClass productItemEClass = null;
	private EClass itemContentEClass = null;
	private EClass itemContainerEClass = null;
	private EClass wareHouseSectionEClass = null;
	private EClass identifiableItemEClass = null;
	private EClass objectContainerDescriptorEClass = null;
	private EClass objectReferenceListEClass = null;
	private EClass singleObjectContainerDescriptorEClass = null;
	private EClass multipleObjectContainerDescriptorEClass = null;
	private EClass externalResourceDescriptorEClass = null;
	private EClass internetResourceDescriptorEClass = null;
	private EClass fileResourceDescriptorEClass = null;
	private EClass externalResourceCategoryEClass = null;
	private EClass terminalEClass = null;
	private EClass symbolicLinkResourceDescriptorEClass = null;
	private EClass objectContainerEClass = null;
	private EEnum itemStatusEEnum = null;
	private EEnum dccConnectorEEnum = null;
	private EEnum fileResourceTypeEEnum = null;
	private EDataType imageEDataType = null;
	private EDataType objectContainerControllerEDataType = null;

	/**
	 * Hands the namespace URI and the factory singleton to EPackageImpl. The classifiers are not
	 * built here but in the two passes that init() runs afterwards.
	 */
	private MyTrainPackageImpl() {
		super(eNS_URI, MyTrainFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards against a second build across the whole class rather than per instance.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package and builds it on the first call only. The build order is
	 * create, initialize, freeze and register, and each step depends on the one before it.
	 */
	public static MyTrainPackage init() {
		// On later calls the registry already holds the package stored below, so it is looked up
		// instead of being rebuilt.
		if (isInited) return (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// An instance already registered under eNS_URI is reused. Any other kind of entry, or no
		// entry at all, leads to a new instance being built.
		MyTrainPackageImpl theMyTrainPackage = (MyTrainPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof MyTrainPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new MyTrainPackageImpl());

		// The flag is set before the build, so any call to init() reached while the contents are
		// being built takes the early return instead of starting a second build.
		isInited = true;

		// Must come before initializePackageContents(), which reads the classifier fields and the
		// features that this call creates.
		theMyTrainPackage.createPackageContents();

		theMyTrainPackage.initializePackageContents();

		// Freezing follows both passes, so the put below stores a package whose metadata is
		// already complete.
		theMyTrainPackage.freeze();

		// Overwrites any entry under eNS_URI. This is the entry that the early return at the top
		// of init() reads back.
		EPackage.Registry.INSTANCE.put(eNS_URI, theMyTrainPackage);
		return theMyTrainPackage;
	}

	public EClass getWareHouse() {
		return wareHouseEClass;
	}

	public EAttribute getWareHouse_Name() {
		// Features are read by position in the class's own feature list, which
		// createPackageContents() fills in call order starting at 0. The name attribute is the
		// only feature created for WareHouse, so it sits at index 0.
		return (EAttribute)wareHouseEClass.getEStructuralFeatures().get(0);
	}

	public EClass getProductItem() {
		return productItemEClass;
	}

	public EAttribute getProductItem_Status() {
		// ProductItem's six attributes sit at positions 0 to 5 in creation order: status 0,
		// modified 1, modifications 2, acquisitionDate 3, disposalDate 4, price 5. Reordering the
		// createEAttribute calls without changing these indices would return the wrong attribute.
		return (EAttribute)productItemEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProductItem_Modified() {
		return (EAttribute)productItemEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProductItem_Modifications() {
		return (EAttribute)productItemEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProductItem_AcquisitionDate() {
		return (EAttribute)productItemEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getProductItem_DisposalDate() {
		return (EAttribute)productItemEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getProductItem_Price() {
		return (EAttribute)productItemEClass.getEStructuralFeatures().get(5);
	}

	public EClass getItemContent() {
		return itemContentEClass;
	}

	public EReference getItemContent_Section() {
		// section and items are passed to initEReference as each other's opposites, so both
		// getters must resolve before the second pass can link them.
		return (EReference)itemContentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getItemContainer() {
		return itemContainerEClass;
	}

	public EReference getItemContainer_Items() {
		return (EReference)itemContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getWareHouseSection() {
		return wareHouseSectionEClass;
	}

	public EClass getIdentifiableItem() {
		return identifiableItemEClass;
	}

	public EAttribute getIdentifiableItem_Id() {
		return (EAttribute)identifiableItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getObjectContainerDescriptor() {
		return objectContainerDescriptorEClass;
	}

	public EAttribute getObjectContainerDescriptor_Creation() {
		// The list holds only features created on this class, so the inherited id is not at
		// position 0 here. creation, modification, author, deleted and version take positions 0 to
		// 4.
		return (EAttribute)objectContainerDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getObjectContainerDescriptor_Modification() {
		return (EAttribute)objectContainerDescriptorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getObjectContainerDescriptor_Author() {
		return (EAttribute)objectContainerDescriptorEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getObjectContainerDescriptor_Deleted() {
		return (EAttribute)objectContainerDescriptorEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getObjectContainerDescriptor_Version() {
		return (EAttribute)objectContainerDescriptorEClass.getEStructuralFeatures().get(4);
	}

	public EClass getObjectReferenceList() {
		return objectReferenceListEClass;
	}

	public EReference getObjectReferenceList_Objects() {
		return (EReference)objectReferenceListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSingleObjectContainerDescriptor() {
		return singleObjectContainerDescriptorEClass;
	}

	public EClass getMultipleObjectContainerDescriptor() {
		return multipleObjectContainerDescriptorEClass;
	}

	public EReference getMultipleObjectContainerDescriptor_Object() {
		return (EReference)multipleObjectContainerDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EClass getExternalResourceDescriptor() {
		return externalResourceDescriptorEClass;
	}

	public EReference getExternalResourceDescriptor_Parent() {
		return (EReference)externalResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInternetResourceDescriptor() {
		return internetResourceDescriptorEClass;
	}

	public EAttribute getInternetResourceDescriptor_InternetURL() {
		return (EAttribute)internetResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFileResourceDescriptor() {
		return fileResourceDescriptorEClass;
	}

	public EAttribute getFileResourceDescriptor_FileName() {
		// fileName is 0, signature 1 and type 2, matching the three createEAttribute calls for
		// FileResourceDescriptor.
		return (EAttribute)fileResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFileResourceDescriptor_Signature() {
		return (EAttribute)fileResourceDescriptorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFileResourceDescriptor_Type() {
		return (EAttribute)fileResourceDescriptorEClass.getEStructuralFeatures().get(2);
	}

	public EClass getExternalResourceCategory() {
		return externalResourceCategoryEClass;
	}

	public EAttribute getExternalResourceCategory_Name() {
		// This class mixes feature kinds: name is an attribute at 0, then the references
		// subCategories at 1, parent at 2 and descriptors at 3. If the name creation call moved
		// after a reference, get(0) would return an EReference and this cast would throw a
		// ClassCastException.
		return (EAttribute)externalResourceCategoryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getExternalResourceCategory_SubCategories() {
		return (EReference)externalResourceCategoryEClass.getEStructuralFeatures().get(1);
	}

	public EReference getExternalResourceCategory_Parent() {
		return (EReference)externalResourceCategoryEClass.getEStructuralFeatures().get(2);
	}

	public EReference getExternalResourceCategory_Descriptors() {
		return (EReference)externalResourceCategoryEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTerminal() {
		return terminalEClass;
	}

	public EAttribute getTerminal_ConnectionParameters() {
		return (EAttribute)terminalEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSymbolicLinkResourceDescriptor() {
		return symbolicLinkResourceDescriptorEClass;
	}

	public EReference getSymbolicLinkResourceDescriptor_Referred() {
		return (EReference)symbolicLinkResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EClass getObjectContainer() {
		return objectContainerEClass;
	}

	public EAttribute getObjectContainer_Name() {
		// name is position 0 and controller position 1 in ObjectContainer's own list.
		return (EAttribute)objectContainerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getObjectContainer_Controller() {
		return (EAttribute)objectContainerEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getItemStatus() {
		return itemStatusEEnum;
	}

	public EEnum getDCCConnector() {
		return dccConnectorEEnum;
	}

	public EEnum getFileResourceType() {
		return fileResourceTypeEEnum;
	}

	public EDataType getImage() {
		return imageEDataType;
	}

	public EDataType getObjectContainerController() {
		return objectContainerControllerEDataType;
	}

	public MyTrainFactory getMyTrainFactory() {
		// Returns the factory that the constructor handed to EPackageImpl, cast to the model's own
		// factory type.
		return (MyTrainFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard that makes createPackageContents() a no-op after its first run.
	 */
	private boolean isCreated = false;

	/**
	 * First pass: creates each classifier with its own features, still without names or types.
	 * initializePackageContents() fills those in, together with super types and bounds.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Feature ids count the features inherited from the super types
		wareHouseEClass = createEClass(WARE_HOUSE);
		// A feature's position within its class follows the order of these calls, and the
		// index-based getters above rely on that order.
		createEAttribute(wareHouseEClass, WARE_HOUSE__NAME);

		productItemEClass = createEClass(PRODUCT_ITEM);
		createEAttribute(productItemEClass, PRODUCT_ITEM__STATUS);
		createEAttribute(productItemEClass, PRODUCT_ITEM__MODIFIED);
		createEAttribute(productItemEClass, PRODUCT_ITEM__MODIFICATIONS);
		createEAttribute(productItemEClass, PRODUCT_ITEM__ACQUISITION_DATE);
		createEAttribute(productItemEClass, PRODUCT_ITEM__DISPOSAL_DATE);
		createEAttribute(productItemEClass, PRODUCT_ITEM__PRICE);

		itemContentEClass = createEClass(ITEM_CONTENT);
		createEReference(itemContentEClass, ITEM_CONTENT__SECTION);

		itemContainerEClass = createEClass(ITEM_CONTAINER);
		createEReference(itemContainerEClass, ITEM_CONTAINER__ITEMS);

		// WareHouseSection gets no features of its own. Everything it has comes from the two super
		// types added in the second pass.
		wareHouseSectionEClass = createEClass(WARE_HOUSE_SECTION);

		identifiableItemEClass = createEClass(IDENTIFIABLE_ITEM);
		createEAttribute(identifiableItemEClass, IDENTIFIABLE_ITEM__ID);

		objectContainerDescriptorEClass = createEClass(OBJECT_CONTAINER_DESCRIPTOR);
		createEAttribute(objectContainerDescriptorEClass, OBJECT_CONTAINER_DESCRIPTOR__CREATION);
		createEAttribute(objectContainerDescriptorEClass, OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION);
		createEAttribute(objectContainerDescriptorEClass, OBJECT_CONTAINER_DESCRIPTOR__AUTHOR);
		createEAttribute(objectContainerDescriptorEClass, OBJECT_CONTAINER_DESCRIPTOR__DELETED);
		createEAttribute(objectContainerDescriptorEClass, OBJECT_CONTAINER_DESCRIPTOR__VERSION);

		objectReferenceListEClass = createEClass(OBJECT_REFERENCE_LIST);
		createEReference(objectReferenceListEClass, OBJECT_REFERENCE_LIST__OBJECTS);

		// Like WareHouseSection, this class has no features of its own and is defined entirely by
		// its super types.
		singleObjectContainerDescriptorEClass = createEClass(SINGLE_OBJECT_CONTAINER_DESCRIPTOR);

		multipleObjectContainerDescriptorEClass = createEClass(MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR);
		createEReference(multipleObjectContainerDescriptorEClass, MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT);

		externalResourceDescriptorEClass = createEClass(EXTERNAL_RESOURCE_DESCRIPTOR);
		createEReference(externalResourceDescriptorEClass, EXTERNAL_RESOURCE_DESCRIPTOR__PARENT);

		internetResourceDescriptorEClass = createEClass(INTERNET_RESOURCE_DESCRIPTOR);
		createEAttribute(internetResourceDescriptorEClass, INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL);

		fileResourceDescriptorEClass = createEClass(FILE_RESOURCE_DESCRIPTOR);
		createEAttribute(fileResourceDescriptorEClass, FILE_RESOURCE_DESCRIPTOR__FILE_NAME);
		createEAttribute(fileResourceDescriptorEClass, FILE_RESOURCE_DESCRIPTOR__SIGNATURE);
		createEAttribute(fileResourceDescriptorEClass, FILE_RESOURCE_DESCRIPTOR__TYPE);

		externalResourceCategoryEClass = createEClass(EXTERNAL_RESOURCE_CATEGORY);
		createEAttribute(externalResourceCategoryEClass, EXTERNAL_RESOURCE_CATEGORY__NAME);
		createEReference(externalResourceCategoryEClass, EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES);
		createEReference(externalResourceCategoryEClass, EXTERNAL_RESOURCE_CATEGORY__PARENT);
		createEReference(externalResourceCategoryEClass, EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS);

		terminalEClass = createEClass(TERMINAL);
		createEAttribute(terminalEClass, TERMINAL__CONNECTION_PARAMETERS);

		symbolicLinkResourceDescriptorEClass = createEClass(SYMBOLIC_LINK_RESOURCE_DESCRIPTOR);
		createEReference(symbolicLinkResourceDescriptorEClass, SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED);

		objectContainerEClass = createEClass(OBJECT_CONTAINER);
		createEAttribute(objectContainerEClass, OBJECT_CONTAINER__NAME);
		createEAttribute(objectContainerEClass, OBJECT_CONTAINER__CONTROLLER);

		// Enums and data types are created after all the classes. Their literals and instance
		// classes are set in the second pass.
		itemStatusEEnum = createEEnum(ITEM_STATUS);
		dccConnectorEEnum = createEEnum(DCC_CONNECTOR);
		fileResourceTypeEEnum = createEEnum(FILE_RESOURCE_TYPE);
		imageEDataType = createEDataType(IMAGE);
		objectContainerControllerEDataType = createEDataType(OBJECT_CONTAINER_CONTROLLER);
	}

	/**
	 * Per-instance guard that makes initializePackageContents() a no-op after its first run.
	 */
	private boolean isInitialized = false;

	/**
	 * Second pass. It needs createPackageContents() to have run first, because every getter it
	 * calls returns the fields and features made there.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and URI come from the constants in MyTrainPackage, so the package's own URI
		// matches the key init() uses in the registry.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// WareHouse holds items through ItemContainer, and both ProductItem and WareHouseSection
		// are ItemContent. A section can therefore sit in a warehouse or in another section while
		// holding items itself.
		wareHouseEClass.getESuperTypes().add(getItemContainer());
		productItemEClass.getESuperTypes().add(getItemContent());
		itemContentEClass.getESuperTypes().add(getIdentifiableItem());
		wareHouseSectionEClass.getESuperTypes().add(getItemContent());
		wareHouseSectionEClass.getESuperTypes().add(getItemContainer());
		// IdentifiableItem supplies the id attribute to object container descriptors, external
		// resource descriptors, terminals and object containers, and through ItemContent to
		// product items and sections.
		objectContainerDescriptorEClass.getESuperTypes().add(getIdentifiableItem());
		// SingleObjectContainerDescriptor reaches IdentifiableItem along two paths, through
		// ObjectContainerDescriptor and through ObjectContainer. From ObjectContainer it also
		// gains ObjectReferenceList's objects list.
		singleObjectContainerDescriptorEClass.getESuperTypes().add(getObjectContainerDescriptor());
		singleObjectContainerDescriptorEClass.getESuperTypes().add(getObjectContainer());
		multipleObjectContainerDescriptorEClass.getESuperTypes().add(getObjectContainerDescriptor());
		externalResourceDescriptorEClass.getESuperTypes().add(getIdentifiableItem());
		internetResourceDescriptorEClass.getESuperTypes().add(getExternalResourceDescriptor());
		fileResourceDescriptorEClass.getESuperTypes().add(getExternalResourceDescriptor());
		terminalEClass.getESuperTypes().add(getIdentifiableItem());
		symbolicLinkResourceDescriptorEClass.getESuperTypes().add(getExternalResourceDescriptor());
		objectContainerEClass.getESuperTypes().add(getIdentifiableItem());
		objectContainerEClass.getESuperTypes().add(getObjectReferenceList());

		// The three trailing flags are abstract, interface and generated. WareHouse is concrete
		// and is backed by the WareHouse interface.
		initEClass(wareHouseEClass, WareHouse.class, "WareHouse", false, false, true);
		// Bounds of 1..1 make the name required. The flags after the owner class are, in order:
		// transient, volatile, changeable, unsettable, ID, unique, derived and ordered.
		initEAttribute(getWareHouse_Name(), ecorePackage.getEString(), "name", null, 1, 1, WareHouse.class, false, false, true, false, false, true, false, false);

		initEClass(productItemEClass, ProductItem.class, "ProductItem", false, false, true);
		initEAttribute(getProductItem_Status(), getItemStatus(), "status", null, 1, 1, ProductItem.class, false, false, true, false, false, true, false, false);
		initEAttribute(getProductItem_Modified(), ecorePackage.getEBoolean(), "modified", null, 1, 1, ProductItem.class, false, false, true, false, false, true, false, false);
		initEAttribute(getProductItem_Modifications(), ecorePackage.getEString(), "modifications", null, 1, 1, ProductItem.class, false, false, true, false, false, true, false, false);
		initEAttribute(getProductItem_AcquisitionDate(), ecorePackage.getEDate(), "acquisitionDate", null, 1, 1, ProductItem.class, false, false, true, false, false, true, false, false);
		initEAttribute(getProductItem_DisposalDate(), ecorePackage.getEDate(), "disposalDate", null, 1, 1, ProductItem.class, false, false, true, false, false, true, false, false);
		initEAttribute(getProductItem_Price(), ecorePackage.getEString(), "price", null, 1, 1, ProductItem.class, false, false, true, false, false, true, false, false);

		// ItemContent is abstract (its first flag is true), so only subclasses such as ProductItem
		// and WareHouseSection can be instantiated.
		initEClass(itemContentEClass, ItemContent.class, "ItemContent", true, false, true);
		// section is the required single-valued, non-containment end opposite items. Setting
		// either side updates the other, and the 1..1 bound asks that every item belong to exactly
		// one container.
		initEReference(getItemContent_Section(), getItemContainer(), getItemContainer_Items(), "section", null, 1, 1, ItemContent.class, false, false, true, false, false, false, true, false, false);

		initEClass(itemContainerEClass, ItemContainer.class, "ItemContainer", true, false, true);
		// items is the containment side (the fourth flag after the owner class) with no upper
		// limit (-1). An item can be in only one container at a time, so adding it to another
		// container removes it from the first.
		initEReference(getItemContainer_Items(), getItemContent(), getItemContent_Section(), "items", null, 0, -1, ItemContainer.class, false, false, true, true, false, false, true, false, false);

		initEClass(wareHouseSectionEClass, WareHouseSection.class, "WareHouseSection", false, false, true);

		initEClass(identifiableItemEClass, IdentifiableItem.class, "IdentifiableItem", false, false, true);
		// id is flagged as the class's ID attribute (the fifth flag after the owner class) and is
		// optional (0..1). This lets EMF identify instances by it, for example when resolving
		// references during serialization.
		initEAttribute(getIdentifiableItem_Id(), ecorePackage.getEString(), "id", null, 0, 1, IdentifiableItem.class, false, false, true, false, true, true, false, true);

		initEClass(objectContainerDescriptorEClass, ObjectContainerDescriptor.class, "ObjectContainerDescriptor", false, false, true);
		initEAttribute(getObjectContainerDescriptor_Creation(), ecorePackage.getEDate(), "creation", null, 0, 1, ObjectContainerDescriptor.class, false, false, true, false, false, true, false, true);
		initEAttribute(getObjectContainerDescriptor_Modification(), ecorePackage.getEDate(), "modification", null, 0, 1, ObjectContainerDescriptor.class, false, false, true, false, false, true, false, true);
		initEAttribute(getObjectContainerDescriptor_Author(), ecorePackage.getEString(), "author", null, 0, 1, ObjectContainerDescriptor.class, false, false, true, false, false, true, false, true);
		initEAttribute(getObjectContainerDescriptor_Deleted(), ecorePackage.getEBoolean(), "deleted", null, 0, 1, ObjectContainerDescriptor.class, false, false, true, false, false, true, false, true);
		initEAttribute(getObjectContainerDescriptor_Version(), ecorePackage.getEInt(), "version", null, 0, 1, ObjectContainerDescriptor.class, false, false, true, false, false, true, false, true);

		initEClass(objectReferenceListEClass, ObjectReferenceList.class, "ObjectReferenceList", false, false, true);
		// objects is a plain cross-reference list with no opposite and with proxy resolution on.
		// Its targets are owned elsewhere and may live in other resources, where they are resolved
		// when accessed.
		initEReference(getObjectReferenceList_Objects(), getIdentifiableItem(), null, "objects", null, 0, -1, ObjectReferenceList.class, false, false, true, false, true, false, true, false, false);

		initEClass(singleObjectContainerDescriptorEClass, SingleObjectContainerDescriptor.class, "SingleObjectContainerDescriptor", false, false, true);

		initEClass(multipleObjectContainerDescriptorEClass, MultipleObjectContainerDescriptor.class, "MultipleObjectContainerDescriptor", false, false, true);
		// object is an optional single containment, so the descriptor owns at most one
		// IdentifiableItem. Proxy resolution is off for this reference.
		initEReference(getMultipleObjectContainerDescriptor_Object(), getIdentifiableItem(), null, "object", null, 0, 1, MultipleObjectContainerDescriptor.class, false, false, true, true, false, false, true, false, true);

		initEClass(externalResourceDescriptorEClass, ExternalResourceDescriptor.class, "ExternalResourceDescriptor", true, false, true);
		// parent is the 1..1 non-containment end opposite the category's descriptors containment
		// list, so each descriptor is owned by exactly one category.
		initEReference(getExternalResourceDescriptor_Parent(), getExternalResourceCategory(), getExternalResourceCategory_Descriptors(), "parent", null, 1, 1, ExternalResourceDescriptor.class, false, false, true, false, false, false, true, false, true);

		initEClass(internetResourceDescriptorEClass, InternetResourceDescriptor.class, "InternetResourceDescriptor", false, false, true);
		initEAttribute(getInternetResourceDescriptor_InternetURL(), ecorePackage.getEString(), "internetURL", null, 0, 1, InternetResourceDescriptor.class, false, false, true, false, false, true, false, true);

		initEClass(fileResourceDescriptorEClass, FileResourceDescriptor.class, "FileResourceDescriptor", false, false, true);
		initEAttribute(getFileResourceDescriptor_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, FileResourceDescriptor.class, false, false, true, false, false, true, false, true);
		initEAttribute(getFileResourceDescriptor_Signature(), ecorePackage.getEString(), "signature", null, 0, 1, FileResourceDescriptor.class, false, false, true, false, false, true, false, true);
		initEAttribute(getFileResourceDescriptor_Type(), getFileResourceType(), "type", null, 0, 1, FileResourceDescriptor.class, false, false, true, false, false, true, false, true);

		initEClass(externalResourceCategoryEClass, ExternalResourceCategory.class, "ExternalResourceCategory", false, false, true);
		initEAttribute(getExternalResourceCategory_Name(), ecorePackage.getEString(), "name", null, 0, 1, ExternalResourceCategory.class, false, false, true, false, false, true, false, true);
		// subCategories and parent are opposites on the same class. Together they form a category
		// tree in which children are contained by their parent.
		initEReference(getExternalResourceCategory_SubCategories(), getExternalResourceCategory(), getExternalResourceCategory_Parent(), "subCategories", null, 0, -1, ExternalResourceCategory.class, false, false, true, true, false, false, true, false, true);
		initEReference(getExternalResourceCategory_Parent(), getExternalResourceCategory(), getExternalResourceCategory_SubCategories(), "parent", null, 1, 1, ExternalResourceCategory.class, false, false, true, false, false, false, true, false, true);
		initEReference(getExternalResourceCategory_Descriptors(), getExternalResourceDescriptor(), getExternalResourceDescriptor_Parent(), "descriptors", null, 0, -1, ExternalResourceCategory.class, false, false, true, true, false, false, true, false, true);

		initEClass(terminalEClass, Terminal.class, "Terminal", false, false, true);
		initEAttribute(getTerminal_ConnectionParameters(), ecorePackage.getEString(), "connectionParameters", null, 0, 1, Terminal.class, false, false, true, false, false, true, false, true);

		initEClass(symbolicLinkResourceDescriptorEClass, SymbolicLinkResourceDescriptor.class, "SymbolicLinkResourceDescriptor", false, false, true);
		// referred points at another descriptor. It is required and not contained, and proxy
		// resolution lets the target sit in another resource.
		initEReference(getSymbolicLinkResourceDescriptor_Referred(), getExternalResourceDescriptor(), null, "referred", null, 1, 1, SymbolicLinkResourceDescriptor.class, false, false, true, false, true, false, true, false, true);

		initEClass(objectContainerEClass, ObjectContainer.class, "ObjectContainer", false, false, true);
		// name and controller are transient (the first flag after the owner class), so they are
		// not saved with the model. controller holds an AbstractObjectContainer through the custom
		// data type created earlier.
		initEAttribute(getObjectContainer_Name(), ecorePackage.getEString(), "name", null, 0, 1, ObjectContainer.class, true, false, true, false, false, true, false, true);
		initEAttribute(getObjectContainer_Controller(), getObjectContainerController(), "controller", null, 0, 1, ObjectContainer.class, true, false, true, false, false, true, false, true);

		// Literals are appended in the order of these calls, which sets the order of the EEnum's
		// literal list. The literal objects themselves come from the Java enum ItemStatus.
		initEEnum(itemStatusEEnum, org.d2002.mytrain.core.model.MyTrain.ItemStatus.class, "ItemStatus");
		addEEnumLiteral(itemStatusEEnum, org.d2002.mytrain.core.model.MyTrain.ItemStatus.PLANNED);
		addEEnumLiteral(itemStatusEEnum, org.d2002.mytrain.core.model.MyTrain.ItemStatus.IN_SERVICE);
		addEEnumLiteral(itemStatusEEnum, org.d2002.mytrain.core.model.MyTrain.ItemStatus.IN_MAINTENANCE);
		addEEnumLiteral(itemStatusEEnum, org.d2002.mytrain.core.model.MyTrain.ItemStatus.DISPOSED);
		addEEnumLiteral(itemStatusEEnum, org.d2002.mytrain.core.model.MyTrain.ItemStatus.SOLD);

		initEEnum(dccConnectorEEnum, org.d2002.mytrain.core.model.MyTrain.DCCConnector.class, "DCCConnector");
		addEEnumLiteral(dccConnectorEEnum, org.d2002.mytrain.core.model.MyTrain.DCCConnector.NEM651);
		addEEnumLiteral(dccConnectorEEnum, org.d2002.mytrain.core.model.MyTrain.DCCConnector.NEM652);
		addEEnumLiteral(dccConnectorEEnum, org.d2002.mytrain.core.model.MyTrain.DCCConnector._21MTC);
		addEEnumLiteral(dccConnectorEEnum, org.d2002.mytrain.core.model.MyTrain.DCCConnector.UNFFITED);

		initEEnum(fileResourceTypeEEnum, org.d2002.mytrain.core.model.MyTrain.FileResourceType.class, "FileResourceType");
		addEEnumLiteral(fileResourceTypeEEnum, org.d2002.mytrain.core.model.MyTrain.FileResourceType.UNDETECTED);
		addEEnumLiteral(fileResourceTypeEEnum, org.d2002.mytrain.core.model.MyTrain.FileResourceType.UNKNOWN);
		addEEnumLiteral(fileResourceTypeEEnum, org.d2002.mytrain.core.model.MyTrain.FileResourceType.IMAGE);

		// Maps the SWT Image class into the model as a data type, with the serializable flag set
		// to true.
		initEDataType(imageEDataType, Image.class, "Image", true, false);

		initEDataType(objectContainerControllerEDataType, AbstractObjectContainer.class, "ObjectContainerController", true, false);

		// Creates a resource with the package's URI and puts the package in it, so model files can
		// refer to its classifiers by that URI.
		createResource(eNS_URI);
	}

}
