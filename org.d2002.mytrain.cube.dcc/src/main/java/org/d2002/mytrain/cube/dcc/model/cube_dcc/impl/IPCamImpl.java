/*
 * Represents an IP camera, adding one video URL string to the camera implementation it extends.
 * The URL is exposed through a notifying setter and through the reflective feature methods, and
 * every other feature ID goes to CameraImpl. Unset restores a null URL, and eIsSet is true for any
 * non-null value.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.IPCam;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IPCamImpl extends CameraImpl implements IPCam {
	protected static final String VIDEO_URL_EDEFAULT = null;

	/**
	 * The default is null, so any non-null URL, once set, makes eIsSet true.
	 */
	protected String videoURL = VIDEO_URL_EDEFAULT;

	protected IPCamImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.IP_CAM;
	}

	public String getVideoURL() {
		return videoURL;
	}

	public void setVideoURL(String newVideoURL) {
		String oldVideoURL = videoURL;
		videoURL = newVideoURL;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.IP_CAM__VIDEO_URL, oldVideoURL, videoURL));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.IP_CAM__VIDEO_URL:
				return getVideoURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.IP_CAM__VIDEO_URL:
				// The value must be a String or null. Anything else throws ClassCastException.
				setVideoURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.IP_CAM__VIDEO_URL:
				setVideoURL(VIDEO_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.IP_CAM__VIDEO_URL:
				return VIDEO_URL_EDEFAULT == null ? videoURL != null : !VIDEO_URL_EDEFAULT.equals(videoURL);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The video URL is appended after the camera text produced by the superclass.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (videoURL: ");
		result.append(videoURL);
		result.append(')');
		return result.toString();
	}

} //IPCamImpl
