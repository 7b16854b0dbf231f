/*
 * Holds the three values that describe a file resource (file name, signature and type) on top of
 * what the external resource descriptor base keeps. It exposes them through typed getters and
 * setters and through EMF's reflective eGet, eSet, eUnset and eIsSet, which switch on the feature
 * id and hand any other id to the superclass. Each setter stores the value first and then sends
 * one SET notification with the old and new value, but only when a listener needs it. Unlike the
 * two strings, the type field never holds null.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class FileResourceDescriptorImpl extends ExternalResourceDescriptorImpl implements FileResourceDescriptor {
	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final String SIGNATURE_EDEFAULT = null;

	protected String signature = SIGNATURE_EDEFAULT;

	/**
	 * The type defaults to the UNDETECTED literal rather than null, so eIsSet and eUnset both
	 * measure against that literal.
	 */
	protected static final FileResourceType TYPE_EDEFAULT = FileResourceType.UNDETECTED;

	protected FileResourceType type = TYPE_EDEFAULT;

	protected FileResourceDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME, oldFileName, fileName));
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String newSignature) {
		String oldSignature = signature;
		signature = newSignature;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE, oldSignature, signature));
	}

	public FileResourceType getType() {
		return type;
	}

	public void setType(FileResourceType newType) {
		FileResourceType oldType = type;
		// A null type is turned into UNDETECTED, so eSet(TYPE, null) behaves like eUnset and
		// getType never returns null; the notification then reports UNDETECTED as the new value.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				return getFileName();
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				return getSignature();
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				// Each cast throws ClassCastException when the reflective caller passes a value of
				// the wrong type, and nothing is stored in that case.
				setFileName((String)newValue);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				setSignature((String)newValue);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				setType((FileResourceType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				setSignature(SIGNATURE_EDEFAULT);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				// With a null default this reduces to a null check: an empty string counts as set,
				// and only null counts as unset.
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				return SIGNATURE_EDEFAULT == null ? signature != null : !SIGNATURE_EDEFAULT.equals(signature);
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				// Enum literals are singletons, so an identity comparison is enough here.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy skips the attribute values and prints only the base form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileName: ");
		result.append(fileName);
		result.append(", signature: ");
		result.append(signature);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //FileResourceDescriptorImpl
