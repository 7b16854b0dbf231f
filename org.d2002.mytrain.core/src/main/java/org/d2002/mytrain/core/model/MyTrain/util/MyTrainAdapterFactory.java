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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage
 * @generated
 */
public class MyTrainAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static MyTrainPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MyTrainAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = MyTrainPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MyTrainSwitch<Adapter> modelSwitch =
		new MyTrainSwitch<Adapter>() {
			@Override
			public Adapter caseWareHouse(WareHouse object) {
				return createWareHouseAdapter();
			}
			@Override
			public Adapter caseProductItem(ProductItem object) {
				return createProductItemAdapter();
			}
			@Override
			public Adapter caseItemContent(ItemContent object) {
				return createItemContentAdapter();
			}
			@Override
			public Adapter caseItemContainer(ItemContainer object) {
				return createItemContainerAdapter();
			}
			@Override
			public Adapter caseWareHouseSection(WareHouseSection object) {
				return createWareHouseSectionAdapter();
			}
			@Override
			public Adapter caseIdentifiableItem(IdentifiableItem object) {
				return createIdentifiableItemAdapter();
			}
			@Override
			public Adapter caseObjectContainerDescriptor(ObjectContainerDescriptor object) {
				return createObjectContainerDescriptorAdapter();
			}
			@Override
			public Adapter caseObjectReferenceList(ObjectReferenceList object) {
				return createObjectReferenceListAdapter();
			}
			@Override
			public Adapter caseSingleObjectContainerDescriptor(SingleObjectContainerDescriptor object) {
				return createSingleObjectContainerDescriptorAdapter();
			}
			@Override
			public Adapter caseMultipleObjectContainerDescriptor(MultipleObjectContainerDescriptor object) {
				return createMultipleObjectContainerDescriptorAdapter();
			}
			@Override
			public Adapter caseExternalResourceDescriptor(ExternalResourceDescriptor object) {
				return createExternalResourceDescriptorAdapter();
			}
			@Override
			public Adapter caseInternetResourceDescriptor(InternetResourceDescriptor object) {
				return createInternetResourceDescriptorAdapter();
			}
			@Override
			public Adapter caseFileResourceDescriptor(FileResourceDescriptor object) {
				return createFileResourceDescriptorAdapter();
			}
			@Override
			public Adapter caseExternalResourceCategory(ExternalResourceCategory object) {
				return createExternalResourceCategoryAdapter();
			}
			@Override
			public Adapter caseTerminal(Terminal object) {
				return createTerminalAdapter();
			}
			@Override
			public Adapter caseSymbolicLinkResourceDescriptor(SymbolicLinkResourceDescriptor object) {
				return createSymbolicLinkResourceDescriptorAdapter();
			}
			@Override
			public Adapter caseObjectContainer(ObjectContainer object) {
				return createObjectContainerAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.WareHouse <em>Ware House</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily (and always) ignore cases.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.WareHouse
	 * @generated
	 */
	public Adapter createWareHouseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ProductItem <em>Product Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ProductItem
	 * @generated
	 */
	public Adapter createProductItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ItemContent <em>Item Content</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ItemContent
	 * @generated
	 */
	public Adapter createItemContentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ItemContainer <em>Item Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ItemContainer
	 * @generated
	 */
	public Adapter createItemContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.WareHouseSection <em>Ware House Section</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.WareHouseSection
	 * @generated
	 */
	public Adapter createWareHouseSectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.IdentifiableItem <em>Identifiable Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.IdentifiableItem
	 * @generated
	 */
	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor <em>Object Container Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor
	 * @generated
	 */
	public Adapter createObjectContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList <em>Object Reference List</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList
	 * @generated
	 */
	public Adapter createObjectReferenceListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor <em>Single Object Container Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor
	 * @generated
	 */
	public Adapter createSingleObjectContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor <em>Multiple Object Container Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor
	 * @generated
	 */
	public Adapter createMultipleObjectContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor <em>External Resource Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor
	 * @generated
	 */
	public Adapter createExternalResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor <em>Internet Resource Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor
	 * @generated
	 */
	public Adapter createInternetResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor <em>File Resource Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor
	 * @generated
	 */
	public Adapter createFileResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory <em>External Resource Category</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory
	 * @generated
	 */
	public Adapter createExternalResourceCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.Terminal <em>Terminal</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.Terminal
	 * @generated
	 */
	public Adapter createTerminalAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor <em>Symbolic Link Resource Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor
	 * @generated
	 */
	public Adapter createSymbolicLinkResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ObjectContainer <em>Object Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ObjectContainer
	 * @generated
	 */
	public Adapter createObjectContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
