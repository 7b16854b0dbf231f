/*
 * External resource descriptor that points to another external resource descriptor through its
 * referred property.
 */
package org.d2002.mytrain.core.model.MyTrain;

public interface SymbolicLinkResourceDescriptor extends ExternalResourceDescriptor {
	ExternalResourceDescriptor getReferred();

	void setReferred(ExternalResourceDescriptor value);

} // SymbolicLinkResourceDescriptor
