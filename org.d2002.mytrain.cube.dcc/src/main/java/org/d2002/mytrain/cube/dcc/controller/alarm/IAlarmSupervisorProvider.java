package org.d2002.mytrain.cube.dcc.controller.alarm;

/**
 * Gives the supervisor of the alarms of a site
 */
public interface IAlarmSupervisorProvider {

	/**
	 * The command station controller creates its supervisor on first call, then reuses it.
	 */
	public AlarmSupervisorController getAlarmSupervisor();
}
