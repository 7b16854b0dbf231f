/*
 * Identifiable item that holds a terminal's connection parameters as one String.
 */
package org.d2002.mytrain.core.model.MyTrain;

public interface Terminal extends IdentifiableItem {
	String getConnectionParameters();

	void setConnectionParameters(String value);

} // Terminal
