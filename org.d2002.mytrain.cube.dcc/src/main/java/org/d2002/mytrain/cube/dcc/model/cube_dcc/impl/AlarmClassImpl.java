package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import java.util.Collection;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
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
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class AlarmClassImpl extends EObjectImpl implements AlarmClass {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final boolean CLEARABLE_EDEFAULT = false;

	protected boolean clearable = CLEARABLE_EDEFAULT;

	protected EList<AlarmInstance> alarmInstance;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final boolean AUTO_DELETED_EDEFAULT = false;

	protected boolean autoDeleted = AUTO_DELETED_EDEFAULT;

	protected AlarmClassImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.ALARM_CLASS;
	}

	public AlarmSupervisor getSupervisor() {
		if (eContainerFeatureID() != 0) return null;
		return (AlarmSupervisor)eInternalContainer();
	}

	public NotificationChain basicSetSupervisor(AlarmSupervisor newSupervisor, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSupervisor, 0, msgs);
		return msgs;
	}

	public void setSupervisor(AlarmSupervisor newSupervisor) {
		if (newSupervisor != eInternalContainer() || (eContainerFeatureID() != 0 && newSupervisor != null)) {
			if (EcoreUtil.isAncestor(this, newSupervisor))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSupervisor != null)
				msgs = ((InternalEObject)newSupervisor).eInverseAdd(this, 0, AlarmSupervisor.class, msgs);
			msgs = basicSetSupervisor(newSupervisor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newSupervisor, newSupervisor));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public boolean isClearable() {
		return clearable;
	}

	public void setClearable(boolean newClearable) {
		boolean oldClearable = clearable;
		clearable = newClearable;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldClearable, clearable));
	}

	public EList<AlarmInstance> getAlarmInstance() {
		if (alarmInstance == null) {
			alarmInstance = new EObjectContainmentWithInverseEList<AlarmInstance>(AlarmInstance.class, this, 4, 0);
		}
		return alarmInstance;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 5, oldId, id));
	}

	public boolean isAutoDeleted() {
		return autoDeleted;
	}

	public void setAutoDeleted(boolean newAutoDeleted) {
		boolean oldAutoDeleted = autoDeleted;
		autoDeleted = newAutoDeleted;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAutoDeleted, autoDeleted));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSupervisor((AlarmSupervisor)otherEnd, msgs);
			case 4:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAlarmInstance()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetSupervisor(null, msgs);
			case 4:
				return ((InternalEList<?>)getAlarmInstance()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 0:
				return eInternalContainer().eInverseRemove(this, 0, AlarmSupervisor.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSupervisor();
			case 1:
				return getName();
			case 2:
				return getDescription();
			case 3:
				return isClearable();
			case 4:
				return getAlarmInstance();
			case 5:
				return getId();
			case 6:
				return isAutoDeleted();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSupervisor((AlarmSupervisor)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				setClearable((Boolean)newValue);
				return;
			case 4:
				getAlarmInstance().clear();
				getAlarmInstance().addAll((Collection<? extends AlarmInstance>)newValue);
				return;
			case 5:
				setId((String)newValue);
				return;
			case 6:
				setAutoDeleted((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setSupervisor((AlarmSupervisor)null);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setClearable(CLEARABLE_EDEFAULT);
				return;
			case 4:
				getAlarmInstance().clear();
				return;
			case 5:
				setId(ID_EDEFAULT);
				return;
			case 6:
				setAutoDeleted(AUTO_DELETED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return getSupervisor() != null;
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return clearable != CLEARABLE_EDEFAULT;
			case 4:
				return alarmInstance != null && !alarmInstance.isEmpty();
			case 5:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 6:
				return autoDeleted != AUTO_DELETED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", clearable: ");
		result.append(clearable);
		result.append(", id: ");
		result.append(id);
		result.append(", autoDeleted: ");
		result.append(autoDeleted);
		result.append(')');
		return result.toString();
	}

} //AlarmClassImpl
