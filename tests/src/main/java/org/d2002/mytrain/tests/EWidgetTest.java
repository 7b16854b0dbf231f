/*
 * Checks the EMF-bound widgets against model objects, with all widget work running on the shared
 * UI session's Display through syncExec. display() must be called first: it joins the session and
 * returns the Display registered for the calling thread. The first two tests bind in one syncExec
 * and read back in a second, and dispose their Shell before asserting. One-element arrays carry
 * values out of the lambdas, since a lambda can only capture effectively final locals.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.d2002.emf.EMFHelper;
import org.d2002.emf.ewidget.ECombo;
import org.d2002.emf.ewidget.EDateTime;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.swt.thread.ThreadHelper;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The widgets bound to a model's feature, in the UI session's thread as the program's pages have them.
 */
public class EWidgetTest {

	/**
	 * Plain holder for the image test, whose getPicture method is handed to EMFHelper.getImage by
	 * name; the picture is fixed at construction.
	 */
	public static class Wagon {
		private final Image picture;

		public Wagon(Image picture) {
			this.picture = picture;
		}

		public Image getPicture() {
			return picture;
		}
	}

	/**
	 * Joins the UI session, which sets a thread context for the current thread, then takes that
	 * context's Display; repeated calls are cheap since UISession.join opens the session only
	 * once.
	 */
	private static Display display() throws Exception {
		UISession.join();
		return ThreadHelper.getThreadContext(Thread.currentThread()).getDisplay();
	}

	/**
	 * The widget first shows Calendar.FEBRUARY 1 of a leap year, a month of 29 days; once bound to
	 * the alarm, the test expects 2024, Calendar.JANUARY and 31, a day the February shown before
	 * could not hold.
	 */
	@Test
	public void aDateShowsItsDayBeyondTheLengthOfTheMonthShownBefore() throws Exception {
		Display display = display();
		AlarmInstance alarm = Cube_dccFactory.eINSTANCE.createAlarmInstance();
		alarm.setRaisedAt(new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime());
		EDateTime[] date = new EDateTime[1];
		display.syncExec(() -> {
			date[0] = new EDateTime(new Shell(display), SWT.DATE, Cube_dccPackage.Literals.ALARM_INSTANCE__RAISED_AT);
			date[0].setDate(2024, Calendar.FEBRUARY, 1);
			date[0].getBinder().setModel(alarm);
		});
		int[] shown = new int[3];
		display.syncExec(() -> {
			shown[0] = date[0].getYear();
			shown[1] = date[0].getMonth();
			shown[2] = date[0].getDay();
			date[0].getShell().dispose();
		});

		assertArrayEquals(new int[] { 2024, Calendar.JANUARY, 31 }, shown);
	}

	/**
	 * The resource holds both the station and the decoder, so the station is among the objects the
	 * combo can offer for the decoder's programming-station reference; the label provider maps
	 * null to an empty string, which is why "" is the first item expected.
	 */
	@Test
	public void aComboOnAReferenceOffersTheReachableObjectsAndClearsIt() throws Exception {
		Display display = display();
		Resource resource = new ResourceImpl(URI.createURI("test:dcc"));
		CommandStationSPROG2 sprog = SprogFactory.eINSTANCE.createCommandStationSPROG2();
		sprog.setName("SPROG II");
		Decoder decoder = Cube_dccFactory.eINSTANCE.createDecoder();
		decoder.setProgrammingCommandStation(sprog);
		resource.getContents().addAll(Arrays.asList(sprog, decoder));
		ECombo[] combo = new ECombo[1];
		String[][] items = new String[1][];
		display.syncExec(() -> {
			combo[0] = new ECombo(new Shell(display), SWT.READ_ONLY, Cube_dccPackage.Literals.DECODER__PROGRAMMING_COMMAND_STATION, new LabelProvider() {
				@Override
				public String getText(Object element) {
					return element == null ? "" : ((CommandStation) element).getName();
				}
			});
			combo[0].getBinder().setModel(decoder);
		});
		display.syncExec(() -> {
			items[0] = combo[0].getItems();
			// the user picks the empty choice
			combo[0].select(0);
			// The Modify listeners are called directly after select, and the test then expects the
			// empty choice to have set the decoder's reference to null.
			combo[0].notifyListeners(SWT.Modify, new Event());
			combo[0].getShell().dispose();
		});

		assertArrayEquals(new String[] { "", "SPROG II" }, items[0]);
		assertNull(decoder.getProgrammingCommandStation());
	}

	/**
	 * The test expects the 64-pixel-wide image to come back from EMFHelper.getImage 16 pixels
	 * wide, and a second call with the same object and method name to return the very same Image
	 * instance.
	 */
	@Test
	public void anImageIsReducedOnceForEveryLabelThatShowsIt() throws Exception {
		Display display = display();
		Object[] images = new Object[2];
		int[] width = new int[1];
		display.syncExec(() -> {
			// A 64 by 32, 24-bit direct image whose palette masks pick red, green and blue.
			Wagon pictured = new Wagon(new Image(display, new ImageData(64, 32, 24, new PaletteData(0xff0000, 0xff00, 0xff))));
			images[0] = EMFHelper.getImage(pictured, "getPicture", null);
			images[1] = EMFHelper.getImage(pictured, "getPicture", null);
			width[0] = ((Image) images[0]).getBounds().width;
		});

		assertEquals(16, width[0]);
		assertSame(images[0], images[1]);
	}
}
