/*
 * Models the parent that owns alarm classes and points at a site item. The alarm classes sit in a
 * containment list whose inverse feature on each AlarmClass is its supervisor. Adding or removing
 * through the list therefore also sets or clears the child's container. eInverseAdd and
 * eInverseRemove handle changes started from the child's side and update the list without calling
 * back. The site is a plain reference that is resolved lazily from a proxy. The reflective methods
 * dispatch by feature ID as usual.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmSupervisor;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AlarmSupervisorImpl extends EObjectImpl implements AlarmSupervisor {
	/**
	 * Stays null until getAlarmClass first builds it. eIsSet checks for null so that a query does
	 * not create the list.
	 */
	protected EList<AlarmClass> alarmClass;

	protected IdentifiableItem site;

	protected AlarmSupervisorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.ALARM_SUPERVISOR;
	}

	public EList<AlarmClass> getAlarmClass() {
		if (alarmClass == null) {
			// Giving the list both feature IDs makes each add or remove update the added
			// AlarmClass's supervisor container as well.
			alarmClass = new EObjectContainmentWithInverseEList<AlarmClass>(AlarmClass.class, this, Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS, Cube_dccPackage.ALARM_CLASS__SUPERVISOR);
		}
		return alarmClass;
	}

	public IdentifiableItem getSite() {
		// Same lazy proxy resolution as other references: the field is replaced by the resolved
		// object, and RESOLVE is sent only if the object changed.
		if (site != null && site.eIsProxy()) {
			InternalEObject oldSite = (InternalEObject)site;
			site = (IdentifiableItem)eResolveProxy(oldSite);
			if (site != oldSite) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.ALARM_SUPERVISOR__SITE, oldSite, site));
			}
		}
		return site;
	}

	public IdentifiableItem basicGetSite() {
		return site;
	}

	public void setSite(IdentifiableItem newSite) {
		IdentifiableItem oldSite = site;
		site = newSite;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_SUPERVISOR__SITE, oldSite, site));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				// basicAdd inserts without calling back into otherEnd, which avoids a loop because
				// the child started this change and already updates its own side.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAlarmClass()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				// basicRemove only drops the entry. The child has already cleared its own
				// container link.
				return ((InternalEList<?>)getAlarmClass()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				return getAlarmClass();
			case Cube_dccPackage.ALARM_SUPERVISOR__SITE:
				if (resolve) return getSite();
				return basicGetSite();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				// Replacing the whole list happens in two steps. Clearing first detaches every
				// current alarm class, then addAll attaches each new one and sets its supervisor
				// container.
				getAlarmClass().clear();
				getAlarmClass().addAll((Collection<? extends AlarmClass>)newValue);
				return;
			case Cube_dccPackage.ALARM_SUPERVISOR__SITE:
				setSite((IdentifiableItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				getAlarmClass().clear();
				return;
			case Cube_dccPackage.ALARM_SUPERVISOR__SITE:
				setSite((IdentifiableItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				// An empty list counts as unset, just like a list that was never created.
				return alarmClass != null && !alarmClass.isEmpty();
			case Cube_dccPackage.ALARM_SUPERVISOR__SITE:
				return site != null;
		}
		return super.eIsSet(featureID);
	}

} //AlarmSupervisorImpl
