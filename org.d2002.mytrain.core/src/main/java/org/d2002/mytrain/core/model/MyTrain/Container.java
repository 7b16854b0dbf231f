package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Container extends EObject {

	/**
	 * Returns the value of the '<em><b>Content</b></em>' reference list.
	 * The list contents are of type {@link org.d2002.mytrain.core.model.MyTrain.Content}.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.Content#getOwner <em>Owner</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Content</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Content</em>' reference list.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getContainer_Content()
	 * @see org.d2002.mytrain.core.model.MyTrain.Content#getOwner
	 * @model opposite="owner"
	 * @generated
	 */
	EList<Content> getContent();

}
