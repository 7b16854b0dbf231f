package org.d2002.util.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URL;
import java.rmi.server.UID;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;

import org.d2002.util.Activator;

/**
 * The Class Misc.
 */
public class Misc {

	/** The Constant newline. */
	public static final String newline = System.getProperty("line.separator");

	/**
	 * Nz.
	 * 
	 * @param str the str
	 * @param nullstr the null str
	 * @return String
	 */
	public static String Nz(String str, String nullstr) {
		if (str == null)
			return nullstr;
		return str;
	}

	/**
	 * Nz.
	 * 
	 * @param <T> the generic type
	 * @param str the str
	 * @param nullstr the null str
	 * @return t
	 */
	public static <T> T Nz(T str, T nullstr) {
		if (str == null)
			return nullstr;
		return str;
	}

	/**
	 * Nz.
	 * 
	 * @param str the str
	 * @return String
	 */
	public static String Nz(String str) {
		if (str == null)
			return "<null>";
		return str;
	}

	/**
	 * Msb.
	 * 
	 * @param value the value
	 * @return int
	 */
	public static int MSB(long value) {
		// Bits 8 to 15: for 0x123456, MSB is 0x34, LSB is 0x56 and USB is 0x12.
		return (int) ((value >> 8) & 0xff);
	}

	/**
	 * Lsb.
	 * 
	 * @param value the value
	 * @return int
	 */
	public static int LSB(long value) {
		return (int) (value & 0xff);
	}

	/**
	 * Usb.
	 * 
	 * @param value the value
	 * @return int
	 */
	public static int USB(long value) {
		return (int) ((value >> 16) & 0xff);
	}

	// ============================================================================================
	// Swing utility
	// =============================================================================================
	/** Constants KEY word for property parameter */
	public static final String RESULT = "Result";
	/**
	 * Property keys read by buildContainer; RESULT receives the name of the pressed button.
	 */
	public static final String OK = "Ok";
	public static final String CANCEL = "Cancel";
	public static final String BUTTONS = "Buttons";

	/**
	 * show a component into a dialog.
	 * 
	 * @param title title, null for none
	 * @param modal yes for a modal dialog.
	 * @param comp component to show
	 * @param buttons optional buttons
	 * @return dialog.
	 */
	public static JDialog showInDialog(String title, boolean modal, JComponent comp, JButton... buttons) {
		return showInDialog(title, null, modal, comp, buttons);
	}

