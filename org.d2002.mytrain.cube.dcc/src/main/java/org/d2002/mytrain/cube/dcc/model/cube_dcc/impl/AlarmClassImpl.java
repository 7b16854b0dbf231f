/*
 * EMF implementation of AlarmClass. Each attribute is a field that starts at its EDEFAULT, and its
 * setter sends a SET notification with the old and new values when listeners need it. The
 * supervisor has no field: it is this object's container, recognised by the container feature ID.
 * The alarm instances form a containment list kept in step with each instance's alarm class. eGet,
 * eSet, eUnset and eIsSet route reflective access by feature ID to the typed accessors.
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature keep both ends of the two
 * bidirectional references in step.
 */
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

	/**
	 * Created lazily by getAlarmInstance. It stays null until first use, which eIsSet allows for.
	 */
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
		// Ties this class to the ALARM_CLASS EClass of the package.
		return Cube_dccPackage.Literals.ALARM_CLASS;
	}

	public AlarmSupervisor getSupervisor() {
		// An object contained through any other feature has no supervisor.
		if (eContainerFeatureID() != Cube_dccPackage.ALARM_CLASS__SUPERVISOR) return null;
		return (AlarmSupervisor)eInternalContainer();
	}

	/**
	 * Changes only this end, adding its notification to msgs. The supervisor's list is updated by
	 * the caller.
	 */
	public NotificationChain basicSetSupervisor(AlarmSupervisor newSupervisor, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSupervisor, Cube_dccPackage.ALARM_CLASS__SUPERVISOR, msgs);
		return msgs;
	}

	public void setSupervisor(AlarmSupervisor newSupervisor) {
		// The change is made when the supervisor differs from the current container, or when it is
		// the same object but holds this through another feature. Otherwise only a touch
		// notification with equal old and new values is sent.
		if (newSupervisor != eInternalContainer() || (eContainerFeatureID() != Cube_dccPackage.ALARM_CLASS__SUPERVISOR && newSupervisor != null)) {
			// Refuses a supervisor that lies inside this object's own containment tree, which
			// would form a cycle.
			if (EcoreUtil.isAncestor(this, newSupervisor))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first removes this from its previous list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSupervisor != null)
				msgs = ((InternalEObject)newSupervisor).eInverseAdd(this, Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS, AlarmSupervisor.class, msgs);
			msgs = basicSetSupervisor(newSupervisor, msgs);
			// All notifications are sent together, after both ends have changed.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_CLASS__SUPERVISOR, newSupervisor, newSupervisor));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Notifications are built only when eNotificationRequired says something is listening.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_CLASS__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_CLASS__DESCRIPTION, oldDescription, description));
	}

	public boolean isClearable() {
		return clearable;
	}

	public void setClearable(boolean newClearable) {
		boolean oldClearable = clearable;
		clearable = newClearable;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_CLASS__CLEARABLE, oldClearable, clearable));
	}

	public EList<AlarmInstance> getAlarmInstance() {
		if (alarmInstance == null) {
			// Instances added here become contained by this object, and their alarm class points
			// back to it. Removing one clears that back-reference.
			alarmInstance = new EObjectContainmentWithInverseEList<AlarmInstance>(AlarmInstance.class, this, Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE, Cube_dccPackage.ALARM_INSTANCE__ALARM_CLASS);
		}
		return alarmInstance;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_CLASS__ID, oldId, id));
	}

	public boolean isAutoDeleted() {
		return autoDeleted;
	}

	public void setAutoDeleted(boolean newAutoDeleted) {
		boolean oldAutoDeleted = autoDeleted;
		autoDeleted = newAutoDeleted;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.ALARM_CLASS__AUTO_DELETED, oldAutoDeleted, autoDeleted));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_CLASS__SUPERVISOR:
				// Called when the supervisor's list adds this object from the other side, so this
				// object first leaves any current container.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSupervisor((AlarmSupervisor)otherEnd, msgs);
			case Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE:
				// basicAdd adds without calling back into the inverse, which avoids endless
				// recursion.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAlarmInstance()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_CLASS__SUPERVISOR:
				// The supervisor already dropped this from its list, so only the container end is
				// cleared.
				return basicSetSupervisor(null, msgs);
			case Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE:
				return ((InternalEList<?>)getAlarmInstance()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case Cube_dccPackage.ALARM_CLASS__SUPERVISOR:
				// On leaving a supervisor, this tells the supervisor's list to drop this object.
				// Other container features are left to the superclass.
				return eInternalContainer().eInverseRemove(this, Cube_dccPackage.ALARM_SUPERVISOR__ALARM_CLASS, AlarmSupervisor.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_CLASS__SUPERVISOR:
				return getSupervisor();
			case Cube_dccPackage.ALARM_CLASS__NAME:
				return getName();
			case Cube_dccPackage.ALARM_CLASS__DESCRIPTION:
				return getDescription();
			case Cube_dccPackage.ALARM_CLASS__CLEARABLE:
				// The boolean is returned boxed as a Boolean.
				return isClearable();
			case Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE:
				return getAlarmInstance();
			case Cube_dccPackage.ALARM_CLASS__ID:
				return getId();
			case Cube_dccPackage.ALARM_CLASS__AUTO_DELETED:
				return isAutoDeleted();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_CLASS__SUPERVISOR:
				setSupervisor((AlarmSupervisor)newValue);
				return;
			case Cube_dccPackage.ALARM_CLASS__NAME:
				setName((String)newValue);
				return;
			case Cube_dccPackage.ALARM_CLASS__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case Cube_dccPackage.ALARM_CLASS__CLEARABLE:
				// newValue must be a non-null Boolean; a null fails when it is unboxed.
				setClearable((Boolean)newValue);
				return;
			case Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE:
				// Replaces the whole list: clear removes every current instance before the given
				// collection is added.
				getAlarmInstance().clear();
				getAlarmInstance().addAll((Collection<? extends AlarmInstance>)newValue);
				return;
			case Cube_dccPackage.ALARM_CLASS__ID:
				setId((String)newValue);
				return;
			case Cube_dccPackage.ALARM_CLASS__AUTO_DELETED:
				setAutoDeleted((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_CLASS__SUPERVISOR:
				// Unsetting detaches this object from its supervisor.
				setSupervisor((AlarmSupervisor)null);
				return;
			case Cube_dccPackage.ALARM_CLASS__NAME:
				setName(NAME_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_CLASS__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_CLASS__CLEARABLE:
				setClearable(CLEARABLE_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE:
				// The list object is kept but emptied, so eIsSet then reports it as unset.
				getAlarmInstance().clear();
				return;
			case Cube_dccPackage.ALARM_CLASS__ID:
				setId(ID_EDEFAULT);
				return;
			case Cube_dccPackage.ALARM_CLASS__AUTO_DELETED:
				setAutoDeleted(AUTO_DELETED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.ALARM_CLASS__SUPERVISOR:
				// Set only while a supervisor contains this object through this feature.
				return getSupervisor() != null;
			case Cube_dccPackage.ALARM_CLASS__NAME:
				// With a null default, any non-null name counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case Cube_dccPackage.ALARM_CLASS__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case Cube_dccPackage.ALARM_CLASS__CLEARABLE:
				return clearable != CLEARABLE_EDEFAULT;
			case Cube_dccPackage.ALARM_CLASS__ALARM_INSTANCE:
				// A list never created or an empty list both count as unset.
				return alarmInstance != null && !alarmInstance.isEmpty();
			case Cube_dccPackage.ALARM_CLASS__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case Cube_dccPackage.ALARM_CLASS__AUTO_DELETED:
				return autoDeleted != AUTO_DELETED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		// Appends the plain attributes; the supervisor and the alarm instances are not printed.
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
