package org.d2002.mytrain.core.model.MyTrain;

public interface MultipleObjectContainerDescriptor extends ObjectContainerDescriptor {
	/**
	 * Returns the value of the '<em><b>Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Object</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Object</em>' reference.
	 * @see #setObject(IdentifiableItem)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getMultipleObjectContainerDescriptor_Object()
	 * @model
	 * @generated
	 */
	IdentifiableItem getObject();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor#getObject <em>Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Object</em>' reference.
	 * @see #getObject()
	 * @generated
	 */
	void setObject(IdentifiableItem value);

} // MultipleObjectContainerDescriptor
