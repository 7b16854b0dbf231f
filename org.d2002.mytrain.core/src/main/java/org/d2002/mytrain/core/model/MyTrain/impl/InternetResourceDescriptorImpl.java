/*
 * Extends the external resource descriptor with one string, the internet URL, reachable through
 * getInternetURL and setInternetURL or reflectively by feature id. Ids it does not know are passed
 * to the superclass, so inherited features keep working through the same eGet, eSet, eUnset and
 * eIsSet calls. The setter stores the new value and sends a SET notification with the old and new
 * URL only if a listener needs one. No check is made on the URL text: any string, empty or null,
 * is stored as given.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class InternetResourceDescriptorImpl extends ExternalResourceDescriptorImpl implements InternetResourceDescriptor {
	protected static final String INTERNET_URL_EDEFAULT = null;

	protected String internetURL = INTERNET_URL_EDEFAULT;

	protected InternetResourceDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.INTERNET_RESOURCE_DESCRIPTOR;
	}

	public String getInternetURL() {
		return internetURL;
	}

	public void setInternetURL(String newInternetURL) {
		String oldInternetURL = internetURL;
		internetURL = newInternetURL;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL, oldInternetURL, internetURL));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL:
				return getInternetURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL:
				// A non-string value fails the cast with ClassCastException before anything is
				// stored.
				setInternetURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL:
				setInternetURL(INTERNET_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL:
				// With a null default, the URL counts as set exactly when it is non-null.
				return INTERNET_URL_EDEFAULT == null ? internetURL != null : !INTERNET_URL_EDEFAULT.equals(internetURL);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (internetURL: ");
		result.append(internetURL);
		result.append(')');
		return result.toString();
	}

} //InternetResourceDescriptorImpl
