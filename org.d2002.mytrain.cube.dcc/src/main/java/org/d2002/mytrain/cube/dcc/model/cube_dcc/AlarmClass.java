/*
 * Model interface of an alarm class: name, description, id, clearable and auto-deleted flags, the
 * supervisor that contains it and the alarm instances it contains.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AlarmClass extends EObject {
	AlarmSupervisor getSupervisor();

	void setSupervisor(AlarmSupervisor value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	boolean isClearable();

	void setClearable(boolean value);

	EList<AlarmInstance> getAlarmInstance();

	String getId();

	void setId(String value);

	boolean isAutoDeleted();

	void setAutoDeleted(boolean value);

} // AlarmClass
