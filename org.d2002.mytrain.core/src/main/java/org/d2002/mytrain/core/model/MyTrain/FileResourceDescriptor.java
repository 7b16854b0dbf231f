package org.d2002.mytrain.core.model.MyTrain;

public interface FileResourceDescriptor extends ExternalResourceDescriptor {
	/**
	 * Returns the value of the '<em><b>File Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>File Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>File Name</em>' attribute.
	 * @see #setFileName(String)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getFileResourceDescriptor_FileName()
	 * @model required="true"
	 * @generated
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor#getFileName <em>File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>File Name</em>' attribute.
	 * @see #getFileName()
	 * @generated
	 */
	void setFileName(String value);

	/**
	 * Returns the value of the '<em><b>Signature</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Signature</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Signature</em>' attribute.
	 * @see #setSignature(String)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getFileResourceDescriptor_Signature()
	 * @model
	 * @generated
	 */
	String getSignature();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor#getSignature <em>Signature</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Signature</em>' attribute.
	 * @see #getSignature()
	 * @generated
	 */
	void setSignature(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link org.d2002.mytrain.core.model.MyTrain.FileResourceType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see org.d2002.mytrain.core.model.MyTrain.FileResourceType
	 * @see #setType(FileResourceType)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getFileResourceDescriptor_Type()
	 * @model required="true"
	 * @generated
	 */
	FileResourceType getType();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see org.d2002.mytrain.core.model.MyTrain.FileResourceType
	 * @see #getType()
	 * @generated
	 */
	void setType(FileResourceType value);

} // FileResourceDescriptor
