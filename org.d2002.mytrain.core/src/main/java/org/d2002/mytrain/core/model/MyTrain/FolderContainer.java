package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface FolderContainer extends EObject {
	
	/**
	 * Returns the value of the '<em><b>Contents</b></em>' containment reference list.
	 * The list contents are of type {@link org.d2002.mytrain.core.model.MyTrain.FolderContent}.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.FolderContent#getFolder <em>Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Contents</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contents</em>' containment reference list.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getFolderContainer_Contents()
	 * @see org.d2002.mytrain.core.model.MyTrain.FolderContent#getFolder
	 * @model opposite="folder" containment="true"
	 * @generated
	 */
	EList<FolderContent> getContents();

}
