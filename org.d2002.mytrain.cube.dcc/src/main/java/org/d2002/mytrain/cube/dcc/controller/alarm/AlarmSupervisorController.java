package org.d2002.mytrain.cube.dcc.controller.alarm;

import java.util.Date;
import java.util.Objects;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstanceState;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmSupervisor;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The alarms of a site: their classes and their instances, acknowledged and cleared by the user
 */
public class AlarmSupervisorController {

	private final AlarmSupervisor model;

	/**
	 * Package-private: controllers are built through AlarmManager.
	 */
	AlarmSupervisorController(AlarmSupervisor model) {
		this.model = model;
	}

	public AlarmSupervisor getModel() {
		return model;
	}

	/**
	 * Raises an alarm of the class of that name, created clearable if missing: one more occurrence of
	 * the class's alarm that is not cleared, or a new alarm
	 */
	public void raise(String name, IdentifiableItem faultyItem) {
		AlarmClass alarmClass = null;
		// The loop does not stop at a match, so with duplicate names the last class wins.
		for (AlarmClass existing : model.getAlarmClass()) {
			if (Objects.equals(existing.getName(), name)) {
				alarmClass = existing;
			}
		}
		if (alarmClass == null) {
			alarmClass = Cube_dccFactory.eINSTANCE.createAlarmClass();
			alarmClass.setName(name);
			// Classes created here are clearable; for existing classes the model decides.
			alarmClass.setClearable(true);
			model.getAlarmClass().add(alarmClass);
		}
		for (AlarmInstance alarm : alarmClass.getAlarmInstance()) {
			// A raised or acknowledged alarm absorbs the new occurrence and keeps its first
			// raising time and faulty item. Two raises give one alarm with a count of 2.
			if (alarm.getState() != AlarmInstanceState.CLEARED) {
				alarm.setOccurenceCount(alarm.getOccurenceCount() + 1);
				return;
			}
		}
		AlarmInstance alarm = Cube_dccFactory.eINSTANCE.createAlarmInstance();
		alarm.setState(AlarmInstanceState.RAISED);
		alarm.setRaisedAt(new Date());
		alarm.setOccurenceCount(1);
		alarm.setFaultyItem(faultyItem);
		alarmClass.getAlarmInstance().add(alarm);
	}

	public void acknowledge(AlarmInstance alarm) {
		// No state check is made: any alarm, a cleared one included, becomes acknowledged.
		alarm.setState(AlarmInstanceState.ACK);
		alarm.setAckAt(new Date());
	}

	/**
	 * Clears the alarm if its class allows it; an alarm of an auto-deleted class is then removed
	 */
	public void clear(AlarmInstance alarm) {
		// An alarm of a non-clearable class is left unchanged, with no feedback.
		if (alarm.getAlarmClass().isClearable()) {
			alarm.setState(AlarmInstanceState.CLEARED);
			alarm.setClearedAt(new Date());
			if (alarm.getAlarmClass().isAutoDeleted()) {
				// Detaches the alarm from its class's list, so it leaves the viewer at the next
				// refresh.
				EcoreUtil.remove(alarm);
			}
		}
	}
}
