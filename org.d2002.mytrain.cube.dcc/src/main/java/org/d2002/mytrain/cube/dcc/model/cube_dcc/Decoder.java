/*
 * Model interface for a DCC decoder, extending FolderItem with getter and setter pairs for
 * address, speed, direction, speed curve, media and programming settings. Some values are
 * read-only here, and list-valued ones have no setters.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.common.util.EList;

public interface Decoder extends FolderItem{
	String getAddress();
	void setAddress(String value);
	int getSpeed();
	void setSpeed(int value);
	DccDirection getDirection();
	void setDirection(DccDirection value);
	int getFunctionState();
	void setFunctionState(int value);
	/**
	 * No setter; callers edit the returned EList in place.
	 */
	EList<DecoderFunctionDescription> getFunctionDescription();
	ExternalResourceDescriptor getImage();
	void setImage(ExternalResourceDescriptor value);
	CommandStation getProgrammingCommandStation();
	void setProgrammingCommandStation(CommandStation value);
	EList<ConfigurationVariable> getCV();
	int getUserID();
	void setUserID(int value);
	/**
	 * Read-only through this interface, unlike getAddress.
	 */
	String getProgrammedAddress();
	int getAcceleration();
	void setAcceleration(int value);
	int getDeceleration();
	void setDeceleration(int value);
	int getVstart();
	void setVstart(int value);
	int getVmid();
	void setVmid(int value);
	int getVhigh();
	void setVhigh(int value);
	int getManufacturerVersion();
	int getManufacturerID();
	String getVideo();
	void setVideo(String value);
	Camera getCamera();
	void setCamera(Camera value);
	boolean isDcEnabled();
	void setDcEnabled(boolean value);
}
