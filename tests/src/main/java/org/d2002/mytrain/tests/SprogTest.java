/*
 * createStation starts a SprogII with port 0, builds a station model from the first registered
 * ICommandStationFactory pointing at the port getPort reports, registers it in the command-station
 * container and fetches its controller, all shared by every test. The @Before method activates the
 * station whenever a test left it DEACTIVATED, so tests don't depend on their order, and
 * removeStation deactivates it before stopping the SprogII. Each test drives the controller and
 * checks both the station's status and what the SprogII recorded; faults set with setFault are
 * cleared in finally blocks.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationFactory;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.util.NoDecoderOnProgrammingTrackException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.AnswerGetAddress;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageGetAddress;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.stubs.sprog.SprogII;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A SPROG II command station, as its factory creates it, against the device stand-in
 */
public class SprogTest {

	private static final NullProgressMonitor MONITOR = new NullProgressMonitor();

	private static SprogII sprog;

	private static CommandStationSPROG2 station;

	private static AbstractCommandStationController<?> controller;

	@SuppressWarnings("unchecked")
	@BeforeClass
	public static void createStation() throws Exception {
		sprog = new SprogII(0);
		sprog.start();
		// The first ICommandStationFactory found is assumed to create CommandStationSPROG2 models,
		// hence the unchecked cast.
		ICommandStationFactory<CommandStationSPROG2, ?> factory = FactoryManager.getInstance().getFactories(ICommandStationFactory.class).get(0);
		station = factory.createModel();
		station.setHost("127.0.0.1");
		station.setPort(sprog.getPort());
		ModelManager.getInstance().getResourceManager().getObjectContainerManager()
				.getObjectContainer(CommandStationManager.COMMAND_STATION_CONTAINER).addObject(station);
		controller = CommandStationManager.getInstance().getController(station);
	}

	@AfterClass
	public static void removeStation() throws Exception {
		controller.deactivate(MONITOR);
		sprog.stop();
	}

	@Before
	public void activate() {
		if (station.getStatus() == CommandStationStatus.DEACTIVATED) {
			CommandStationManager.getInstance().activateCommandStation(MONITOR, controller);
		}
	}

	/**
	 * After activation the station is POWER_OFF, the SprogII mode has bit 12 set, which the
	 * assertion labels long addresses, and track power is off.
	 */
	@Test
	public void theActivationSetsTheModeAndEndsPoweredOff() {
		assertEquals(CommandStationStatus.POWER_OFF, station.getStatus());
		assertTrue("long addresses", (sprog.getMode() & (1 << 12)) != 0);
		assertFalse(sprog.isPowerOn());
	}

	@Test
	public void theTrackPowerSwitchesOnAndOff() {
		controller.powerSwitch(MONITOR, true);
		assertTrue(sprog.isPowerOn());
		assertEquals(CommandStationStatus.POWER_ON, station.getStatus());
		controller.powerSwitch(MONITOR, false);
		assertFalse(sprog.isPowerOn());
		assertEquals(CommandStationStatus.POWER_OFF, station.getStatus());
	}

	/**
	 * For decoder address 3, speed 10 and REVERSE, the SprogII must report address 3, speed 13 and
	 * reverse. Toggling function 1 and then setting bit 5 under mask 1 << 5 gives a function state
	 * of 1 + 32 = 33, and the last two packets recorded are checked byte for byte.
	 */
	@Test
	public void speedDirectionAndFunctionsReachTheDecoder() {
		Decoder decoder = Cube_dccFactory.eINSTANCE.createDecoder();
		decoder.setAddress("3");
		DecoderController decoderController = CommandStationManager.getInstance().getController(decoder);
		controller.powerSwitch(MONITOR, true);
		try {
			decoderController.setDecoderSpeedAndDirection(10, DccDirection.REVERSE);
			assertEquals(3, sprog.getAddress());
			assertEquals(10 + 3, sprog.getSpeed());
			assertTrue(sprog.isReverse());

			decoderController.toggleFunctionState(1);
			decoderController.setFunctionState(1 << 5, 1 << 5);
			int packets = sprog.getPackets().size();
			assertArrayEquals(new int[] { 3, 0x90 }, sprog.getPackets().get(packets - 2));
			assertArrayEquals(new int[] { 3, 0xB1 }, sprog.getPackets().get(packets - 1));
			assertEquals(1 + (1 << 5), decoder.getFunctionState());
		} finally {
			controller.powerSwitch(MONITOR, false);
		}
	}

	/**
	 * writeCV returns the value read back, 42, which the SprogII also holds for CV 105, and leaves
	 * the station in SERVICE. The "= No Ack" fault then makes readCV throw
	 * NoDecoderOnProgrammingTrackException; the fault is cleared in finally so other tests are not
	 * affected.
	 */
	@Test
	public void aCVWrittenOnTheProgrammingTrackReadsBackAndNoDecoderIsAnError() throws Exception {
		assertEquals(42, controller.writeCV(null, 105, 42, true, MONITOR));
		assertEquals(42, sprog.getCV(105));
		assertEquals(CommandStationStatus.SERVICE, station.getStatus());

		sprog.setFault("= No Ack");
		try {
			controller.readCV(null, 105, MONITOR);
			fail();
		} catch (NoDecoderOnProgrammingTrackException e) {
		} finally {
			sprog.setFault(null);
		}
	}

	@Test
	public void noDecoderAnsweringTheAddressRequestIsAnError() throws Exception {
		AnswerGetAddress answer = new AnswerGetAddress();
		// chars().toArray() turns the text into one int per character, the form unmarshall takes;
		// "= 3" yields address 3 and "= No Ack" the exception.
		answer.unmarshall(new MessageGetAddress(0), "= 3".chars().toArray());
		assertEquals(3, answer.getAddress());

		try {
			answer.unmarshall(new MessageGetAddress(0), "= No Ack".chars().toArray());
			fail();
		} catch (NoDecoderOnProgrammingTrackException e) {
		}
	}

	@Test
	public void aStationWhosePowerOffFailsIsDeactivatedAllTheSame() {
		controller.powerSwitch(MONITOR, true);
		sprog.setFault("!O");
		try {
			controller.deactivate(MONITOR);
		} finally {
			sprog.setFault(null);
		}

		assertEquals(CommandStationStatus.DEACTIVATED, station.getStatus());
	}

	/**
	 * Activation from DEACTIVATED must end in POWER_OFF, as it does after createStation.
	 */
	@Test
	public void aDeactivatedStationActivatesAgain() {
		controller.deactivate(MONITOR);
		assertEquals(CommandStationStatus.DEACTIVATED, station.getStatus());
		CommandStationManager.getInstance().activateCommandStation(MONITOR, controller);
		assertEquals(CommandStationStatus.POWER_OFF, station.getStatus());
	}
}
