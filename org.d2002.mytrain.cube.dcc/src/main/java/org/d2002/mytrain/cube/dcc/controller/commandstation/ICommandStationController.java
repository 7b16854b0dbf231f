package org.d2002.mytrain.cube.dcc.controller.commandstation;

import org.d2002.factory.manager.IController;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.alarm.IAlarmSupervisorProvider;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccOperationNotSupportedException;
import org.d2002.mytrain.cube.dcc.controller.util.NoDecoderOnProgrammingTrackException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The controller of a DCC command station
 */
public interface ICommandStationController<T extends CommandStation> extends IController<T>, IAlarmSupervisorProvider {

	/**
	 * Callers treat false as no decoder selected: entering programming mode then clears the
	 * decoder's programming command station.
	 */
	public boolean detectDecoderOnProgrammingTrack(IProgressMonitor monitor);

	public CommandStationStatus deactivate(IProgressMonitor monitor);

	/**
	 * Also used on leaving programming mode, to restore power on or power off as it was found on
	 * entry.
	 */
	public CommandStationStatus powerSwitch(IProgressMonitor monitor, boolean turnOn);

	/**
	 * @param address the decoder on the main track, or null for the programming track
	 */
	public int readCV(DccAddress address, int cvNumber, IProgressMonitor monitor)
			throws NoDecoderOnProgrammingTrackException, DccOperationNotSupportedException, MessageException;

	/**
	 * @param address the decoder on the main track, or null for the programming track
	 * @return the value read back, or the written one
	 */
	public int writeCV(DccAddress address, int cvNumber, int cvValue, boolean readback, IProgressMonitor monitor)
			throws NoDecoderOnProgrammingTrackException, DccOperationNotSupportedException, MessageException;

	/**
	 * The decoder controller calls this only on the active station, and only while it is in
	 * POWER_ON.
	 */
	public void setSpeedAndDirection(DccAddress address, int speed, DccDirection direction);

	/**
	 * @return the mask of the functions handled
	 */
	public int setFunctionState(DccAddress address, int state, int mask);
}
