/*
 * Model interface for an identifiable item that records creation and modification dates, an
 * author, a deleted flag and an int version.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Date;

public interface ObjectContainerDescriptor extends IdentifiableItem {
	Date getCreation();

	void setCreation(Date value);

	Date getModification();

	void setModification(Date value);

	String getAuthor();

	void setAuthor(String value);

	boolean isDeleted();

	void setDeleted(boolean value);

	int getVersion();

	void setVersion(int value);

} // ObjectContainerDescriptor
