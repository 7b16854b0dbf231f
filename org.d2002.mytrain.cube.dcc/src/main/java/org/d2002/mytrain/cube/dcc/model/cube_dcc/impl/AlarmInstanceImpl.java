package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import java.util.Date;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstanceState;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class AlarmInstanceImpl extends EObjectImpl implements AlarmInstance {
	protected static final Date RAISED_AT_EDEFAULT = null;

	protected Date raisedAt = RAISED_AT_EDEFAULT;

	protected static final Date ACK_AT_EDEFAULT = null;

	protected Date ackAt = ACK_AT_EDEFAULT;

	protected static final Date CLEARED_AT_EDEFAULT = null;

	protected Date clearedAt = CLEARED_AT_EDEFAULT;

	protected static final int OCCURENCE_COUNT_EDEFAULT = 0;

	protected int occurenceCount = OCCURENCE_COUNT_EDEFAULT;

	protected static final AlarmInstanceState STATE_EDEFAULT = AlarmInstanceState.UNDEFINED;

	protected AlarmInstanceState state = STATE_EDEFAULT;

	protected IdentifiableItem faultyItem;

	protected AlarmInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.ALARM_INSTANCE;
	}

	public AlarmClass getAlarmClass() {
		if (eContainerFeatureID() != 0) return null;
		return (AlarmClass)eInternalContainer();
	}

	public NotificationChain basicSetAlarmClass(AlarmClass newAlarmClass, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAlarmClass, 0, msgs);
		return msgs;
	}

	public void setAlarmClass(AlarmClass newAlarmClass) {
		if (newAlarmClass != eInternalContainer() || (eContainerFeatureID() != 0 && newAlarmClass != null)) {
			if (EcoreUtil.isAncestor(this, newAlarmClass))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAlarmClass != null)
				msgs = ((InternalEObject)newAlarmClass).eInverseAdd(this, 4, AlarmClass.class, msgs);
			msgs = basicSetAlarmClass(newAlarmClass, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newAlarmClass, newAlarmClass));
	}

	public Date getRaisedAt() {
		return raisedAt;
	}

	public void setRaisedAt(Date newRaisedAt) {
		Date oldRaisedAt = raisedAt;
		raisedAt = newRaisedAt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRaisedAt, raisedAt));
	}

	public Date getAckAt() {
		return ackAt;
	}

	public void setAckAt(Date newAckAt) {
		Date oldAckAt = ackAt;
		ackAt = newAckAt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAckAt, ackAt));
	}

	public Date getClearedAt() {
		return clearedAt;
	}

	public void setClearedAt(Date newClearedAt) {
		Date oldClearedAt = clearedAt;
		clearedAt = newClearedAt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldClearedAt, clearedAt));
	}

	public int getOccurenceCount() {
		return occurenceCount;
	}

	public void setOccurenceCount(int newOccurenceCount) {
		int oldOccurenceCount = occurenceCount;
		occurenceCount = newOccurenceCount;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 4, oldOccurenceCount, occurenceCount));
	}

	public AlarmInstanceState getState() {
		return state;
	}

	public void setState(AlarmInstanceState newState) {
		AlarmInstanceState oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 5, oldState, state));
	}

	public IdentifiableItem getFaultyItem() {
		if (faultyItem != null && faultyItem.eIsProxy()) {
			InternalEObject oldFaultyItem = (InternalEObject)faultyItem;
			faultyItem = (IdentifiableItem)eResolveProxy(oldFaultyItem);
			if (faultyItem != oldFaultyItem) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldFaultyItem, faultyItem));
			}
		}
		return faultyItem;
	}

	public IdentifiableItem basicGetFaultyItem() {
		return faultyItem;
	}

	public void setFaultyItem(IdentifiableItem newFaultyItem) {
		IdentifiableItem oldFaultyItem = faultyItem;
		faultyItem = newFaultyItem;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFaultyItem, faultyItem));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAlarmClass((AlarmClass)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetAlarmClass(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 0:
				return eInternalContainer().eInverseRemove(this, 4, AlarmClass.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAlarmClass();
			case 1:
				return getRaisedAt();
			case 2:
				return getAckAt();
			case 3:
				return getClearedAt();
			case 4:
				return getOccurenceCount();
			case 5:
				return getState();
			case 6:
				if (resolve) return getFaultyItem();
				return basicGetFaultyItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAlarmClass((AlarmClass)newValue);
				return;
			case 1:
				setRaisedAt((Date)newValue);
				return;
			case 2:
				setAckAt((Date)newValue);
				return;
			case 3:
				setClearedAt((Date)newValue);
				return;
			case 4:
				setOccurenceCount((Integer)newValue);
				return;
			case 5:
				setState((AlarmInstanceState)newValue);
				return;
			case 6:
				setFaultyItem((IdentifiableItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAlarmClass((AlarmClass)null);
				return;
			case 1:
				setRaisedAt(RAISED_AT_EDEFAULT);
				return;
			case 2:
				setAckAt(ACK_AT_EDEFAULT);
				return;
			case 3:
				setClearedAt(CLEARED_AT_EDEFAULT);
				return;
			case 4:
				setOccurenceCount(OCCURENCE_COUNT_EDEFAULT);
				return;
			case 5:
				setState(STATE_EDEFAULT);
				return;
			case 6:
				setFaultyItem((IdentifiableItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return getAlarmClass() != null;
			case 1:
				return RAISED_AT_EDEFAULT == null ? raisedAt != null : !RAISED_AT_EDEFAULT.equals(raisedAt);
			case 2:
				return ACK_AT_EDEFAULT == null ? ackAt != null : !ACK_AT_EDEFAULT.equals(ackAt);
			case 3:
				return CLEARED_AT_EDEFAULT == null ? clearedAt != null : !CLEARED_AT_EDEFAULT.equals(clearedAt);
			case 4:
				return occurenceCount != OCCURENCE_COUNT_EDEFAULT;
			case 5:
				return state != STATE_EDEFAULT;
			case 6:
				return faultyItem != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (raisedAt: ");
		result.append(raisedAt);
		result.append(", ackAt: ");
		result.append(ackAt);
		result.append(", clearedAt: ");
		result.append(clearedAt);
		result.append(", occurenceCount: ");
		result.append(occurenceCount);
		result.append(", state: ");
		result.append(state);
		result.append(')');
		return result.toString();
	}

} //AlarmInstanceImpl
