/*
 * Model interface holding a list of alarm classes, which are contained by it, and a site item.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AlarmSupervisor extends EObject {
	EList<AlarmClass> getAlarmClass();

	IdentifiableItem getSite();

	void setSite(IdentifiableItem value);

} // AlarmSupervisor
