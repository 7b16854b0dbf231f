package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ExternalResourceCategory extends EObject {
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
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getExternalResourceCategory_Name()
	 * @model required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Sub Categories</b></em>' containment reference list.
	 * The list contents are of type {@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory}.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getParent <em>Parent</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Categories</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Categories</em>' containment reference list.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getExternalResourceCategory_SubCategories()
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getParent
	 * @model opposite="parent" containment="true"
	 * @generated
	 */
	EList<ExternalResourceCategory> getSubCategories();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getSubCategories <em>Sub Categories</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parent</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(ExternalResourceCategory)
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getExternalResourceCategory_Parent()
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getSubCategories
	 * @model opposite="subCategories"
	 * @generated
	 */
	ExternalResourceCategory getParent();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory#getParent <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(ExternalResourceCategory value);

	/**
	 * Returns the value of the '<em><b>Descriptors</b></em>' containment reference list.
	 * The list contents are of type {@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor}.
	 * It is bidirectional and its opposite is '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor#getParent <em>Parent</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Descriptors</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Descriptors</em>' containment reference list.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage#getExternalResourceCategory_Descriptors()
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor#getParent
	 * @model opposite="parent" containment="true"
	 * @generated
	 */
	EList<ExternalResourceDescriptor> getDescriptors();

} // ExternalResourceCategory
