package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EObject;

public interface IdentifiableItem extends EObject
{
	
	/**
	 * Returns the value of the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>ID</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>ID</em>' attribute.
	 * @see #setId(String)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getIdentifiableItem_ID()
	 * @model id="true" required="true"
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.IdentifiableItem#getId <em>ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>ID</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);
}
