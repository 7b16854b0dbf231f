/*
 * Factory interface creating this package's model objects.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.Cube_dccFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

public interface Cube_dccFactory extends EFactory {
	/**
	 * The shared instance, set once from Cube_dccFactoryImpl.init() when this interface is first
	 * initialised.
	 */
	Cube_dccFactory eINSTANCE = Cube_dccFactoryImpl.init();

	Decoder createDecoder();

	Folder createFolder();

	DecoderFunctionDescription createDecoderFunctionDescription();

	AlarmSupervisor createAlarmSupervisor();

	AlarmClass createAlarmClass();

	AlarmInstance createAlarmInstance();

	ConfigurationVariable createConfigurationVariable();

	IPWebCam createIPWebCam();

	IPCam createIPCam();

	Cube_dccPackage getCube_dccPackage();

} // Cube_dccFactory
