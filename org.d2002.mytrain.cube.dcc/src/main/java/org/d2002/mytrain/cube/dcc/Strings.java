/*
 * French user messages, held in public static fields that are not final.
 */
package org.d2002.mytrain.cube.dcc;

public class Strings {

	public static String unableToSetDecoderSpeedAndDirection = "Impossible de modifier la vitesse et la direction du décodeur";

	public static String unableToSetDecoderFunctionState = "Impossible de modifier l'état des fonctions du décodeur";

	public static String neverProgrammed = "Jamais programmé";

}
