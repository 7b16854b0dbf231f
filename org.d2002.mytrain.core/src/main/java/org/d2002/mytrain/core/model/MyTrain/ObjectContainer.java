/*
 * Model interface for a named identifiable item. It also lists the objects it references and links
 * to an AbstractObjectContainer controller.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;

public interface ObjectContainer extends IdentifiableItem, ObjectReferenceList {
	String getName();

	void setName(String value);

	AbstractObjectContainer getController();

	void setController(AbstractObjectContainer value);

} // ObjectContainer
