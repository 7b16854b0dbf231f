/*
 * Model interface of an alarm instance. It holds when the alarm was raised, acknowledged and
 * cleared, an occurrence count, a state and the item at fault, and it is contained by its alarm
 * class.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Date;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.eclipse.emf.ecore.EObject;

public interface AlarmInstance extends EObject {
	AlarmClass getAlarmClass();

	void setAlarmClass(AlarmClass value);

	Date getRaisedAt();

	void setRaisedAt(Date value);

	Date getAckAt();

	void setAckAt(Date value);

	Date getClearedAt();

	void setClearedAt(Date value);

	int getOccurenceCount();

	void setOccurenceCount(int value);

	AlarmInstanceState getState();

	void setState(AlarmInstanceState value);

	IdentifiableItem getFaultyItem();

	void setFaultyItem(IdentifiableItem value);

} // AlarmInstance
