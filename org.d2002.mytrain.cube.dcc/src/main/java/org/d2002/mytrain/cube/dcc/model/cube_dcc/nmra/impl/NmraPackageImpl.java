/*
 * Builds and registers the nmra sub-package, which has no classifiers. The first init call creates
 * or reuses the package and makes sure the MyTrain core package and the parent cube_dcc package
 * exist. It then creates the contents of both before initializing either, freezes this package and
 * registers it under its namespace URI. Later calls return the registered instance.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.Cube_dccPackageImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraPackage;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class NmraPackageImpl extends EPackageImpl implements NmraPackage {
	// no class, so no factory of its own
	private NmraPackageImpl() {
		// A plain EFactory from Ecore is enough because the package has no class to create.
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	public static NmraPackage init() {
		// Once initialized, the registered package is returned instead of building a second one.
		if (isInited) return (NmraPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		NmraPackageImpl theNmraPackage = (NmraPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof NmraPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new NmraPackageImpl());

		// The flag is set before the other packages are touched, so a nested call to init made
		// while they load returns at the check above.
		isInited = true;

		MyTrainPackage.eINSTANCE.eClass();

		Cube_dccPackageImpl theCube_dccPackage = (Cube_dccPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(Cube_dccPackage.eNS_URI) instanceof Cube_dccPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(Cube_dccPackage.eNS_URI) : Cube_dccPackage.eINSTANCE);

		// Every package's contents are created before any is initialized, because initialization
		// may refer to classifiers of the other package.
		theNmraPackage.createPackageContents();
		theCube_dccPackage.createPackageContents();

		theNmraPackage.initializePackageContents();
		theCube_dccPackage.initializePackageContents();

		theNmraPackage.freeze();

		EPackage.Registry.INSTANCE.put(eNS_URI, theNmraPackage);
		return theNmraPackage;
	}

	public void createPackageContents() {
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		// This guard makes a second call, for example from the parent package's own init, return
		// without effect.
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
	}

} //NmraPackageImpl
