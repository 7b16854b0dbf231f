package org.d2002.mytrain.core.model.MyTrain;

public interface FolderContent extends IdentifiableItem {

	/**
	 * Returns the value of the '<em><b>Folder</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.FolderContainer#getContents <em>Contents</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Folder</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Folder</em>' reference.
	 * @see #setFolder(FolderContainer)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getFolderContent_Folder()
	 * @see org.d2002.mytrain.core.model.MyTrain.FolderContainer#getContents
	 * @model opposite="contents"
	 * @generated
	 */
	FolderContainer getFolder();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.FolderContent#getFolder <em>Folder</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Folder</em>' reference.
	 * @see #getFolder()
	 * @generated
	 */
	void setFolder(FolderContainer value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getFolderContent_Name()
	 * @model required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.FolderContent#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);
	
}
