/*
 * Builds the sprog metamodel in code. init reuses a registered SprogPackageImpl or makes one,
 * loads the DCC package, runs createPackageContents, which makes the class and its two attributes,
 * then initializePackageContents, which names the package, sets CommandStation as supertype and
 * types the attributes, and finally freezes and registers it. The getters find the attributes by
 * position in the feature list, so creation must come before they are used. Each phase sets a flag
 * before its work, so a second call does nothing.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class SprogPackageImpl extends EPackageImpl implements SprogPackage {
	private EClass commandStationSPROG2EClass = null;

	private SprogPackageImpl() {
		super(eNS_URI, SprogFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static SprogPackage init() {
		// Once inited, later calls skip building and return the registered instance.
		if (isInited) return (SprogPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		SprogPackageImpl theSprogPackage = (SprogPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SprogPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SprogPackageImpl());

		isInited = true;

		// Reading eINSTANCE makes sure the DCC package is set up, since initializePackageContents
		// fetches it from the registry for the supertype.
		Cube_dccPackage.eINSTANCE.eClass();

		theSprogPackage.createPackageContents();

		theSprogPackage.initializePackageContents();

		theSprogPackage.freeze();

		EPackage.Registry.INSTANCE.put(eNS_URI, theSprogPackage);
		return theSprogPackage;
	}

	public EClass getCommandStationSPROG2() {
		return commandStationSPROG2EClass;
	}

	public EAttribute getCommandStationSPROG2_Host() {
		// Position 0 is host and 1 is port, the order in which createPackageContents adds them;
		// swapping those calls swaps what these getters return.
		return (EAttribute)commandStationSPROG2EClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCommandStationSPROG2_Port() {
		return (EAttribute)commandStationSPROG2EClass.getEStructuralFeatures().get(1);
	}

	public SprogFactory getSprogFactory() {
		return (SprogFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// The ids passed are the SprogPackage constants: class id 0, then 4 for host and 5 for
		// port.
		commandStationSPROG2EClass = createEClass(COMMAND_STATION_SPROG2);
		createEAttribute(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__HOST);
		createEAttribute(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__PORT);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		Cube_dccPackage theCube_dccPackage = (Cube_dccPackage)EPackage.Registry.INSTANCE.getEPackage(Cube_dccPackage.eNS_URI);

		// With CommandStation as supertype, the inherited features come before host and port, as
		// the ids in SprogPackage assume.
		commandStationSPROG2EClass.getESuperTypes().add(theCube_dccPackage.getCommandStation());

		initEClass(commandStationSPROG2EClass, CommandStationSPROG2.class, "CommandStationSPROG2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Host is an optional single String and port an optional single int; neither is
		// unsettable, so unsetting them resets to the default values.
		initEAttribute(getCommandStationSPROG2_Host(), ecorePackage.getEString(), "host", null, 0, 1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommandStationSPROG2_Port(), ecorePackage.getEInt(), "port", null, 0, 1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}

} //SprogPackageImpl
