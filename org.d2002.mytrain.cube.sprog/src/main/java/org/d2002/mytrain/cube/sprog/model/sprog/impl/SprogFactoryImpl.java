/*
 * init returns the factory registered under the sprog namespace URI, or a new SprogFactoryImpl
 * when none is registered or the lookup throws, the exception then being logged. create turns the
 * package's class into a new station by its classifier id.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.impl;

import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class SprogFactoryImpl extends EFactoryImpl implements SprogFactory {
	public static SprogFactory init() {
		try {
			// If the registry holds another factory type under this URI the cast throws, which the
			// catch below logs before a new factory is made.
			SprogFactory theSprogFactory = (SprogFactory)EPackage.Registry.INSTANCE.getEFactory(SprogPackage.eNS_URI);
			if (theSprogFactory != null) {
				return theSprogFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SprogFactoryImpl();
	}

	public SprogFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case SprogPackage.COMMAND_STATION_SPROG2: return createCommandStationSPROG2();
			default:
				// Any classifier id other than the station's is refused.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public CommandStationSPROG2 createCommandStationSPROG2() {
		return new CommandStationSPROG2Impl();
	}

	public SprogPackage getSprogPackage() {
		return (SprogPackage)getEPackage();
	}

} //SprogFactoryImpl
