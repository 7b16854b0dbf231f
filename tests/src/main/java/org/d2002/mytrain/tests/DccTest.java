/*
 * Tests the DCC layer from the model up to a widget: parsing of short and long addresses, decoder
 * attributes that are derived from configuration variables (CVs) and written back to them, the
 * decoder controller's record of which CVs need reading or writing, the command station manager's
 * lookups, CV status, the programming track wizard's choice, alarm supervision and a label bound
 * to the user ID. Decoders are built with decoder(address), which sets the address and so fills
 * the address CVs. The test that changes a station's status on the shared command station manager
 * sets it back before it ends.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.d2002.emf.ewidget.ELabel;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.d2002.mytrain.cube.dcc.controller.alarm.AlarmManager;
import org.d2002.mytrain.cube.dcc.controller.alarm.AlarmSupervisorController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddressType;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderCVTable;
import org.d2002.mytrain.cube.dcc.gui.wizard.programmingtrack.ProgrammingTrackWizard;
import org.d2002.mytrain.cube.dcc.gui.wizard.programmingtrack.ProgrammingTrackWizard.ProgrammingTrackWizardResult;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstanceState;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Folder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.swt.thread.ThreadHelper;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class DccTest {

	private static Decoder decoder(String address) {
		Decoder decoder = Cube_dccFactory.eINSTANCE.createDecoder();
		decoder.setAddress(address);
		return decoder;
	}

	/**
	 * getCV(int) is reached through DecoderImpl, since the test reads the CV by number from the
	 * implementation class.
	 */
	private static int cv(Decoder decoder, int number) {
		return ((DecoderImpl) decoder).getCV(number).getValue();
	}

	@Test
	public void dccAddressesAreShortLongOrInvalid() {
		// A bare number parses as a short address of type MF7, and a number ending in L as a long
		// one of type MF14.
		DccAddress shortAddress = new DccAddress("3");
		assertEquals(DccAddressType.MF7, shortAddress.getType());
		assertEquals(3, shortAddress.getAddress());
		DccAddress longAddress = new DccAddress("2102L");
		assertEquals(DccAddressType.MF14, longAddress.getType());
		assertEquals(2102, longAddress.getAddress());
		assertEquals("2102L", longAddress.toString());
		// Each string must throw IllegalArgumentException: 128 for a short address, 10240L for a
		// long one, a negative number, a word and an empty string.
		for (String invalid : new String[] { "128", "10240L", "-1", "trois", "" }) {
			try {
				new DccAddress(invalid);
				fail(invalid);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	@Test
	public void aDecodersAttributesAreDerivedFromItsCVsAndWrittenBackToThem() {
		Decoder decoder = decoder("2102L");
		// 2102 is 0x0836; CV17 holds the high byte 0x08 with its two top bits set, 0xC8, and CV18
		// holds the low byte 0x36.
		assertEquals(0xC8, cv(decoder, 17));
		assertEquals(0x36, cv(decoder, 18));
		// Bit 0x20 of CV29 selects the long address.
		assertTrue((cv(decoder, 29) & 0x20) != 0);
		decoder.setUserID(0x1234);
		// The user ID is split over two CVs, the high byte 0x12 in CV105 and the low byte 0x34 in
		// CV106.
		assertEquals(0x12, cv(decoder, 105));
		assertEquals(0x34, cv(decoder, 106));
		decoder.setDcEnabled(true);
		// The DC flag is bit 0x04 of CV29, set without touching the address bit.
		assertTrue((cv(decoder, 29) & 0x04) != 0);

		final List<Object> addresses = new ArrayList<>();
		decoder.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				// Records every new address the decoder notifies, in order.
				if (notification.getFeature() == Cube_dccPackage.Literals.DECODER__ADDRESS) {
					addresses.add(notification.getNewValue());
				}
			}
		});
		((DecoderImpl) decoder).getCV(29).setValue(cv(decoder, 29) & ~0x20);
		((DecoderImpl) decoder).getCV(1).setValue(42);
		((DecoderImpl) decoder).getCV(3).setValue(7);

		// Clearing bit 0x20 makes the address come from CV1, which was still 3, so the address
		// notified is 3; setting CV1 to 42 then gives 42.
		assertEquals("42", decoder.getAddress());
		assertEquals(List.of("3", "42"), addresses);
		assertEquals(7, decoder.getAcceleration());
		// CV3 feeds the acceleration, and none of these changes sets a programmed address.
		assertNull(decoder.getProgrammedAddress());
	}

	@Test
	public void anAddressSetOnceTheCVsAreReplacedGoesToTheNewCVs() {
		Decoder decoder = decoder("3");

		// With the CV list emptied, setting the address must create CV1 again rather than fail to
		// find it.
		decoder.getCV().clear();
		decoder.setAddress("42");

		assertEquals(42, decoder.getCV().stream().filter(cv -> cv.getNumber() == 1).findFirst().get().getValue());
	}

	@Test
	public void theDecoderControllerKeepsTrackOfTheCVsToReadOrWrite() {
		DecoderController controller = new DecoderController(Cube_dccFactory.eINSTANCE.createDecoder());
		// A new decoder comes with 29 function descriptions.
		assertEquals(29, controller.getModel().getFunctionDescription().size());
		List<ConfigurationVariable> cvs = controller.getCVs(1, 3);
		// CVs never read from the decoder need reading.
		assertTrue(controller.isReadCVRequired(cvs));

		controller.setCVValue(1, 5);
		// The dummy write marks the CVs as written without any hardware, so they need neither
		// reading nor writing.
		controller.dummyWriteCV(cvs);
		assertFalse(controller.isReadCVRequired(cvs));
		assertFalse(controller.isWriteCVRequired(cvs));

		controller.setCVValue(3, 12);
		// Changing CV3 afterwards makes it the only CV waiting for a write.
		assertEquals(List.of(controller.getCVs(3).get(0)), controller.getCVRequiringWrite());
		controller.cancelWriteCV(cvs);
		// Cancelling puts CV3 back to its value from before the change, 0 here.
		assertEquals(0, controller.getCVValue(3));
		controller.forcePerformingWriteCV(controller.getCVs(1));
		// Forcing a write of CV1 makes the group need writing again even though its value did not
		// change.
		assertTrue(controller.isWriteCVRequired(cvs));
	}

	@Test
	public void theManagerFindsTheActiveStationAndTheDecodersByAddress() throws Exception {
		CommandStationManager manager = CommandStationManager.getInstance();
		AbstractObjectContainer stations = ModelManager.getInstance().getResourceManager().getObjectContainerManager()
				.getObjectContainer(CommandStationManager.COMMAND_STATION_CONTAINER);
		CommandStationSPROG2 station = SprogFactory.eINSTANCE.createCommandStationSPROG2();
		stations.addObject(station);
		Decoder loco = decoder("18");
		manager.addDecoderToDatabase(loco);
		Folder folder = Cube_dccFactory.eINSTANCE.createFolder();
		Decoder inFolder = decoder("19");
		folder.getItems().add(inFolder);
		ModelManager.getInstance().getResourceManager().getObjectContainerManager()
				.getObjectContainer(CommandStationManager.DECODER_CONTAINER).addObject(folder);

		// The new station is not active yet; POWER_OFF counts as active.
		assertNull(manager.getActiveCommandStation());
		station.setStatus(CommandStationStatus.POWER_OFF);
		try {
			assertSame(station, manager.getActiveCommandStation());
		} finally {
			// The status is set back in finally so that other tests see no active station, even
			// when the assertion fails.
			station.setStatus(CommandStationStatus.DEACTIVATED);
		}
		assertEquals(List.of(loco), manager.getDecoderByAddress("18"));
		// Decoders are found by address at the top of the store and also inside a folder.
		assertEquals(List.of(inFolder), manager.getDecoderByAddress("19"));
	}

	@Test
	public void aCVIsUnknownUntilReadThenModifiedWhileItsValueDiffersFromTheDecoders() {
		ConfigurationVariable cv = Cube_dccFactory.eINSTANCE.createConfigurationVariable();
		cv.setRead(false);
		cv.setValue(3);
		// Until the CV is read, its status is unknown whatever its value.
		assertEquals(ConfigurationVariableStatus.UNKNOWN, EDecoderCVTable.getStatus(cv));
		cv.setRead(true);
		// Read, with a value that differs from the decoder's, the CV counts as modified.
		assertEquals(ConfigurationVariableStatus.MODIFIED, EDecoderCVTable.getStatus(cv));
		cv.setDecoderValue(3);
		assertEquals(ConfigurationVariableStatus.SYNCHRONIZED, EDecoderCVTable.getStatus(cv));
	}

	@Test
	public void theWizardAdoptsTheDetectedDecoderOrGivesTheChosenOneTheCVsReadOnTheTrack() {
		DecoderController detected = new DecoderController(decoder("5"));
		// Marks CVs as written so the detected decoder looks fully read from the track.
		detected.dummyWriteCV(detected.getCVs(1, 29));
		ProgrammingTrackWizardResult result = new ProgrammingTrackWizardResult();

		// With no decoder chosen, the detected one is taken as a new decoder.
		ProgrammingTrackWizard.choose(detected, null, false, result);
		assertFalse(result.isCancel());
		assertTrue(result.isNewDecoder());
		assertSame(detected, result.getSelectedDecoder());

		Decoder known = decoder("7");
		ProgrammingTrackWizard.choose(detected, known, true, result);
		assertFalse(result.isNewDecoder());
		// A known decoder chosen with true receives the values read on the track and needs
		// writing.
		assertTrue(result.isRequiresCVwrite());
		assertSame(known, result.getSelectedDecoder().getModel());
		assertEquals(5, result.getSelectedDecoder().getCVProgrammedValue(1));
		// Only CV1 waits for a write: the known decoder's address 7 differs from the 5 read on the
		// track.
		assertEquals(List.of(((DecoderImpl) known).getCV(1)), result.getSelectedDecoder().getCVRequiringWrite());
	}

	@Test
	public void anAlarmIsAcknowledgedAndOnlyAClearableOneIsClearedThenRemovedIfAutoDeleted() {
		AlarmSupervisorController supervisor = AlarmManager.getInstance().createAlarmSupervision(decoder("3"));
		AlarmClass overload = Cube_dccFactory.eINSTANCE.createAlarmClass();
		supervisor.getModel().getAlarmClass().add(overload);
		AlarmInstance alarm = Cube_dccFactory.eINSTANCE.createAlarmInstance();
		overload.getAlarmInstance().add(alarm);

		// Acknowledging a raised alarm puts it in state ACK.
		supervisor.acknowledge(alarm);
		assertEquals(AlarmInstanceState.ACK, alarm.getState());
		supervisor.clear(alarm);
		// The class is not clearable yet, so clearing leaves the alarm in state ACK.
		assertEquals(AlarmInstanceState.ACK, alarm.getState());

		overload.setClearable(true);
		overload.setAutoDeleted(true);
		supervisor.clear(alarm);
		assertEquals(AlarmInstanceState.CLEARED, alarm.getState());
		// A clearable class that deletes automatically drops the cleared instance from its list.
		assertTrue(overload.getAlarmInstance().isEmpty());
	}

	@Test
	public void aRaisedAlarmCountsItsOccurrencesUntilItIsCleared() {
		Decoder site = decoder("3");
		AlarmSupervisorController supervisor = AlarmManager.getInstance().createAlarmSupervision(site);
		// Raising a text that has no class yet creates a clearable class with one raised instance.
		supervisor.raise("SPROG II current overload", site);
		AlarmClass overload = supervisor.getModel().getAlarmClass().get(0);
		AlarmInstance alarm = overload.getAlarmInstance().get(0);
		assertTrue(overload.isClearable());
		assertEquals(AlarmInstanceState.RAISED, alarm.getState());
		assertEquals(1, alarm.getOccurenceCount());
		assertSame(site, alarm.getFaultyItem());
		assertNotNull(alarm.getRaisedAt());

		supervisor.raise("SPROG II current overload", site);
		assertEquals(List.of(alarm), overload.getAlarmInstance());
		// Raising the same text again counts one more occurrence on the same instance instead of
		// adding one.
		assertEquals(2, alarm.getOccurenceCount());

		supervisor.clear(alarm);
		supervisor.raise("SPROG II current overload", site);
		assertEquals(List.of(overload), supervisor.getModel().getAlarmClass());
		assertEquals(2, overload.getAlarmInstance().size());
		// Once the first instance is cleared, a new raise adds a second instance to the same class
		// with its own count of 1; the cleared one stays because this class does not delete
		// automatically.
		assertEquals(AlarmInstanceState.RAISED, overload.getAlarmInstance().get(1).getState());
		assertEquals(1, overload.getAlarmInstance().get(1).getOccurenceCount());
	}

	@Test
	public void aLabelShowsTheUserIDWrittenAsTwoCVs() throws Exception {
		UISession.join();
		// The widget work runs through syncExec on this session's display, and one-element arrays
		// carry values out of the lambdas.
		Display display = ThreadHelper.getThreadContext(Thread.currentThread()).getDisplay();
		Decoder decoder = decoder("3");
		ELabel[] label = new ELabel[1];
		display.syncExec(() -> {
			label[0] = new ELabel(new Shell(display), SWT.NONE, Cube_dccPackage.Literals.DECODER__USER_ID);
			label[0].getBinder().setModel(decoder);
		});
		// CV105 then CV106 change, each notifying a user ID, before the label is updated
		display.syncExec(() -> decoder.setUserID(1793));
		String[] text = new String[1];
		display.syncExec(() -> {
			text[0] = label[0].getText();
			label[0].getShell().dispose();
		});
		// 1793 is 0x0701, CV105 7 and CV106 1, and the label must end on the full value.
		assertEquals("1793", text[0]);
	}
}
