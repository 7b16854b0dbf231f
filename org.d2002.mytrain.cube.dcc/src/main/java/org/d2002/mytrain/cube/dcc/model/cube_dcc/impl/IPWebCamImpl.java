/*
 * Defines a kind of IP camera with no features of its own. It only reports its own EClass, so
 * objects from the factory's IP_WEB_CAM case differ in class while storing the same video URL.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.IPWebCam;
import org.eclipse.emf.ecore.EClass;

public class IPWebCamImpl extends IPCamImpl implements IPWebCam {
	protected IPWebCamImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.IP_WEB_CAM;
	}

} //IPWebCamImpl
