/*
 * Model interface of a camera with a name.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;

public interface Camera extends IdentifiableItem {
	String getName();

	void setName(String value);

} // Camera
