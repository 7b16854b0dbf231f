package org.d2002.mytrain.cube.dcc.controller.alarm;

import java.util.Date;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstanceState;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmSupervisor;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The alarms of a site: their classes and their instances, acknowledged and cleared by the user
 */
public class AlarmSupervisorController {

	private final AlarmSupervisor model;

	AlarmSupervisorController(AlarmSupervisor model) {
		this.model = model;
	}

	public AlarmSupervisor getModel() {
		return model;
	}

	public void acknowledge(AlarmInstance alarm) {
		alarm.setState(AlarmInstanceState.ACK);
		alarm.setAckAt(new Date());
	}

	/**
	 * Clears the alarm if its class allows it; an alarm of an auto-deleted class is then removed
	 */
	public void clear(AlarmInstance alarm) {
		if (alarm.getAlarmClass().isClearable()) {
			alarm.setState(AlarmInstanceState.CLEARED);
			alarm.setClearedAt(new Date());
			if (alarm.getAlarmClass().isAutoDeleted()) {
				EcoreUtil.remove(alarm);
			}
		}
	}
}
