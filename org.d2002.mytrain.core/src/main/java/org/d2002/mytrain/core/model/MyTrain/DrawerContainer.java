package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DrawerContainer extends EObject
{
	
	
	/**
	 * Returns the value of the '<em><b>Items</b></em>' reference list.
	 * The list contents are of type {@link org.d2002.mytrain.core.model.MyTrain.DrawerContent}.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.DrawerContent#getDrawer <em>Drawer</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Items</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Items</em>' reference list.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getDrawerContainer_Items()
	 * @see org.d2002.mytrain.core.model.MyTrain.DrawerContent#getDrawer
	 * @model opposite="drawer"
	 * @generated
	 */
	EList<DrawerContent> getItems();

}