	/**
	 * show a component into a dialog.
	 * 
	 * @param title title, null for none
	 * @param picIcon The icon
	 * @param modal yes for a modal dialog.
	 * @param comp component to show
	 * @param buttons optional buttons
	 * @return dialog.
	 */
	public static JDialog showInDialog(String title, Image picIcon, boolean modal, final JComponent comp,
			JButton... buttons) {
		// A Close button is always added first, with the optional buttons to its right. The dialog
		// is not shown here.
		final JDialog dlg = new JDialog();
		dlg.setTitle(title);
		dlg.setModal(modal);
		dlg.setIconImage(picIcon);
		dlg.setLayout(new BorderLayout());

		dlg.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		dlg.addWindowListener(new WindowListener() {
			@Override
			public void windowOpened(WindowEvent e) {
			}

			@Override
			public void windowClosing(WindowEvent e) {
			}

			@Override
			public void windowClosed(WindowEvent e) {
				// force the panel to dispose
				Classes.invokePrivateMethodNoException(false, comp, "dispose");
			}

			@Override
			public void windowIconified(WindowEvent e) {
			}

			@Override
			public void windowDeiconified(WindowEvent e) {
			}

			@Override
			public void windowActivated(WindowEvent e) {
			}

			@Override
			public void windowDeactivated(WindowEvent e) {

			}
		});

		JScrollPane scroll = new JScrollPane(comp);
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// A null constraint in a BorderLayout places the scroll pane in the center.
		panel.add(scroll, null);
		dlg.getContentPane().add(panel, null);

		panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		JButton button = new JButton("Close");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dlg.dispose();
			}
		});
		panel.add(button);

		// add the optional buttons
		for (JButton button2 : buttons)
			panel.add(button2);

		dlg.getContentPane().add(panel, BorderLayout.SOUTH);
		dlg.pack();
		// Centered after pack, because centering uses the packed size.
		centerWindow(dlg);

		return dlg;
	}

	/**
	 * Center window.
	 * 
	 * @param w the w
	 */
	public static void centerWindow(Window w) {

		// The size is clamped so that a window larger than the screen is placed at 0 rather than
		// at a negative offset. On a 1920x1080 screen an 800x600 window goes to (560, 240), and a
		// 2000-pixel-wide one goes to x = 0.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = w.getSize();

		// check borders
		if (windowSize.height > screenSize.height)
			windowSize.height = screenSize.height;
		if (windowSize.width > screenSize.width)
			windowSize.width = screenSize.width;

		w.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
	}

	/**
	 * Compare array.
	 * 
	 * @param o1 the o1
	 * @param o2 the o2
	 * @return true, if successful
	 */
	public static boolean compareArray(byte[] o1, byte[] o2) {
		if (o1.length != o2.length)
			return false;
		for (int i = 0; i < o1.length; i++) {
			if (o1[i] != o2[i])
				return false;
		}
		return true;
	}

	/**
	 * Compare array.
	 * 
	 * @param o1 the o1
	 * @param o2 the o2
	 * @param mask the mask
	 * @return true, if successful
	 */
	public static boolean compareArray(byte[] o1, byte[] o2, byte[] mask) {
		// Compares only the first mask.length entries, and only the bits set in the mask; longer
		// tails are ignored. 0x12 and 0x1F are equal under mask 0xF0.
		if (o1.length < mask.length)
			return false;
		if (o2.length < mask.length)
			return false;

		for (int i = 0; i < mask.length; i++) {
			if ((o1[i] & mask[i]) != (o2[i] & mask[i]))
				return false;
		}

		return true;
	}

	/**
	 * Compare array.
	 * 
	 * @param o1 the o1
	 * @param o2 the o2
	 * @param mask the mask
	 * @return true, if successful
	 */
	public static boolean compareArray(int[] o1, int[] o2, int[] mask) {
		if (o1.length < mask.length)
			return false;
		if (o2.length < mask.length)
			return false;

		for (int i = 0; i < mask.length; i++) {
			if ((o1[i] & mask[i]) != (o2[i] & mask[i]))
				return false;
		}

		return true;
	}

	/**
	 * Compare array.
	 * 
	 * @param o1 the o1
	 * @param o2 the o2
	 * @return true, if successful
	 */
	public static boolean compareArray(int[] o1, int[] o2) {
		if (o2 != null && o1.length != o2.length)
			return false;
		for (int i = 0; i < o1.length; i++) {
			if (o1[i] != o2[i])
				return false;
		}
		return true;
	}

	// ============================================================================================
	// Misc functions
	// =============================================================================================

	/**
	 * Cast array.
	 * 
	 * @param <T> the generic type
	 * @param array array to be cased
	 * @param typedArray Type of the cased array
	 * @return a copy of the original array with the specified array type
	 */
	public static <T> T[] castArray(Object[] array, Class<? extends T[]> typedArray) {
		return Arrays.copyOf(array, array.length, typedArray);
	}

	/**
	 * Bit.
	 * 
	 * @param data the data
	 * @param bit the bit
	 * @return true, if successful
	 */
	public static boolean Bit(long data, int bit) {
		// generate mask
		long mask = 1L << bit;
		// A long shift uses only the low 6 bits of its count, so bit 64 tests bit 0.
		if ((data & mask) == mask)
			return true;
		else
			return false;
	}

	/**
	 * Bit value.
	 * 
	 * @param data the data
	 * @param bit the bit
	 * @return int
	 */
	public static int BitValue(long data, int bit) {
		// generate mask
		long mask = 1L << bit;
		return ((data & mask) == mask) ? 1 : 0;
	}

	/**
	 * Modifiy bits.
	 * 
	 * @param data the data
	 * @param value the value
	 * @param mask the mask
	 * @return the int
	 */
	public static int ModifyBits(int data, int value, int mask) {
		// Takes the masked bits from value and keeps the rest of data; data 0xF0, value 0x05, mask
		// 0x0F gives 0xF5.
		value &= mask;
		data &= ~mask;
		return data | value;
	}

	/**
	 * Sets the bit.
	 * 
	 * @param data the data
	 * @param bit the bit
	 * @param value the value
	 * @return the long
	 */
	public static long SetBit(long data, int bit, boolean value) {
		// generate mask
		long mask = 1L << bit;
		if (value)
			return data | mask;
		else {
			data &= ~mask;
			return data;
		}
	}

	/**
	 * Toogle bit.
	 * 
	 * @param data the data
	 * @param bit the bit
	 * @return long
	 */
	public static long ToggleBit(long data, int bit) {
		// generate mask
		long mask = 1L << bit;
		data ^= mask;
		return data;
	}

	/**
	 * Toogle bit.
	 * 
	 * @param data the data
	 * @param bit the bit
	 * @return the int
	 */
	public static int ToggleBit(int data, int bit) {
		// generate mask
		int mask = 1 << bit;
		// An int shift uses only the low 5 bits of its count, so bit 32 toggles bit 0.
		data ^= mask;
		return data;
	}

	
	/**
	 * Gets the system color.
	 * 
	 * @param color name of a java AWT color, a UI manager key or a color code
	 * @return the matching color
	 */
	public static Color getSystemColor(String color) {
		// Color names are matched ignoring case. Any other string is looked up as a UIManager key
		// and then decoded as a number such as "#FF8000" or "0xFF8000"; Color.decode throws
		// NumberFormatException otherwise, and a null color throws NullPointerException.
		if (color.equalsIgnoreCase("white"))
			return Color.white;
		else if (color.equalsIgnoreCase("lightGray"))
			return Color.lightGray;
		else if (color.equalsIgnoreCase("gray"))
			return Color.gray;
		else if (color.equalsIgnoreCase("darkGray"))
			return Color.darkGray;
		else if (color.equalsIgnoreCase("black"))
			return Color.black;
		else if (color.equalsIgnoreCase("red"))
			return Color.red;
		else if (color.equalsIgnoreCase("pink"))
			return Color.pink;
		else if (color.equalsIgnoreCase("orange"))
			return Color.orange;
		else if (color.equalsIgnoreCase("yellow"))
			return Color.yellow;
		else if (color.equalsIgnoreCase("green"))
			return Color.green;
		else if (color.equalsIgnoreCase("magenta"))
			return Color.magenta;
		else if (color.equalsIgnoreCase("cyan"))
			return Color.cyan;
		else if (color.equalsIgnoreCase("blue"))
			return Color.blue;
		else {
			// extract UI from the description
			Color colorUI = UIManager.getColor(color);
			if (colorUI == null)
				colorUI = Color.decode(color);
			return colorUI;
		}
	}

	/**
	 * make URL from url.
	 * 
	 * @param url the url
	 * @return URL
	 */
	public static URL makeURL(String url) {
		try {
			// Round-tripping through URI rejects malformed input; on any failure a warning is
			// logged and null is returned.
			return new URL(fixURI(url)).toURI().toURL();
		} catch (Exception e) {
			Activator.logger.warn("Unable to encode URL" + url, e);
			return null;
		}
	}


	/**
	 * fix a URL, change space and '\' char.
	 * 
	 * @param uri the uri
	 * @return String
	 */
	public static String fixURI(String uri) {
		// Turns '\' into '/' and escapes space, |, {, }, ^ and ". '%' is left as is, so escapes
		// already present are kept. "C:\My Docs\a|b" becomes "C:/My%20Docs/a%7cb".
		uri = uri.trim();
		char [] ch = uri.toCharArray();
		StringBuffer sb = new StringBuffer(uri.length());
		for (int i = 0; i<ch.length; i++) {
			char c = ch[i];
			switch(c) {
				case ' ':
					sb.append("%20"); break;
				case '\\':
					sb.append('/'); break;
				case '|':
					sb.append("%7c"); break;
				case '{':
					sb.append("%7b"); break;
				case '}':
					sb.append("%7d"); break;
				case '^':
					sb.append("%5e"); break;
				case '"':
					sb.append("%22"); break;
				default:
					sb.append(c); break;
			}
		}
		return sb.toString();
	}

	/**
	 * Make File url.
	 * 
	 * @param file the file
	 * @return URL
	 */
	public static URL makeFileURL(String file) {
		try {
			return new File(file).toURI().toURL();
		} catch (Exception e) {
			Activator.logger.warn("Unable to encode file url " + file, e);
			return null;
		}
	}

	/**
	 * Copy url.
	 * 
	 * @param src the src
	 * @param dest the dest
	 * @param overwrite the overwrite
	 * @return 0 if the destination exists and is not overwritten, 1 once copied
	 * @throws Exception the exception
	 */
	public static int copyURL(URL src, URL dest, boolean overwrite) throws Exception {
		return copyURL(src, dest, overwrite, 0);
	}

	/**
	 * Copy url.
	 * 
	 * @param src the src
	 * @param dest the dest
	 * @param overwrite the overwrite
	 * @param bufferSize Maximum buffer size, 0 for no buffer
	 * @return 0 if the destination exists and is not overwritten, 1 once copied
	 * @throws Exception the exception
	 */
	public static int copyURL(URL src, URL dest, boolean overwrite, int bufferSize) throws Exception {
		// When dest exists and overwrite is false, returns 0 without opening src. dest must be a
		// file URL, since it is turned into a File.
		if (new File(dest.getFile()).exists() && (overwrite == false))
			return 0;

		long ts = System.currentTimeMillis();

		InputStream in = src.openStream();
		FileOutputStream out = null;
		try {
			System.out.println("Copy url: " + src);
			System.out.println("to url: " + dest);

			// no buffer for jar
			if (src.getProtocol().equalsIgnoreCase("jar"))
				bufferSize = 0;

			// create dest file
			File destFile = new File(dest.toURI());

			// create parents.
			destFile.getParentFile().mkdirs();
			out = new FileOutputStream(destFile);

			// buffer to be donloaded
			byte[] buffer = new byte[bufferSize];
			int len = 0;
			int total = 0;
			bufferSize = 0;

			if (bufferSize == 0) {
				int oneChar;
				while ((oneChar = in.read()) != -1) {
					out.write(oneChar);
					// print progress
					total++;
					// Progress is printed every 64 KiB (65536 bytes).
					if (total % BS_64K == 0)
						System.out.println(total);
				}
			} else {
				int size = src.openConnection().getContentLength();
				System.out.println("size: " + size);

				while (total < size) {
					int av = in.available();
					if (av == 0)
						continue;
					len = Math.min(bufferSize, in.available());
					total += len;
					in.read(buffer, 0, len);
					out.write(buffer, 0, len);
					System.out.println(total + " out of " + size);
				}
			}

			System.out.println("size: " + total);
			System.out.println("duration (ms): " + (System.currentTimeMillis() - ts));
		} finally {
			in.close();
			if (out != null)
				out.close();
		}

		return 1;
	}

	/**
	 * File copy.
	 * 
	 * @param source File source
	 * @param target File destination
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void copyFile(File source, File target) throws IOException {
		copyFile(source, target, BS_64K);
	}

	/**
	 * File copy.
	 * 
	 * @param source File source
	 * @param target File destination
	 * @param bufferSize Buffer size in bytes
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void copyFile(File source, File target, int bufferSize) throws IOException {
		// Directories are copied recursively, with each target directory created before its
		// entries.
		if (source.isDirectory()) {
			target.mkdirs();
			String[] list = source.list();
			for (int i = 0; i < list.length; i++) {
				copyFile(new File(source, list[i]), new File(target, list[i]), bufferSize);
			}
			return;
		}

		FileInputStream fin = new FileInputStream(source);
		FileOutputStream fout = new FileOutputStream(target);
		byte[] buffer = new byte[bufferSize];
		int len = 0;
		do {
			len = fin.available();
			if (len > bufferSize)
				len = bufferSize;
			fin.read(buffer, 0, len);
			fout.write(buffer, 0, len);
		} while (len == bufferSize);

		fin.close();
		fout.close();
	}

	/**
	 * Delete file.
	 * 
	 * @param file the file
	 * @throws Exception the exception
	 */
	public static void deleteFile(File file) throws Exception {
		// check if directory
		if (file.isDirectory()) {
			// clean sub child
			String[] children = file.list();
			// Children go first, because File.delete fails on a non-empty directory. The first
			// failure throws and leaves the rest in place.
			for (int i = 0; i < children.length; i++)
				deleteFile(new File(file, children[i]));
		}

		if (!file.delete()) {
			throw new Exception("Unable to delete file " + file);
		}
	}

	/**
	 * get annotation in the Inheritance chain.
	 * 
	 * @param clazz the clazz
	 * @param annotationClass Required annotation class
	 * @return the inherited annotation
	 */
	public static Annotation getInheritedAnnotation(Class clazz, Class annotationClass) {
		// check if the current class has the annotation
		if (clazz.isAnnotationPresent(annotationClass))
			return clazz.getAnnotation(annotationClass);

		// check if inherited classes has annotation
		if (clazz.getSuperclass() != null)
			return getInheritedAnnotation(clazz.getSuperclass(), annotationClass);

		// Only the superclass chain is walked, not interfaces, and the nearest class carrying the
		// annotation wins. Null is returned once the top of the chain has no match.
		return null;
	}

	/**
	 * get a new UID in a string format.
	 * 
	 * @return String
	 */
	public static String getNewUID() {
		UID cuid = new UID();

		// remove unsupported character
		return cuid.toString().replace(":", "").replace("-", "");
	}

	/**
	 * Read an InputStream to a String object.
	 * 
	 * @param in InputStream
	 * @return String
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static String toString(InputStream in) throws IOException {
		// Decoded with the platform default charset.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			out.write(b, 0, n);
		}
		// decoded once whole, so that no character is split between two reads
		return out.toString();
	}

	/**
	 * To string.
	 * 
	 * @param objs the objs
	 * @return String[]
	 */
	public static String[] toString(Object[] objs) {
		String[] strs = new String[objs.length];
		for (int i = 0; i < objs.length; i++)
			strs[i] = objs[i].toString();
		return strs;
	}

	/**
	 * To string.
	 * 
	 * @param strings the strings
	 * @return String
	 */
	public static String toString(String[] strings) {
		// Every entry is followed by ';', including the last: {"a", "b"} gives "a;b;", and an
		// empty array gives "".
		String result = "";
		for (String string : strings) {
			result += string + ";";
		}
		return result;
	}

	// ============================================================================================================
	// generic date converter
	// ========================================================================================
	/** The formatter. */
	private static final SimpleDateFormat formatter = new SimpleDateFormat("dd MMMMM yyyy hh:mm:ss.SSS z aaa");

	static {
		// Dates are written and read in GMT, with the full month name, a 12-hour clock and an
		// AM/PM marker in the default locale.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	/**
	 * To string.
	 * 
	 * @param date Date to be convert
	 * @return String
	 */
	public static String toString(Date date) {
		return formatter.format(date);
	}

	/**
	 * takes strings and retuns corrisponding Date object if there is an error
	 * the current Date is returned.
	 * 
	 * @param date date in string format, empty or null date will be return to
	 *            the current date/time
	 * @return Date
	 */
	public static Date fromString(String date) {
		// Any parse failure, including a null string, logs a warning and returns the current time,
		// so the caller cannot tell it apart from a real date.
		try {
			return formatter.parse(date);
		} catch (Exception e) { // parse error
			Activator.logger.warn(e);
			return new Date();
		}
	}

	// ============================================================================================
	// Char handling
	// =============================================================================================
	/** Buffer sizes */
	public static final int BS_64K = 0x10000;
	/**
	 * 64 KiB = 65536 bytes, 1 KiB = 1024 bytes.
	 */
	public static final int BS_1K = 0x400;

	/**
	 * split a string with a separator and with a specify quote.
	 * 
	 * @param sentence the sentence to split
	 * @param separator the separator
	 * @param quote the quote
	 * @return array of split string
	 */
	static String[] split(String sentence, char separator, char quote) {

		// make a array to hold words
		ArrayList<String> words = new ArrayList<String>();

		// place holder to build a word
		String currentWord = "";
		// flag to indicate if the current character is in a quote
		boolean insideQuote = false;

		// Quote characters stay in the word, and a separator inside quotes does not split. Empty
		// fields between separators are kept, but a trailing empty field is dropped. For example,
		// split("a,'b,c',,d,", ',', '\'') gives ["a", "'b,c'", "", "d"].
		for (int i = 0; i < sentence.length(); i++) {
			// variable to hold the current character
			char currentChar = sentence.charAt(i);

			if (currentChar == quote) {
				insideQuote = !insideQuote;
				currentWord += currentChar;
			} else if (currentChar == separator && !insideQuote) {
				words.add(currentWord);
				currentWord = "";
			} else {
				currentWord += currentChar;
			}
		}

		// add the last word to the array
		if (currentWord.length() > 0) {
			words.add(currentWord);
		}

		return words.toArray(new String[] {});
	}

	/**
	 * just like the basic vb function to return number of char on left.
	 * 
	 * @param len Length of returned string
	 * @param string the string
	 * @return String
	 */
	public static String leftstring(int len, String string) {
		if (string.length() <= len)
			return string;
		return string.substring(0, len);
	}

	/**
	 * join array of string with a specify token,, null string will not be
	 * remove.
	 * 
	 * @param token token to join each string
	 * @param strings array of string
	 * @return String for empty string array.
	 */
	public static String join(String token, String[] strings) {
		// Null entries are appended as "null": join(",", {"a", null}) gives "a,null".
		if (strings.length == 0)
			return "";

		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < strings.length - 1; x++) {
			sb.append(strings[x]);
			sb.append(token);
		}

		sb.append(strings[strings.length - 1]);

		return sb.toString();
	}

	/**
	 * join array of string with a specify token, null string will be excluded.
	 * 
	 * @param token token to join each string
	 * @param strings array of string
	 * @return String for empty string array.
	 */
	public static String joinDiscardNull(String token, String[] strings) {
		if (strings.length == 0)
			return "";

		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < strings.length; x++) {
			if (strings[x] == null)
				continue;

			sb.append(strings[x]);
			sb.append(token);
		}
		// remove the trailing token
		if (sb.length() > 0)
			sb.setLength(sb.length() - String.valueOf(token).length());

		return sb.toString();
	}

	/**
	 * Stores the largest width and height of all dimensions into the first one.
	 * 
	 * @param dimensions the dimensions
	 */
	public static void max(Dimension... dimensions) {
		// Changes the first Dimension in place; an empty argument list throws
		// ArrayIndexOutOfBoundsException.
		Dimension d0 = dimensions[0];
		for (int i = 1; i < dimensions.length; i++) {
			if (dimensions[i].width > d0.width)
				d0.width = dimensions[i].width;
			if (dimensions[i].height > d0.height)
				d0.height = dimensions[i].height;
		}
	}

	/**
	 * Creates the simple attribute set.
	 * 
	 * @param color the color
	 * @param bold bold when setting a foreground color
	 * @param italic italic when setting a foreground color
	 * @return SimpleAttributeSet
	 */
	public static SimpleAttributeSet createSimpleAttributeSet(Color color, boolean bold, boolean italic) {
		SimpleAttributeSet as = new SimpleAttributeSet();

		StyleConstants.setForeground(as, color);
		// Bold and italic are set whatever the color.
		StyleConstants.setBold(as, bold);
		StyleConstants.setItalic(as, italic);

		return as;
	}

	/**
	 * Build container from a panel and properties.
	 * 
	 * @param window the window
	 * @param properties the properties
	 * @param panel the panel
	 */
	private static void buildContainer(final Window window, final Properties properties, Component panel) {
		// insert panel in dialog
		window.setLayout(new BorderLayout());
		// Buttons are laid out as the '|'-separated BUTTONS entries first, then OK, then Cancel.
		// Pressing any of them stores its name under RESULT and disposes the window; with BUTTONS
		// "Retry|Skip", pressing the first stores "Retry".
		window.add(panel, BorderLayout.CENTER);

		// create the button
		JPanel jPanelButton = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		ActionListener actionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() instanceof JButton) {
					JButton jButton = (JButton) e.getSource();
					properties.setProperty(Misc.RESULT, jButton.getName());
					window.dispose();
				}
			}
		};

		// other buttons
		for (String button : properties.getProperty(Misc.BUTTONS, "").split("\\|")) {
			// Empty entries are skipped, as in "Retry||Skip" or an empty BUTTONS value.
			if (button.length() > 0) {
				JButton jButton = new JButton(button);
				jButton.setName(button);
				jButton.addActionListener(actionListener);
				jPanelButton.add(jButton);
			}
		}

		// Ok
		if (properties.getPropertyBoolean(Misc.OK, false)) {
			JButton jButton = new JButton("OK");
			jButton.setName(Misc.OK);
			jButton.addActionListener(actionListener);
			jPanelButton.add(jButton);
		}

		// Cancel
		if (properties.getPropertyBoolean(Misc.CANCEL, false)) {
			JButton jButton = new JButton("Cancel");
			jButton.setName(Misc.CANCEL);
			jButton.addActionListener(actionListener);
			jPanelButton.add(jButton);
		}

		// add button is exist
		if (jPanelButton.getComponentCount() > 0)
			window.add(jPanelButton, BorderLayout.SOUTH);
	}

	/**
	 * The Class JDialogWithProperties.
	 */
	public static class JDialogWithProperties extends JDialog {

		/** The properties. */
		private Properties properties = null;

		/**
		 * Instantiates a new j dialog with properties.
		 * 
		 * @param owner The frame
		 * @param title The object title
		 * @param modal yes for a modal dialog
		 * @param properties The object properties
		 * @throws HeadlessException the headless exception
		 */
		public JDialogWithProperties(Frame owner, String title, boolean modal, String properties)
				throws HeadlessException {
			super(owner, title, modal);
			this.properties = new Properties(properties);
		}

		/**
		 * get properties.
		 * 
		 * @return the properties
		 */
		public Properties getProperties() {
			return properties;
		}

		/**
		 * Get default result value.
		 * 
		 * @return String
		 */
		public String getResult() {
			return properties.getProperty(Misc.RESULT);
		}
	}

	/**
	 * show panel in dialog.
	 * 
	 * @param panel Panel to be show
	 * @param title The title of the dialog
	 * @param modal true for modal dialog
	 * @return JDialog
	 */
	public static JDialogWithProperties createJDialog(Component panel, String title, boolean modal) {
		return createJDialog(panel, title, modal, "");
	}

	/**
	 * create a dialog from panel.
	 * 
	 * @param panel Panel to be show
	 * @param title The title of the dialog
	 * @param modal true for modal dialog
	 * @param properties The window properties
	 * @return JDialog
	 */
	public static JDialogWithProperties createJDialog(final Component panel, String title, boolean modal,
			String properties) {
		final JDialogWithProperties dlg = new JDialogWithProperties(null, title, modal, properties);

		// windowClosing fires only when the user closes the window frame, not when a button calls
		// dispose. A panel with no public dispose method is left alone.
		dlg.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				try {
					Method mt = panel.getClass().getMethod("dispose");
					mt.invoke(panel);
				} catch (NoSuchMethodException e1) {
					// panel has no dispose method
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		});

		// insert panel in dialog
		buildContainer(dlg, dlg.getProperties(), panel);

		dlg.pack();
		centerWindow(dlg);
		dlg.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		return dlg;
	}

	/**
	 * The Class JFrameWithProperties.
	 */
	public static class JFrameWithProperties extends JFrame {

		/** The properties. */
		private Properties properties = null;

		/**
		 * Instantiates a new j frame with properties.
		 * 
		 * @param title The title of the window
		 * @param properties The window properties
		 * @throws HeadlessException the headless exception
		 */
		public JFrameWithProperties(String title, String properties) throws HeadlessException {
			super(title);
			this.properties = new Properties(properties);
		}

		/**
		 * get properties.
		 * 
		 * @return the properties
		 */
		public Properties getProperties() {
			return properties;
		}
	}

	/**
	 * show panel in frame.
	 * 
	 * @param panel Panel to be show
	 * @param title The title of the frame
	 * @return JFrameProperties
	 */
	public static JFrameWithProperties createJFrame(Component panel, String title) {
		return createJFrame(panel, title, "");
	}

	/**
	 * Create a frame from panel.
	 * 
	 * @param panel Panel to be show
	 * @param title The title of the frame
	 * @param properties The window properties
	 * @return JFrame
	 */
	public static JFrameWithProperties createJFrame(final Component panel, String title, String properties) {
		final JFrameWithProperties dlg = new JFrameWithProperties(title, properties);

		dlg.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				try {
					// Any failure while disposing the panel is ignored, including a panel with no
					// dispose method.
					Method mt = panel.getClass().getMethod("dispose");
					mt.invoke(panel);
				} catch (Exception e1) {
				}
			}
		});

		// insert panel in dialog
		buildContainer(dlg, dlg.getProperties(), panel);

		dlg.pack();
		centerWindow(dlg);
		dlg.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		return dlg;
	}

	/**
	 * Gets the page color generated with a main color.
	 * 
	 * @param color The main page color
	 * @return Page color
	 */
	public static Color getPageColor(Color color) {
		// Color.darker scales each component by about 0.7.
		return color.darker();
	}

	/**
	 * Gets the page color generated with a main color.
	 * 
	 * @param color The main page color
	 * @return Page color
	 */
	public static Color getPageColor(String color) {
		return getPageColor(getSystemColor(color));
	}

	/**
	 * Gets the text color generated with a main color.
	 * 
	 * @param color The main text color
	 * @return Text color
	 */
	public static Color getTextColor(Color color) {
		return getBrighterColor(color, 0xE0);
	}

	/**
	 * Gets the text color generated with a main color.
	 * 
	 * @param color The main page text color
	 * @return Text color
	 */
	public static Color getTextColor(String color) {
		return getTextColor(getSystemColor(color));
	}

	/**
	 * For a color brighten it.
	 * 
	 * @param color Source color
	 * @param ratio value between 0-255 0 very bright, 255 no bright at all
	 * @return brighter color
	 */
	public static Color getBrighterColor(Color color, int ratio) {
		return new Color(getBrighterColor(color.getRed(), ratio), getBrighterColor(color.getGreen(), ratio),
				getBrighterColor(color.getBlue(), ratio));
	}

	/**
	 * For a color component.
	 * 
	 * @param color source
	 * @param ratio [0-255] 0 very bright, 255 no bright at all
	 * @return bright ness color in pixel value
	 */
	private static int getBrighterColor(int color, int ratio) {
		color = color & 0xFF;
		ratio = ratio & 0xFF;
		// ratio 0 leaves the component unchanged and ratio 255 gives 255; integer division
		// truncates. For example, component 100 with ratio 0xE0 (224) gives 255 - (155*31)/255 =
		// 255 - 18 = 237.
		return 255 - ((255 - color) * (255 - ratio)) / 255;
	}

	// ============================================================================================
	// synchronization helper
	// =============================================================================================
	/** Current time stamp for wait */
	private static long waitAtLeastTS = 0;

	/**
	 * Start a waiting sequence with <f>waitAtLeast</f> function.
	 * 
	 * @see waitAtLeast
	 */
	public static void waitAtLeastStart() {
		waitAtLeastTS = System.currentTimeMillis();
	}

	/**
	 * Make sure it wait at least a specify period before exiting, wait() could
	 * return before the specify timeout if a lock signal is received.
	 * 
	 * @param timeout Period to wait for.
	 * @return true if the function has wait the specify timeout wait(). return
	 *         false only if an exception is received durring wait()
	 */
	public static boolean waitAtLeast(long timeout) {
		// Waits the rest of timeout counted from the last waitAtLeastStart call; started 300 ms
		// earlier with timeout 1000, it waits 700 ms. The timestamp field is static and shared by
		// every caller.
		waitAtLeastTS = System.currentTimeMillis() - waitAtLeastTS;
		if (waitAtLeastTS < timeout)
			return waitTimeout(timeout - waitAtLeastTS);
		return true;
	}

	/**
	 * Wait for a specified period.
	 * 
	 * @param timeout Maximum time to wait for
	 * @return always return true, only return false if an exception is received
	 *         durring wait()
	 */
	public static boolean waitTimeout(long timeout) {
		// The lock is local, so no notify can reach it and only the timeout ends the wait. A
		// timeout of 0 waits forever. A negative timeout or an interrupt throws, and the method
		// returns false.
		Object lock = new Object();
		try {
			synchronized (lock) {
				lock.wait(timeout);
			}
			// return with timeout
			return true;
		} catch (Exception e) {
			// return with exception, i.e. unexpected signal
			return false;
		}
	}

	/**
	 * Overide the rendering color.
	 * 
	 * @param comp the comp
	 * @param color the color
	 */
	public static void colorTest(Component comp, Color color) {
		JComponent jcomp = (JComponent) comp;

		// Without opacity the background color is not painted. A comp that is not a JComponent
		// throws ClassCastException.
		jcomp.setOpaque(true);
		jcomp.setBackground(color);
	}

	/**
	 * Copy directory content from src to dst directory.
	 * 
	 * @param srcPath Source directory path
	 * @param dstPath Destination directory path
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void copyDirectory(File srcPath, File dstPath) throws IOException {
		// Only files create their parent directories, so an empty source directory is not
		// recreated. A missing source prints a message and throws nothing.
		if (srcPath.isDirectory()) {
			String[] files = srcPath.list();
			for (int i = 0; i < files.length; i++) {
				copyDirectory(new File(srcPath, files[i]), new File(dstPath, files[i]));
			}
			return;
		}

		if (srcPath.exists()) {
			// Create the new path if needed.
			dstPath.getParentFile().mkdirs();

			// copy the file at this place.
			InputStream in = new FileInputStream(srcPath);
			OutputStream out = new FileOutputStream(dstPath);

			// Transfer bytes from in to out
			byte[] buf = new byte[BS_1K];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}

			in.close();
			out.close();
			return;
		}

		System.out.println("File or directory does not exist.");
	}

	/**
	 * Move directory content from src to dst directory.
	 * 
	 * @param srcPath Source directory path
	 * @param dstPath Destination directory path
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void moveDirectory(File srcPath, File dstPath) throws IOException {
		// if its a directory look inside
		if (srcPath.isDirectory()) {
			// Children are moved before the directory itself is deleted, since delete fails on a
			// non-empty directory; the result of that delete is ignored.
			String[] files = srcPath.list();
			for (int i = 0; i < files.length; i++) {
				moveDirectory(new File(srcPath, files[i]), new File(dstPath, files[i]));
			}
		} else if (!srcPath.exists()) {
			Activator.logger.info("File or directory does not exist " + srcPath.getPath());
		} else {
			// Create the new path if needed.
			dstPath.getParentFile().mkdirs();
			// a file that can't be renamed there (another file system) is copied, so that it is deleted once copied only
			if (!srcPath.renameTo(dstPath))
				copyDirectory(srcPath, dstPath);
		}

		// remove the source object
		srcPath.delete();
	}

	// ============================================================================================
	// HTML helper
	// =============================================================================================
	/**
	 * Gets the preferred size.
	 * 
	 * @param html Text interested
	 * @param width true if you want to set the width
	 * @param prefSize size in pixel of the second parameter
	 * @return the preferred size
	 */
	public static Dimension getPreferredSize(String html, boolean width, int prefSize) {
		JLabel resizer = new JLabel();
		resizer.setText(html);

		// The HTML view exists only when the text is HTML; for plain text this is null and the
		// next line throws.
		View view = (View) resizer.getClientProperty(javax.swing.plaf.basic.BasicHTML.propertyKey);
		// Fixing one axis lets the other follow from the layout: with width true, the text wraps
		// at prefSize and the height is computed.
		view.setSize(width ? prefSize : 0, width ? 0 : prefSize);

		float w = view.getPreferredSpan(View.X_AXIS);
		float h = view.getPreferredSpan(View.Y_AXIS);

		return new Dimension((int) Math.ceil(w), (int) Math.ceil(h));
	}

	/**
	 * Auto size a label.
	 * 
	 * @param jLabel Label to resize
	 * @param width true if you want to set the width
	 * @param prefSize size in pixel of the second parameter
	 */
	public static void setHtmlLabelPreferredSize(JLabel jLabel, boolean width, int prefSize) {
		jLabel.setPreferredSize(getPreferredSize(jLabel.getText(), width, prefSize));
	}

	/**
	 * Copy specified string to clipboard.
	 * 
	 * @param data Data to copy.
	 */

	public static void copyToClipboard(String data) {
		StringSelection ssel = new StringSelection(data);
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ssel, ssel);
	}

	/**
	 * Paste data from clipboard.
	 * 
	 * @return Data from clipboard, null if error occurs.
	 */
	public static String pasteFromClipboard() {
		// Returns null when the clipboard is empty or holds no text.
		try {
			return (String) java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null)
					.getTransferData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Gets the runtime exception.
	 * 
	 * @param e the e
	 * @return RuntimeException
	 */
	public static RuntimeException makeRuntimeException(Throwable e) {
		if (e instanceof RuntimeException)
			return ((RuntimeException) e);

		// Takes e's message text and stack trace but e's cause, so the wrapper reads like e itself
		// rather than wrapping it.
		RuntimeException rex = new RuntimeException(e.toString(), e.getCause());
		rex.setStackTrace(e.getStackTrace());
		return rex;
	}

	/**
	 * Value of.
	 * 
	 * @param val the val
	 * @return int
	 */
	public static int valueOf(String val) {
		// Null or unparsable input gives 0, which cannot be told apart from "0".
		try {
			if (val == null)
				return 0;
			return Integer.valueOf(val);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Convert enum to string.
	 * 
	 * @param enumInstance Enum instance
	 * @param data associated data
	 * @return short string
	 */
	@SuppressWarnings("rawtypes")
	public static String enumToString(Enum enumInstance, String[] data) {
		// An ordinal past the end of data falls back to the constant's name.
		if (enumInstance.ordinal() >= data.length)
			return Classes.getPrivateField(enumInstance, "name").toString();

		return data[enumInstance.ordinal()];
	}

	/**
	 * Run specify task outside java event thread.
	 * 
	 * @param runnable Task to be run
	 */
	public static void invokeOutsideEventThread(final Runnable runnable) {
		// On the event thread, the task runs in a SwingWorker while get() blocks the event thread
		// until it ends; its exceptions are logged, not rethrown. On any other thread it runs
		// inline and its exceptions propagate.
		if (SwingUtilities.isEventDispatchThread()) {
			// start in new swingworker
			SwingWorker sw = new SwingWorker() {
				@Override
				protected Object doInBackground() throws Exception {
					runnable.run();
					return null;
				}
			};
			sw.execute();

			// wait the end.
			try {
				sw.get();
			} catch (Exception e) {
				Activator.logger.error(e);
			}
		} else {
			runnable.run();
		}
	}

	// ============================================================================================
	// Optimized I/O operation
	// =============================================================================================
	/**
	 * Load URL in memory.
	 * 
	 * @param url URL of the file to be load.
	 * @return byte[] Content of the file
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static byte[] loadUrl(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return loadInputStream(in);
		}
	}

	/**
	 * Load the entire file in memory.
	 * 
	 * @param file File to be load.
	 * @return byte[] Content of the file
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static byte[] loadFile(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			return loadInputStream(in);
		}
	}

	/**
	 * Read all the byte in the input stream
	 * 
	 * @param in the in
	 * @return byte[]
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static byte[] loadInputStream(InputStream in) throws IOException {
		return in.readAllBytes();
	}

	/**
	 * Merge two arrays of byte
	 * 
	 * @param arrays1 header array of byte
	 * @param arrays2 data array of byte
	 * @return array merged
	 */
	public static byte[] mergeArrays(byte[] arrays1, byte[] arrays2) {
		byte[] res = new byte[arrays1.length + arrays2.length];
		System.arraycopy(arrays1, 0, res, 0, arrays1.length);
		System.arraycopy(arrays2, 0, res, arrays1.length, arrays2.length);
		return res;
	}

	/**
	 * Merge two arrays of integer
	 * 
	 * @param arrays1 header array of integer
	 * @param arrays2 data array of integer
	 * @return array merged
	 */
	public static int[] mergeArrays(int[] arrays1, int[] arrays2) {
		int[] res = new int[arrays1.length + arrays2.length];
		System.arraycopy(arrays1, 0, res, 0, arrays1.length);
		System.arraycopy(arrays2, 0, res, arrays1.length, arrays2.length);
		return res;
	}

	/**
	 * Get an array with a specific offset
	 * 
	 * @param array array to be resized
	 * @param offset offset to be used
	 * @param len len of the new array
	 * @return array required
	 */
	public static byte[] resizeByteArray(byte[] array, int offset, int len) {
		// Throws when offset + len exceeds the array length.
		byte[] array2 = new byte[len];
		System.arraycopy(array, offset, array2, 0, len);
		return array2;
	}

	/**
	 * Get an array with a specific offset
	 * 
	 * @param array array to be resized
	 * @param offset offset to be used
	 * @param len len of the new array
	 * @return array required
	 */
	public static int[] resizeIntArray(int[] array, int offset, int len) {
		int[] array2 = new int[len];
		System.arraycopy(array, offset, array2, 0, len);
		return array2;
	}

	/**
	 * convert a string to a byte array.
	 * 
	 * @param data the data
	 * @param radix the radix
	 * @return byte[]
	 */
	public static byte[] stringToByteArray(String data, int radix) {
		// Fields are '.'-separated and kept to their low byte. "ff.10" in radix 16 gives {-1, 16},
		// and "300" in radix 10 gives 44. A bad field throws NumberFormatException.
		if ((data == null) || (data.length() == 0))
			return new byte[0];

		// split array into string
		String[] byteStr = data.split("\\.");

		// convert to byte
		byte[] datas = new byte[byteStr.length];
		for (int i = 0; i < byteStr.length; i++) {
			datas[i] = (byte) (Integer.valueOf(byteStr[i], radix) & 0xFF);
		}
		return datas;
	}

	/**
	 * convert a byte array to a string.
	 * 
	 * @param array the array
	 * @param string the string
	 * @param decimal the decimal
	 * @return String
	 */
	public static String byteArrayToString(byte[] array, boolean string, boolean decimal) {
		if ((array == null) || (array.length == 0))
			return "";

		String strdec = "";
		String str = "";
		for (byte b : array) {
			// Hex is not zero-padded, and the decimal part keeps its leading dot: {0x0A, 0xFF}
			// with decimal gives "a.ff/.10.255".
			strdec += "." + Integer.toString(b & 0xFF);
			str += "." + Integer.toHexString(b & 0xFF);

		}

		// remove leader
		str = str.substring(1);

		if (string)
			str = new String(array) + "/" + str;

		if (decimal)
			str += "/" + strdec;

		return str;
	}

	/**
	 * convert byte array to string.
	 * 
	 * @param array the array
	 * @return String
	 */
	public static String byteArrayToString(byte[] array) {
		return byteArrayToString(array, false, false);
	}

	/**
	 * convert a byte array to a string.
	 * 
	 * @param array the array
	 * @param string the string
	 * @param decimal the decimal
	 * @return String
	 */
	public static String byteArrayToString(int[] array, boolean string, boolean decimal) {
		// Each int is cut to its low byte before formatting.
		return byteArrayToString(int2Byte(array), string, decimal);
	}

	/**
	 * byte array to string.
	 * 
	 * @param array the array
	 * @return String
	 */
	public static String byteArrayToString(int[] array) {
		if (array == null)
			return "";

		return byteArrayToString(int2Byte(array), false, false);
	}

	/**
	 * Get a array of short from a string
	 * 
	 * @param data string of values separate with "."
	 * @param radix radix of the values
	 * @return array short initialize
	 */
	public static int[] stringToShortArray(String data, int radix) {
		if ((data == null) || (data.length() == 0))
			return new int[0];

		// split array into string
		String[] dataStr = data.split("\\.");

		// convert to short
		int[] datas = new int[dataStr.length];
		for (int i = 0; i < dataStr.length; i++) {
			// Each value is kept to 16 bits; "1.ffff" in radix 16 gives {1, 65535}.
			datas[i] = Integer.valueOf(dataStr[i], radix) & 0xFFFF;
		}
		return datas;
	}

	/**
	 * Display a array of short in format hhhh.hhhh.hhhh
	 * 
	 * @param array the array
	 * @param decimal the decimal
	 * @return String
	 */
	public static String shortArrayToString(int[] array, boolean decimal) {
		if ((array == null) || (array.length == 0))
			return "";

		String strdec = "";
		String str = "";
		for (int d : array) {
			strdec += "." + Integer.toString(d & 0xFFFF);
			// {1, 0xABCD} gives "0001.abcd", and with decimal "0001.abcd/.1.43981".
			str += "." + String.format("%04x", d & 0xFFFF);

		}

		// remove leader
		str = str.substring(1);

		if (decimal)
			str += "/" + strdec;

		return str;
	}

	/**
	 * convert a short array to a string.
	 * 
	 * @param array the array
	 * @return String
	 */
	public static String shortArrayToString(int[] array) {
		return shortArrayToString(array, false);
	}

	/**
	 * Get unsigned int from byte.
	 * 
	 * @param value byte to be evaluate
	 * @return value in unsigned int
	 */
	public static int byte2Int(byte value) {
		return value & 0x00FF;
	}

	/**
	 * Get unsigned int[] from byte[].
	 * 
	 * @param value byte array to be evaluate
	 * @return value in unsigned int
	 */
	public static int[] byte2Int(byte[] value) {
		int[] res = new int[value.length];
		for (int i = 0; i < value.length; i++) {
			res[i] = byte2Int(value[i]);
		}
		return res;
	}

	/**
	 * Get unsigned int from a pair of byte
	 * 
	 * @param valueMsb Most significate byte
	 * @param valueLsb Lest significate byte
	 * @return int
	 */
	public static int byte2Int(byte valueMsb, byte valueLsb) {
		// (0x12, 0x34) gives 0x1234 = 4660; negative bytes are masked, so (-1, -1) gives 65535.
		return ((valueMsb & 0x00FF) << 8) + (valueLsb & 0x00FF);
	}

	/**
	 * Get byte from a not sign integer.
	 * 
	 * @param value int to be evaluate
	 * @return value in byte
	 */
	public static byte int2Byte(int value) {
		// Only the low byte is kept: 0x1FF gives -1.
		return (byte) (value & 0xFF);
	}

	/**
	 * Get byte[] from a not sign integer.
	 * 
	 * @param value int to be evaluate
	 * @return value in byte
	 */
	public static byte[] int2Byte(int[] value) {
		byte[] res = new byte[value.length];
		for (int i = 0; i < value.length; i++) {
			res[i] = int2Byte(value[i]);
		}
		return res;
	}

	/**
	 * convert a string to a integer, the string doesn't need to be in decimal
	 * format it could be in hexadecimal.
	 * 
	 * @param number the number string
	 * @return int
	 */
	public static int intFromString(String number) {
		if ((number == null) || (number.length() == 0))
			return 0;

		// Only a lowercase "0x" prefix is recognized. "0X1F", or "0x" with nothing after it,
		// throws NumberFormatException.
		if (number.startsWith("0x"))
			return Integer.valueOf(number.substring(2), 16);
		return Integer.valueOf(number);
	}

	/**
	 * Copy stream into new one.
	 * 
	 * @param in Source stream
	 * @param out Destination stream
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		copyStream(in, out, 4096);
	}

	/**
	 * Copy stream into new one.
	 * 
	 * @param in Source stream
	 * @param out Destination stream
	 * @param bufferSize Size of the buffer used to do the copy
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
		// Neither stream is closed here.
		byte[] b = new byte[bufferSize];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	/**
	 * Equals null object.
	 * 
	 * @param o1 the o1
	 * @param o2 the o2
	 * @return true, if successful
	 */
	public static boolean equalsNullObject(Object o1, Object o2) {
		// Null equals only null; otherwise o1.equals decides.
		if (o1 == null)
			if (o2 == null)
				return true;
			else
				return false;

		return o1.equals(o2);
	}
}
