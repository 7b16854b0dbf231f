package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EObject;

public interface Content extends EObject {

	/**
	 * Returns the value of the '<em><b>Owner</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.Container#getContent <em>Content</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Owner</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Owner</em>' reference.
	 * @see #setOwner(Container)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getContent_Owner()
	 * @see org.d2002.mytrain.core.model.MyTrain.Container#getContent
	 * @model opposite="content"
	 * @generated
	 */
	Container getOwner();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.Content#getOwner <em>Owner</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Owner</em>' reference.
	 * @see #getOwner()
	 * @generated
	 */
	void setOwner(Container value);

}
