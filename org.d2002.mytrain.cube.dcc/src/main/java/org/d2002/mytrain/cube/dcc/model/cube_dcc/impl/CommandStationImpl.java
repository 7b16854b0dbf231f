/*
 * Abstract base for command stations, adding a status, a name, and a single two-way link to the
 * decoder on the programming track. The opposite end of that link is the decoder's programming
 * command station feature. setDecoderOnProgrammingTrack keeps both ends in step: the old decoder
 * drops its back reference, the new decoder gains one, and this side records the decoder. All
 * notifications are queued in one chain and dispatched together. eInverseAdd and eInverseRemove
 * handle the same link when the change starts from the decoder's side. Other feature IDs fall
 * through to IdentifiableItemImpl.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.core.model.MyTrain.impl.IdentifiableItemImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class CommandStationImpl extends IdentifiableItemImpl implements CommandStation {
	/**
	 * DEACTIVATED is the initial status. setStatus maps null to it, and eIsSet reports status as
	 * unset while it holds this value.
	 */
	protected static final CommandStationStatus STATUS_EDEFAULT = CommandStationStatus.DEACTIVATED;

	protected CommandStationStatus status = STATUS_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Non-containment, two-way reference that may hold a proxy until getDecoderOnProgrammingTrack
	 * resolves it.
	 */
	protected Decoder decoderOnProgrammingTrack;

	protected CommandStationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.COMMAND_STATION;
	}

	public CommandStationStatus getStatus() {
		return status;
	}

	public void setStatus(CommandStationStatus newStatus) {
		CommandStationStatus oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__STATUS, oldStatus, status));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__NAME, oldName, name));
	}

	public Decoder getDecoderOnProgrammingTrack() {
		// Resolves a proxy lazily and sends RESOLVE only when the resolved object differs from the
		// proxy.
		if (decoderOnProgrammingTrack != null && decoderOnProgrammingTrack.eIsProxy()) {
			InternalEObject oldDecoderOnProgrammingTrack = (InternalEObject)decoderOnProgrammingTrack;
			decoderOnProgrammingTrack = (Decoder)eResolveProxy(oldDecoderOnProgrammingTrack);
			if (decoderOnProgrammingTrack != oldDecoderOnProgrammingTrack) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, oldDecoderOnProgrammingTrack, decoderOnProgrammingTrack));
			}
		}
		return decoderOnProgrammingTrack;
	}

	public Decoder basicGetDecoderOnProgrammingTrack() {
		return decoderOnProgrammingTrack;
	}

	/**
	 * Updates this side only. The notification becomes the head of the chain when msgs is null, or
	 * is appended to it otherwise. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetDecoderOnProgrammingTrack(Decoder newDecoderOnProgrammingTrack, NotificationChain msgs) {
		Decoder oldDecoderOnProgrammingTrack = decoderOnProgrammingTrack;
		decoderOnProgrammingTrack = newDecoderOnProgrammingTrack;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, oldDecoderOnProgrammingTrack, newDecoderOnProgrammingTrack);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDecoderOnProgrammingTrack(Decoder newDecoderOnProgrammingTrack) {
		// Identity comparison. Passing the current decoder skips all relinking and only sends a
		// notification with old and new equal.
		if (newDecoderOnProgrammingTrack != decoderOnProgrammingTrack) {
			NotificationChain msgs = null;
			// The previously linked decoder clears its back reference first, so it does not still
			// point at this station.
			if (decoderOnProgrammingTrack != null)
				msgs = ((InternalEObject)decoderOnProgrammingTrack).eInverseRemove(this, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, Decoder.class, msgs);
			// The new decoder records this station in its programming command station feature. If
			// that decoder was linked to another station, its own inverse handling applies.
			if (newDecoderOnProgrammingTrack != null)
				msgs = ((InternalEObject)newDecoderOnProgrammingTrack).eInverseAdd(this, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, Decoder.class, msgs);
			// The local field is written last, after both decoders have been updated.
			msgs = basicSetDecoderOnProgrammingTrack(newDecoderOnProgrammingTrack, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, newDecoderOnProgrammingTrack, newDecoderOnProgrammingTrack));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when a decoder links itself to this station. The current decoder is released
			// first, then the field is set without calling back into the new decoder, which has
			// already updated its side.
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				if (decoderOnProgrammingTrack != null)
					msgs = ((InternalEObject)decoderOnProgrammingTrack).eInverseRemove(this, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, Decoder.class, msgs);
				return basicSetDecoderOnProgrammingTrack((Decoder)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				// The decoder is unlinking from its side, so only the local field is cleared.
				return basicSetDecoderOnProgrammingTrack(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				return getStatus();
			case Cube_dccPackage.COMMAND_STATION__NAME:
				return getName();
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				// With resolve false, the raw field is returned, possibly a proxy.
				if (resolve) return getDecoderOnProgrammingTrack();
				return basicGetDecoderOnProgrammingTrack();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				setStatus((CommandStationStatus)newValue);
				return;
			case Cube_dccPackage.COMMAND_STATION__NAME:
				setName((String)newValue);
				return;
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				setDecoderOnProgrammingTrack((Decoder)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case Cube_dccPackage.COMMAND_STATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				// Unset goes through the full setter, so the old decoder also loses its back
				// reference.
				setDecoderOnProgrammingTrack((Decoder)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				// Enum literals are singletons, so an identity comparison with the default is
				// enough.
				return status != STATUS_EDEFAULT;
			case Cube_dccPackage.COMMAND_STATION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				return decoderOnProgrammingTrack != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only status and name are printed. The decoder reference is left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //CommandStationImpl
