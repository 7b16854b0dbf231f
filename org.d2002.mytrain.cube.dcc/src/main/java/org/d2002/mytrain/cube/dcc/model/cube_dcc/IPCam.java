/*
 * A camera with a video URL.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public interface IPCam extends Camera {
	String getVideoURL();

	void setVideoURL(String value);

} // IPCam
