package org.d2002.mytrain.core.model.MyTrain;

public interface ExternalResourceDescriptor extends IdentifiableItem {
	
	
	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getDescriptors <em>Descriptors</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parent</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(ExternalResourceCategory)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getExternalResourceDescriptor_Parent()
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getDescriptors
	 * @model opposite="descriptors"
	 * @generated
	 */
	ExternalResourceCategory getParent();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor#getParent <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(ExternalResourceCategory value);

} // ExternalResourceDescriptor
