package org.d2002.mytrain.core.model.MyTrain.impl;

import biz.source_code.base64Coder.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.model.MyTrain.DCCConnector;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ItemStatus;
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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MyTrainFactoryImpl extends EFactoryImpl implements MyTrainFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static MyTrainFactory init() {
		try {
			MyTrainFactory theMyTrainFactory = (MyTrainFactory)EPackage.Registry.INSTANCE.getEFactory(MyTrainPackage.eNS_URI); 
			if (theMyTrainFactory != null) {
				return theMyTrainFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MyTrainFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MyTrainFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MyTrainPackage.WARE_HOUSE: return createWareHouse();
			case MyTrainPackage.PRODUCT_ITEM: return createProductItem();
			case MyTrainPackage.WARE_HOUSE_SECTION: return createWareHouseSection();
			case MyTrainPackage.IDENTIFIABLE_ITEM: return createIdentifiableItem();
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR: return createObjectContainerDescriptor();
			case MyTrainPackage.OBJECT_REFERENCE_LIST: return createObjectReferenceList();
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR: return createSingleObjectContainerDescriptor();
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR: return createMultipleObjectContainerDescriptor();
			case MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR: return createInternetResourceDescriptor();
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR: return createFileResourceDescriptor();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY: return createExternalResourceCategory();
			case MyTrainPackage.TERMINAL: return createTerminal();
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR: return createSymbolicLinkResourceDescriptor();
			case MyTrainPackage.OBJECT_CONTAINER: return createObjectContainer();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case MyTrainPackage.ITEM_STATUS:
				return createItemStatusFromString(eDataType, initialValue);
			case MyTrainPackage.DCC_CONNECTOR:
				return createDCCConnectorFromString(eDataType, initialValue);
			case MyTrainPackage.FILE_RESOURCE_TYPE:
				return createFileResourceTypeFromString(eDataType, initialValue);
			case MyTrainPackage.IMAGE:
				return createImageFromString(eDataType, initialValue);
			case MyTrainPackage.OBJECT_CONTAINER_CONTROLLER:
				return createObjectContainerControllerFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case MyTrainPackage.ITEM_STATUS:
				return convertItemStatusToString(eDataType, instanceValue);
			case MyTrainPackage.DCC_CONNECTOR:
				return convertDCCConnectorToString(eDataType, instanceValue);
			case MyTrainPackage.FILE_RESOURCE_TYPE:
				return convertFileResourceTypeToString(eDataType, instanceValue);
			case MyTrainPackage.IMAGE:
				return convertImageToString(eDataType, instanceValue);
			case MyTrainPackage.OBJECT_CONTAINER_CONTROLLER:
				return convertObjectContainerControllerToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WareHouse createWareHouse() {
		WareHouseImpl wareHouse = new WareHouseImpl();
		return wareHouse;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProductItem createProductItem() {
		ProductItemImpl productItem = new ProductItemImpl();
		return productItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WareHouseSection createWareHouseSection() {
		WareHouseSectionImpl wareHouseSection = new WareHouseSectionImpl();
		return wareHouseSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IdentifiableItem createIdentifiableItem() {
		IdentifiableItemImpl identifiableItem = new IdentifiableItemImpl();
		return identifiableItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ObjectContainerDescriptor createObjectContainerDescriptor() {
		ObjectContainerDescriptorImpl objectContainerDescriptor = new ObjectContainerDescriptorImpl();
		return objectContainerDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ObjectReferenceList createObjectReferenceList() {
		ObjectReferenceListImpl objectReferenceList = new ObjectReferenceListImpl();
		return objectReferenceList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SingleObjectContainerDescriptor createSingleObjectContainerDescriptor() {
		SingleObjectContainerDescriptorImpl singleObjectContainerDescriptor = new SingleObjectContainerDescriptorImpl();
		return singleObjectContainerDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MultipleObjectContainerDescriptor createMultipleObjectContainerDescriptor() {
		MultipleObjectContainerDescriptorImpl multipleObjectContainerDescriptor = new MultipleObjectContainerDescriptorImpl();
		return multipleObjectContainerDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InternetResourceDescriptor createInternetResourceDescriptor() {
		InternetResourceDescriptorImpl internetResourceDescriptor = new InternetResourceDescriptorImpl();
		return internetResourceDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FileResourceDescriptor createFileResourceDescriptor() {
		FileResourceDescriptorImpl fileResourceDescriptor = new FileResourceDescriptorImpl();
		return fileResourceDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExternalResourceCategory createExternalResourceCategory() {
		ExternalResourceCategoryImpl externalResourceCategory = new ExternalResourceCategoryImpl();
		return externalResourceCategory;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Terminal createTerminal() {
		TerminalImpl terminal = new TerminalImpl();
		return terminal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SymbolicLinkResourceDescriptor createSymbolicLinkResourceDescriptor() {
		SymbolicLinkResourceDescriptorImpl symbolicLinkResourceDescriptor = new SymbolicLinkResourceDescriptorImpl();
		return symbolicLinkResourceDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ObjectContainer createObjectContainer() {
		ObjectContainerImpl objectContainer = new ObjectContainerImpl();
		return objectContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ItemStatus createItemStatusFromString(EDataType eDataType, String initialValue) {
		ItemStatus result = ItemStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertItemStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DCCConnector createDCCConnectorFromString(EDataType eDataType, String initialValue) {
		DCCConnector result = DCCConnector.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertDCCConnectorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FileResourceType createFileResourceTypeFromString(EDataType eDataType, String initialValue) {
		FileResourceType result = FileResourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertFileResourceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public URL createURLFromString(EDataType eDataType, String initialValue) {
		if( initialValue == null || initialValue.length() == 0 ){
			return null;
		}
		
		URL url;
		
		try {
			url = new URL(initialValue);
		} catch (Exception e) {
			Activator.logger.error(e);
			url = null;
		}
		return url;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String convertURLToString(EDataType eDataType, Object instanceValue) {
		URL url = (URL) instanceValue;
		
		if( url == null ){
			return "";
		}
		
		return url.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Image createImageFromString(EDataType eDataType,
			String initialValue) {
		
		ByteArrayInputStream	in;
		
		in = new ByteArrayInputStream(Base64Coder.decode(initialValue));
		
		ImageLoader loader = new ImageLoader();

		return (ImageDescriptor.createFromImageData(loader.load(in)[0])).createImage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String convertImageToString(EDataType eDataType,
			Object instanceValue) {

		Image imageData = (Image)instanceValue;
		
		ImageLoader loader = new ImageLoader();
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();// writes to memory
	
		loader.data = new ImageData[] { ImageDescriptor.createFromImage(imageData).getImageData() };
		
		loader.save(out, SWT.IMAGE_BMP);
	
		return new String(Base64Coder.encode(out.toByteArray()));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AbstractObjectContainer createObjectContainerControllerFromString(EDataType eDataType, String initialValue) {
		return (AbstractObjectContainer) super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String convertObjectContainerControllerToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MyTrainPackage getMyTrainPackage() {
		return (MyTrainPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static MyTrainPackage getPackage() {
		return MyTrainPackage.eINSTANCE;
	}

} //MyTrainFactoryImpl
