package org.d2002.mytrain.core.model.MyTrain;

public interface DrawerContent extends IdentifiableItem
{
	
	
	/**
	 * Returns the value of the '<em><b>Drawer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.DrawerContainer#getItems <em>Items</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Drawer</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Drawer</em>' reference.
	 * @see #setDrawer(DrawerContainer)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getDrawerContent_Drawer()
	 * @see org.d2002.mytrain.core.model.MyTrain.DrawerContainer#getItems
	 * @model opposite="items"
	 * @generated NOT
	 */
	DrawerContainer getDrawer();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.DrawerContent#getDrawer <em>Drawer</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Drawer</em>' reference.
	 * @see #getDrawer()
	 * @generated
	 */
	void setDrawer(DrawerContainer value);

	
}
