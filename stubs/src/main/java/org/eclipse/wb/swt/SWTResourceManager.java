// Stand-in for WindowBuilder's org.eclipse.wb.swt.SWTResourceManager (not served by any registry):
// only the members MyTrain calls.
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager
{
	private static Map<String, Font> fontMap = new HashMap<String, Font>();

	public static Color getColor(int systemColorID)
	{
		return Display.getCurrent().getSystemColor(systemColorID);
	}

	public static Font getFont(String name, int height, int style)
	{
		String key = name + '|' + height + '|' + style;
		Font font = fontMap.get(key);
		if (font == null)
		{
			font = new Font(Display.getCurrent(), name, height, style);
			fontMap.put(key, font);
		}
		return font;
	}
}
