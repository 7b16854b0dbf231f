/*
 * Declares the controller of a decoder model. It covers the address as text and as a DccAddress,
 * the user ID, and CV values as set and as programmed. It also covers reading and writing lists of
 * CVs under a progress monitor, and commands for speed, direction and function state. Reads and
 * writes declare a missing decoder on the programming track, an unsupported operation or a message
 * failure.
 */
package org.d2002.mytrain.cube.dcc.controller.decoder;

import java.util.List;

import org.d2002.factory.manager.IController;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.NoDecoderOnProgrammingTrackException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The controller of a DCC decoder
 */
public interface IDecoderController extends IController<Decoder> {

	public String getAddress();

	public void setAddress(String address, boolean checkUsage);

	public String getProgrammedAddress();

	public DccAddress getDccAddress();

	public int getUserID();

	public void setUserID(int userID);

	public int getCVValue(int cvNumber);

	public void setCVValue(int cvNumber, int cvValue);

	public int getCVProgrammedValue(int cvNumber);

	/**
	 * readCV is given the command station whose programming track it uses; writeCV takes no
	 * station.
	 */
	public void readCV(IProgressMonitor monitor, CommandStation programmingTrack, List<ConfigurationVariable> cvList)
			throws NoDecoderOnProgrammingTrackException, UnsupportedOperationException, MessageException;

	public void writeCV(boolean readback, IProgressMonitor monitor, List<ConfigurationVariable> cvList)
			throws NoDecoderOnProgrammingTrackException, UnsupportedOperationException, MessageException;

	public void dummyWriteCV(List<ConfigurationVariable> cvList);

	public void forcePerformingWriteCV(List<ConfigurationVariable> cvList);

	public void cancelWriteCV(List<ConfigurationVariable> cvList);

	/**
	 * isWriteCVRequired and isReadCVRequired test a given list, while getCVRequiringWrite and
	 * getCVRequiringRead return lists of CVs.
	 */
	public boolean isWriteCVRequired(List<ConfigurationVariable> cvList);

	public List<ConfigurationVariable> getCVRequiringWrite();

	public boolean isReadCVRequired(List<ConfigurationVariable> cvList);

	public List<ConfigurationVariable> getCVRequiringRead();

	public void setDecoderSpeedAndDirection(int speed, DccDirection direction);

	public void setFunctionState(int state, int mask);

	public void toggleFunctionState(int mask);
}
