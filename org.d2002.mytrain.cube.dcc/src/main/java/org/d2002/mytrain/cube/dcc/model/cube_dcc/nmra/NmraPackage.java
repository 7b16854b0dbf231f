package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl.NmraPackageImpl;
import org.eclipse.emf.ecore.EPackage;

// the sub-package nmra of cube_dcc: no classifier of it is named anywhere, it is empty
public interface NmraPackage extends EPackage {
	String eNAME = "nmra";
	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/DCC/NMRA";
	String eNS_PREFIX = "nmra";
	/**
	 * Reading eINSTANCE runs init(). The String constants are inlined at compile time and do not
	 * trigger it.
	 */
	NmraPackage eINSTANCE = NmraPackageImpl.init();

} // NmraPackage
