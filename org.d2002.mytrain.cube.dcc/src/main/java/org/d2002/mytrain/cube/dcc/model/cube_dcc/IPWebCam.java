/*
 * An IP camera type that adds no features of its own.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

public interface IPWebCam extends IPCam {
} // IPWebCam
