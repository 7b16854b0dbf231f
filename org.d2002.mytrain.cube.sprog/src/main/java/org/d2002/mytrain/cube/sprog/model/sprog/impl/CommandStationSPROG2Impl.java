/*
 * Implements the station with two plain fields, whose setters send a SET notification carrying old
 * and new value when listeners need it. The reflective eGet, eSet, eUnset and eIsSet switch on the
 * host and port ids and pass any other id to CommandStationImpl, so the inherited features keep
 * working. toString adds both values to the inherited text unless the object is a proxy.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.CommandStationImpl;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CommandStationSPROG2Impl extends CommandStationImpl implements CommandStationSPROG2 {
	/**
	 * Host defaults to null and port to 0; eUnset restores these defaults and eIsSet compares
	 * against them.
	 */
	protected static final String HOST_EDEFAULT = null;

	protected String host = HOST_EDEFAULT;

	protected static final int PORT_EDEFAULT = 0;

	protected int port = PORT_EDEFAULT;

	protected CommandStationSPROG2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SprogPackage.Literals.COMMAND_STATION_SPROG2;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String newHost) {
		String oldHost = host;
		host = newHost;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.COMMAND_STATION_SPROG2__HOST, oldHost, host));
	}

	public int getPort() {
		return port;
	}

	public void setPort(int newPort) {
		int oldPort = port;
		port = newPort;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.COMMAND_STATION_SPROG2__PORT, oldPort, port));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				return getHost();
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				return getPort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				setHost((String)newValue);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				// The value is unboxed from Integer, so a null value throws NullPointerException.
				setPort((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				setHost(HOST_EDEFAULT);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				setPort(PORT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				// With a null default this is host != null, so an empty string counts as set.
				return HOST_EDEFAULT == null ? host != null : !HOST_EDEFAULT.equals(host);
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				// A port of 0 counts as unset, so an explicit 0 looks the same as never set.
				return port != PORT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (host: ");
		result.append(host);
		result.append(", port: ");
		result.append(port);
		result.append(')');
		return result.toString();
	}

} //CommandStationSPROG2Impl
