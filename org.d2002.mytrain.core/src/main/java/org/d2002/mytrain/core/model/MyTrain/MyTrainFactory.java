package org.d2002.mytrain.core.model.MyTrain;

import org.d2002.mytrain.core.model.MyTrain.impl.MyTrainFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage
 * @generated
 */
public interface MyTrainFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	MyTrainFactory eINSTANCE = MyTrainFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Ware House</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Ware House</em>'.
	 * @generated
	 */
	WareHouse createWareHouse();

	/**
	 * Returns a new object of class '<em>Product Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Product Item</em>'.
	 * @generated
	 */
	ProductItem createProductItem();

	/**
	 * Returns a new object of class '<em>Ware House Section</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Ware House Section</em>'.
	 * @generated
	 */
	WareHouseSection createWareHouseSection();

	/**
	 * Returns a new object of class '<em>Identifiable Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Identifiable Item</em>'.
	 * @generated
	 */
	IdentifiableItem createIdentifiableItem();

	/**
	 * Returns a new object of class '<em>Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Object Container Descriptor</em>'.
	 * @generated
	 */
	ObjectContainerDescriptor createObjectContainerDescriptor();

	/**
	 * Returns a new object of class '<em>Object Reference List</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Object Reference List</em>'.
	 * @generated
	 */
	ObjectReferenceList createObjectReferenceList();

	/**
	 * Returns a new object of class '<em>Single Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Single Object Container Descriptor</em>'.
	 * @generated
	 */
	SingleObjectContainerDescriptor createSingleObjectContainerDescriptor();

	/**
	 * Returns a new object of class '<em>Multiple Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Multiple Object Container Descriptor</em>'.
	 * @generated
	 */
	MultipleObjectContainerDescriptor createMultipleObjectContainerDescriptor();

	/**
	 * Returns a new object of class '<em>Internet Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Internet Resource Descriptor</em>'.
	 * @generated
	 */
	InternetResourceDescriptor createInternetResourceDescriptor();

	/**
	 * Returns a new object of class '<em>File Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>File Resource Descriptor</em>'.
	 * @generated
	 */
	FileResourceDescriptor createFileResourceDescriptor();

	/**
	 * Returns a new object of class '<em>External Resource Category</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>External Resource Category</em>'.
	 * @generated
	 */
	ExternalResourceCategory createExternalResourceCategory();

	/**
	 * Returns a new object of class '<em>Terminal</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Terminal</em>'.
	 * @generated
	 */
	Terminal createTerminal();

	/**
	 * Returns a new object of class '<em>Symbolic Link Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Symbolic Link Resource Descriptor</em>'.
	 * @generated
	 */
	SymbolicLinkResourceDescriptor createSymbolicLinkResourceDescriptor();

	/**
	 * Returns a new object of class '<em>Object Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Object Container</em>'.
	 * @generated
	 */
	ObjectContainer createObjectContainer();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	MyTrainPackage getMyTrainPackage();

} //MyTrainFactory
