package org.d2002.mytrain.core.model.MyTrain;

public interface InternetResourceDescriptor extends ExternalResourceDescriptor {
	/**
	 * Returns the value of the '<em><b>Internet URL</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Internet URL</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Internet URL</em>' attribute.
	 * @see #setInternetURL(String)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getInternetResourceDescriptor_InternetURL()
	 * @model required="true"
	 * @generated
	 */
	String getInternetURL();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor#getInternetURL <em>Internet URL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Internet URL</em>' attribute.
	 * @see #getInternetURL()
	 * @generated
	 */
	void setInternetURL(String value);
} // InternetResourceDescriptor
