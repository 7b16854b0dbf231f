/*
 * Factory interface for the package's one class; eINSTANCE comes from SprogFactoryImpl.init, which
 * prefers an already registered factory.
 */
package org.d2002.mytrain.cube.sprog.model.sprog;

import org.d2002.mytrain.cube.sprog.model.sprog.impl.SprogFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

public interface SprogFactory extends EFactory {
	SprogFactory eINSTANCE = SprogFactoryImpl.init();

	CommandStationSPROG2 createCommandStationSPROG2();

	SprogPackage getSprogPackage();

} // SprogFactory
