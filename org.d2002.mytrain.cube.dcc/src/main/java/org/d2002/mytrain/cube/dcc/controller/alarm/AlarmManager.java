/*
 * Lazily created singleton that sets up alarm supervision for a site. Each call builds a fresh
 * supervisor model through the model factory, sets its site and wraps it in a new controller.
 */
package org.d2002.mytrain.cube.dcc.controller.alarm;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmSupervisor;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;

public class AlarmManager {

	private static AlarmManager instance;

	public static AlarmManager getInstance() {
		if (instance == null) {
			instance = new AlarmManager();
		}
		return instance;
	}

	/**
	 * @return the controller of a new supervisor of the alarms of the site
	 */
	public AlarmSupervisorController createAlarmSupervision(IdentifiableItem site) {
		// A new supervisor is made on every call, and the manager keeps no reference to the ones
		// it made before.
		AlarmSupervisor supervisor = Cube_dccFactory.eINSTANCE.createAlarmSupervisor();
		supervisor.setSite(site);
		return new AlarmSupervisorController(supervisor);
	}
}
