/*
 * Models one raised alarm as an EMF object: three timestamps, an occurrence count, a state, a
 * reference to the faulty item, and its owning alarm class as container. Each typed setter stores
 * the new value and sends a SET notification only when adapters are listening. The reflective
 * eGet, eSet, eUnset and eIsSet methods switch on the feature ID, call the typed accessors, and
 * pass unknown IDs to the superclass. The alarm class link is the child end of a two-way
 * containment. setAlarmClass detaches from the old container, asks the new class to add this
 * instance, then records the container, and dispatches all queued notifications at the end. The
 * faulty item may hold a proxy until getFaultyItem resolves it.
 */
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
	/**
	 * The default is null, so eIsSet reports raisedAt as set exactly when it is non-null. The
	 * ackAt and clearedAt defaults below work the same way.
	 */
	protected static final Date RAISED_AT_EDEFAULT = null;

	protected Date raisedAt = RAISED_AT_EDEFAULT;

	protected static final Date ACK_AT_EDEFAULT = null;

	protected Date ackAt = ACK_AT_EDEFAULT;

	protected static final Date CLEARED_AT_EDEFAULT = null;

	protected Date clearedAt = CLEARED_AT_EDEFAULT;

	/**
	 * eIsSet reports the count as set only when it is not 0. A count explicitly set to 0 therefore
	 * looks the same as one never set.
	 */
	protected static final int OCCURENCE_COUNT_EDEFAULT = 0;

	protected int occurenceCount = OCCURENCE_COUNT_EDEFAULT;

	/**
	 * setState replaces null with this value, and eIsSet treats it as unset.
	 */
	protected static final AlarmInstanceState STATE_EDEFAULT = AlarmInstanceState.UNDEFINED;

	protected AlarmInstanceState state = STATE_EDEFAULT;

	/**
	 * Plain one-way reference with no inverse. It may hold an unresolved proxy until getFaultyItem
	 * is called.
	 */
	protected IdentifiableItem faultyItem;

	protected AlarmInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.ALARM_INSTANCE;
	}

	public AlarmClass getAlarmClass() {
		// Returns the container only when this instance is held through the alarm class feature.
		// It returns null when there is no container or the container holds it through another
		// feature.
		if (eContainerFeatureID() != Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS) return null;
		return (AlarmClass)eInternalContainer();
	}

	/**
	 * Records only the container and feature ID and adds any resulting notification to msgs. It
	 * does not touch the alarm class's list, so the caller must keep the other end consistent.
	 */
	public NotificationChain basicSetAlarmClass(AlarmClass newAlarmClass, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAlarmClass, Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS, msgs);
		return msgs;
	}

	public void setAlarmClass(AlarmClass newAlarmClass) {
		// Real work is needed when the new class differs from the current container, or when the
		// same container holds this through another feature. Otherwise the else branch sends a
		// notification with old and new both equal to the argument.
		if (newAlarmClass != eInternalContainer() || (eContainerFeatureID() != Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS && newAlarmClass != null)) {
			// Refuses to make a descendant of this instance its container, because that would
			// create a containment cycle.
			if (EcoreUtil.isAncestor(this, newAlarmClass))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detach from the previous container first, so its list no longer holds this instance
			// before the new owner adds it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAlarmClass != null)
				msgs = ((InternalEObject)newAlarmClass).eInverseAdd(this, Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE, AlarmClass.class, msgs);
			msgs = basicSetAlarmClass(newAlarmClass, msgs);
			// Notifications from the removal, the insertion and the container change go out
			// together, only after both sides are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS, newAlarmClass, newAlarmClass));
	}

	public Date getRaisedAt() {
		return raisedAt;
	}

	public void setRaisedAt(Date newRaisedAt) {
		Date oldRaisedAt = raisedAt;
		raisedAt = newRaisedAt;
		// The notification carries the old and new dates. The date object itself is stored as
		// passed.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_INSTANCE__RAISED_AT, oldRaisedAt, raisedAt));
	}

	public Date getAckAt() {
		return ackAt;
	}

	public void setAckAt(Date newAckAt) {
		Date oldAckAt = ackAt;
		ackAt = newAckAt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_INSTANCE__ACK_AT, oldAckAt, ackAt));
	}

	public Date getClearedAt() {
		return clearedAt;
	}

	public void setClearedAt(Date newClearedAt) {
		Date oldClearedAt = clearedAt;
		clearedAt = newClearedAt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_INSTANCE__CLEARED_AT, oldClearedAt, clearedAt));
	}

	public int getOccurenceCount() {
		return occurenceCount;
	}

	public void setOccurenceCount(int newOccurenceCount) {
		int oldOccurenceCount = occurenceCount;
		occurenceCount = newOccurenceCount;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_INSTANCE__OCCURENCE_COUNT, oldOccurenceCount, occurenceCount));
	}

	public AlarmInstanceState getState() {
		return state;
	}

	public void setState(AlarmInstanceState newState) {
		AlarmInstanceState oldState = state;
		// Null is mapped to UNDEFINED, so setState never stores null.
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_INSTANCE__STATE, oldState, state));
	}

	public IdentifiableItem getFaultyItem() {
		// Lazy proxy resolution: a proxy is replaced by whatever eResolveProxy returns. A RESOLVE
		// notification goes out only when that result is a different object. If resolution fails,
		// EMF returns the proxy itself and nothing changes.
		if (faultyItem != null && faultyItem.eIsProxy()) {
			InternalEObject oldFaultyItem = (InternalEObject)faultyItem;
			faultyItem = (IdentifiableItem)eResolveProxy(oldFaultyItem);
			if (faultyItem != oldFaultyItem) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.ALARM_INSTANCE__FAULTY_ITEM, oldFaultyItem, faultyItem));
			}
		}
		return faultyItem;
	}

	/**
	 * Returns the raw field, possibly an unresolved proxy, without any resolution or notification.
	 * eGet uses it when resolve is false.
	 */
	public IdentifiableItem basicGetFaultyItem() {
		return faultyItem;
	}

	public void setFaultyItem(IdentifiableItem newFaultyItem) {
		IdentifiableItem oldFaultyItem = faultyItem;
		faultyItem = newFaultyItem;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_INSTANCE__FAULTY_ITEM, oldFaultyItem, faultyItem));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAlarmClass((AlarmClass)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS:
				return basicSetAlarmClass(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS:
				return eInternalContainer().eInverseRemove(this, Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE, AlarmClass.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS:
				return getAlarmClass();
			case Cube_dccPackage.ALARM_INSTANCE__RAISED_AT:
				return getRaisedAt();
			case Cube_dccPackage.ALARM_INSTANCE__ACK_AT:
				return getAckAt();
			case Cube_dccPackage.ALARM_INSTANCE__CLEARED_AT:
				return getClearedAt();
			case Cube_dccPackage.ALARM_INSTANCE__OCCURENCE_COUNT:
				return getOccurenceCount();
			case Cube_dccPackage.ALARM_INSTANCE__STATE:
				return getState();
			case Cube_dccPackage.ALARM_INSTANCE__FAULTY_ITEM:
				if (resolve) return getFaultyItem();
				return basicGetFaultyItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS:
				setAlarmClass((AlarmClass)newValue);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__RAISED_AT:
				setRaisedAt((Date)newValue);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__ACK_AT:
				setAckAt((Date)newValue);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__CLEARED_AT:
				setClearedAt((Date)newValue);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__OCCURENCE_COUNT:
				setOccurenceCount((Integer)newValue);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__STATE:
				setState((AlarmInstanceState)newValue);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__FAULTY_ITEM:
				setFaultyItem((IdentifiableItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS:
				setAlarmClass((AlarmClass)null);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__RAISED_AT:
				setRaisedAt(RAISED_AT_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__ACK_AT:
				setAckAt(ACK_AT_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__CLEARED_AT:
				setClearedAt(CLEARED_AT_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__OCCURENCE_COUNT:
				setOccurenceCount(OCCURENCE_COUNT_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__STATE:
				setState(STATE_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_INSTANCE__FAULTY_ITEM:
				setFaultyItem((IdentifiableItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS:
				return getAlarmClass() != null;
			case Cube_dccPackage.ALARM_INSTANCE__RAISED_AT:
				return RAISED_AT_EDEFAULT == null ? raisedAt != null : !RAISED_AT_EDEFAULT.equals(raisedAt);
			case Cube_dccPackage.ALARM_INSTANCE__ACK_AT:
				return ACK_AT_EDEFAULT == null ? ackAt != null : !ACK_AT_EDEFAULT.equals(ackAt);
			case Cube_dccPackage.ALARM_INSTANCE__CLEARED_AT:
				return CLEARED_AT_EDEFAULT == null ? clearedAt != null : !CLEARED_AT_EDEFAULT.equals(clearedAt);
			case Cube_dccPackage.ALARM_INSTANCE__OCCURENCE_COUNT:
				return occurenceCount != OCCURENCE_COUNT_EDEFAULT;
			case Cube_dccPackage.ALARM_INSTANCE__STATE:
				return state != STATE_EDEFAULT;
			case Cube_dccPackage.ALARM_INSTANCE__FAULTY_ITEM:
				return faultyItem != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		// Appends the attributes but not the alarm class or faulty item. With all defaults, the
		// part after the superclass text reads " (raisedAt: null, ackAt: null, clearedAt: null,
		// occurenceCount: 0, state: " followed by the UNDEFINED literal's string and ")".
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
