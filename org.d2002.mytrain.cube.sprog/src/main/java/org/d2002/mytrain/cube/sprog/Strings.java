/*
 * Holds display strings for the SPROG2 command station; commandStationSprog2 is built from sprog2
 * once, at class initialization, so later changes to sprog2 don't reach it.
 */
package org.d2002.mytrain.cube.sprog;

public class Strings {
	
	public static String sprog2 = "SPROG2";
	
	public static String commandStationSprog2 = "Centrale " + sprog2;

	public static String unableToDeactivateSPROG = "Impossible de désactiver correctement le SPROG";

	public static String invalidCommandStationState = "Etat de la centrale de commandement incorrect pour cette opération";


}
