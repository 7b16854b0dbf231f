// Stand-in for com.other.Base64Coder, Christian d'Heureuse's public-domain Base64 encoder/decoder (not served by any
// registry): only the members MyTrain calls, handing on to java.util.Base64.
package com.other;

import java.util.Base64;

public class Base64Coder
{
	public static char[] encode(byte[] in)
	{
		return Base64.getEncoder().encodeToString(in).toCharArray();
	}

	public static byte[] decode(String s)
	{
		return Base64.getDecoder().decode(s);
	}
}
