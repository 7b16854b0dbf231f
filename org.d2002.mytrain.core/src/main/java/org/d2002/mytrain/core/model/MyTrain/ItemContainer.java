package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This interface has to be implemented for any container to be used in our 
 * implementation
 * */
public interface ItemContainer extends EObject{
	
	/**
	 * Returns the value of the '<em><b>Items</b></em>' reference list.
	 * The list contents are of type {@link org.d2002.mytrain.core.model.MyTrain.ItemContent}.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.ItemContent#getSection <em>Section</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Items</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Items</em>' reference list.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getItemContainer_Items()
	 * @see org.d2002.mytrain.core.model.MyTrain.ItemContent#getSection
	 * @model opposite="section"
	 * @generated
	 */
	EList<ItemContent> getItems();

}
