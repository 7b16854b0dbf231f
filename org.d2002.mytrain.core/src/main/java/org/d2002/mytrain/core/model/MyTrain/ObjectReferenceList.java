/*
 * Model object that exposes the list of identifiable items it refers to.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ObjectReferenceList extends EObject {
	EList<IdentifiableItem> getObjects();

} // ObjectReferenceList
