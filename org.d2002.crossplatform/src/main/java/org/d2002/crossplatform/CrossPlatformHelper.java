/*
 * Reports which UI platform the code targets and which operating-system family hosts it. The
 * platform name is fixed at "RAP", so isRAP returns true and isRCP returns false.
 */
package org.d2002.crossplatform;

public class CrossPlatformHelper
{
	public static enum eSystem
	{
		unix, windows
	}

	public static String getPlatform()
	{
		return "RAP";
	}

	public static boolean isRCP()
	{
		if ("RCP".equals(getPlatform()))
		{
			return true;
		}
		return false;
	}

	public static boolean isRAP()
	{
		if ("RAP".equals(getPlatform()))
		{
			return true;
		}
		return false;
	}

	public static eSystem getSystem()
	{
		// The lower-cased OS name is matched by substring, checked in the order shown. For
		// example, "Windows 10" gives windows and "Linux" matches "nux" to give unix. A name
		// containing none of the three substrings throws.
		String system = System.getProperty("os.name").toLowerCase();
		if (system.indexOf("win") >= 0)
		{
			return eSystem.windows;
		}
		if (system.indexOf("nix") >= 0)
		{
			return eSystem.unix;
		}
		if (system.indexOf("nux") >= 0)
		{
			return eSystem.unix;
		}
		throw new RuntimeException("Unsupported system [" + System.getProperty("os.name") + "]");
	}
}
