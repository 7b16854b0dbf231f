package org.d2002.mytrain.core.model.MyTrain.util;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage
 * @generated
 */
public class MyTrainSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static MyTrainPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MyTrainSwitch() {
		if (modelPackage == null) {
			modelPackage = MyTrainPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case MyTrainPackage.WARE_HOUSE: {
				WareHouse wareHouse = (WareHouse)theEObject;
				T result = caseWareHouse(wareHouse);
				if (result == null) result = caseItemContainer(wareHouse);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.PRODUCT_ITEM: {
				ProductItem productItem = (ProductItem)theEObject;
				T result = caseProductItem(productItem);
				if (result == null) result = caseItemContent(productItem);
				if (result == null) result = caseIdentifiableItem(productItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.ITEM_CONTENT: {
				ItemContent itemContent = (ItemContent)theEObject;
				T result = caseItemContent(itemContent);
				if (result == null) result = caseIdentifiableItem(itemContent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.ITEM_CONTAINER: {
				ItemContainer itemContainer = (ItemContainer)theEObject;
				T result = caseItemContainer(itemContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.WARE_HOUSE_SECTION: {
				WareHouseSection wareHouseSection = (WareHouseSection)theEObject;
				T result = caseWareHouseSection(wareHouseSection);
				if (result == null) result = caseItemContent(wareHouseSection);
				if (result == null) result = caseItemContainer(wareHouseSection);
				if (result == null) result = caseIdentifiableItem(wareHouseSection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.IDENTIFIABLE_ITEM: {
				IdentifiableItem identifiableItem = (IdentifiableItem)theEObject;
				T result = caseIdentifiableItem(identifiableItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR: {
				ObjectContainerDescriptor objectContainerDescriptor = (ObjectContainerDescriptor)theEObject;
				T result = caseObjectContainerDescriptor(objectContainerDescriptor);
				if (result == null) result = caseIdentifiableItem(objectContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.OBJECT_REFERENCE_LIST: {
				ObjectReferenceList objectReferenceList = (ObjectReferenceList)theEObject;
				T result = caseObjectReferenceList(objectReferenceList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR: {
				SingleObjectContainerDescriptor singleObjectContainerDescriptor = (SingleObjectContainerDescriptor)theEObject;
				T result = caseSingleObjectContainerDescriptor(singleObjectContainerDescriptor);
				if (result == null) result = caseObjectContainerDescriptor(singleObjectContainerDescriptor);
				if (result == null) result = caseObjectContainer(singleObjectContainerDescriptor);
				if (result == null) result = caseIdentifiableItem(singleObjectContainerDescriptor);
				if (result == null) result = caseObjectReferenceList(singleObjectContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR: {
				MultipleObjectContainerDescriptor multipleObjectContainerDescriptor = (MultipleObjectContainerDescriptor)theEObject;
				T result = caseMultipleObjectContainerDescriptor(multipleObjectContainerDescriptor);
				if (result == null) result = caseObjectContainerDescriptor(multipleObjectContainerDescriptor);
				if (result == null) result = caseIdentifiableItem(multipleObjectContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR: {
				ExternalResourceDescriptor externalResourceDescriptor = (ExternalResourceDescriptor)theEObject;
				T result = caseExternalResourceDescriptor(externalResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(externalResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR: {
				InternetResourceDescriptor internetResourceDescriptor = (InternetResourceDescriptor)theEObject;
				T result = caseInternetResourceDescriptor(internetResourceDescriptor);
				if (result == null) result = caseExternalResourceDescriptor(internetResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(internetResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR: {
				FileResourceDescriptor fileResourceDescriptor = (FileResourceDescriptor)theEObject;
				T result = caseFileResourceDescriptor(fileResourceDescriptor);
				if (result == null) result = caseExternalResourceDescriptor(fileResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(fileResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY: {
				ExternalResourceCategory externalResourceCategory = (ExternalResourceCategory)theEObject;
				T result = caseExternalResourceCategory(externalResourceCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.TERMINAL: {
				Terminal terminal = (Terminal)theEObject;
				T result = caseTerminal(terminal);
				if (result == null) result = caseIdentifiableItem(terminal);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR: {
				SymbolicLinkResourceDescriptor symbolicLinkResourceDescriptor = (SymbolicLinkResourceDescriptor)theEObject;
				T result = caseSymbolicLinkResourceDescriptor(symbolicLinkResourceDescriptor);
				if (result == null) result = caseExternalResourceDescriptor(symbolicLinkResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(symbolicLinkResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MyTrainPackage.OBJECT_CONTAINER: {
				ObjectContainer objectContainer = (ObjectContainer)theEObject;
				T result = caseObjectContainer(objectContainer);
				if (result == null) result = caseIdentifiableItem(objectContainer);
				if (result == null) result = caseObjectReferenceList(objectContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ware House</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ware House</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWareHouse(WareHouse object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Product Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Product Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProductItem(ProductItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Item Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Item Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseItemContent(ItemContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Item Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Item Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseItemContainer(ItemContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ware House Section</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ware House Section</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWareHouseSection(WareHouseSection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Identifiable Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Identifiable Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectContainerDescriptor(ObjectContainerDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Reference List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Reference List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectReferenceList(ObjectReferenceList object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Single Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Single Object Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSingleObjectContainerDescriptor(SingleObjectContainerDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Multiple Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multiple Object Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMultipleObjectContainerDescriptor(MultipleObjectContainerDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>External Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>External Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExternalResourceDescriptor(ExternalResourceDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Internet Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Internet Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInternetResourceDescriptor(InternetResourceDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>File Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>File Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFileResourceDescriptor(FileResourceDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>External Resource Category</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>External Resource Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExternalResourceCategory(ExternalResourceCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Terminal</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Terminal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTerminal(Terminal object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Symbolic Link Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Symbolic Link Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSymbolicLinkResourceDescriptor(SymbolicLinkResourceDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectContainer(ObjectContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see org.eclipse.emf.ecore.util.Switch#doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //MyTrainSwitch
