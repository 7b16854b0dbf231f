package org.d2002.mytrain.core.model.MyTrain;

/**
 * This interface has to be implemented in any element which can be contained into
 * an {@link  ItemContainer}
 * */
public interface ItemContent extends IdentifiableItem{
	
	/**
	 * Returns the value of the '<em><b>Section</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.ItemContainer#getItems <em>Items</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Section</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Section</em>' reference.
	 * @see #setSection(ItemContainer)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getItemContent_Section()
	 * @see org.d2002.mytrain.core.model.MyTrain.ItemContainer#getItems
	 * @model opposite="items"
	 * @generated
	 */
	ItemContainer getSection();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.ItemContent#getSection <em>Section</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Section</em>' reference.
	 * @see #getSection()
	 * @generated
	 */
	void setSection(ItemContainer value);

}
