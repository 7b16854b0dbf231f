/*
 * Package interface of the sprog model: its name, namespace URI and prefix, the singleton
 * eINSTANCE built by SprogPackageImpl.init, the ids of its class and features, and Literals for
 * direct access to the class and its two attributes.
 */
package org.d2002.mytrain.cube.sprog.model.sprog;

import org.d2002.mytrain.cube.sprog.model.sprog.impl.SprogPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SprogPackage extends EPackage {
	String eNAME = "sprog";
	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/SPROG";
	String eNS_PREFIX = "sprog";
	SprogPackage eINSTANCE = SprogPackageImpl.init();
	// classifier ids, and feature ids counting the inherited features
	int COMMAND_STATION_SPROG2 = 0;
	int COMMAND_STATION_SPROG2__ID = 0;
	int COMMAND_STATION_SPROG2__STATUS = 1;
	int COMMAND_STATION_SPROG2__NAME = 2;
	int COMMAND_STATION_SPROG2__DECODER_ON_PROGRAMMING_TRACK = 3;
	/**
	 * CommandStation's features take ids 0 to 3, so host is 4 and port 5, making the count 6; a
	 * feature added to CommandStation means shifting these.
	 */
	int COMMAND_STATION_SPROG2__HOST = 4;
	int COMMAND_STATION_SPROG2__PORT = 5;
	int COMMAND_STATION_SPROG2_FEATURE_COUNT = 6;

	EClass getCommandStationSPROG2();
	EAttribute getCommandStationSPROG2_Host();
	EAttribute getCommandStationSPROG2_Port();
	SprogFactory getSprogFactory();

	/**
	 * These constants are read from eINSTANCE when Literals is first used, so using them
	 * initializes the package.
	 */
	interface Literals {
		EClass COMMAND_STATION_SPROG2 = eINSTANCE.getCommandStationSPROG2();
		EAttribute COMMAND_STATION_SPROG2__HOST = eINSTANCE.getCommandStationSPROG2_Host();
		EAttribute COMMAND_STATION_SPROG2__PORT = eINSTANCE.getCommandStationSPROG2_Port();
	}
}
