/*
 * Wraps one Decoder model so that its configuration variables, speed, direction and function
 * outputs can be driven through command station controllers obtained from CommandStationManager.
 * Each ConfigurationVariable keeps a user value, a last known decoder value and a read flag, and
 * these three fields decide what needs reading or writing. Reads and writes go to the decoder's
 * programming command station when one is set, otherwise to the active station's main track. Speed
 * and function changes always use the active station and roll the model back if the hardware call
 * fails. Two job actions enter and leave programming mode, and an EMF adapter keeps their enabled
 * state in step with the decoder's programming command station.
 */
package org.d2002.mytrain.cube.dcc.controller.decoder;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.Strings;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationController;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.controller.util.InvalidCommandStationStatusForThisOperationException;
import org.d2002.mytrain.cube.dcc.controller.util.NoActiveCommandStationException;
import org.d2002.mytrain.cube.dcc.controller.util.NoDecoderOnProgrammingTrackException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.job.JobAction;
import org.d2002.swt.job.JobAnyWhere;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;

/**
 * Also an ActionProvider, so the programming mode actions are registered and looked up by id on
 * this same object.
 */
public class DecoderController extends ActionProvider implements IDecoderController {

  /**
   * A weak reference does not keep the decoder alive; getModel then returns null, and every method
   * here dereferences it without a check.
   */
  private WeakReference<Decoder> decoderWR;

  public DecoderController(Decoder model) {
    this.decoderWR = new WeakReference<Decoder>(model);
    // Normalises the function descriptions to F0..F28 before anything else uses them.
    createDecoderFunction();
    model.eAdapters().add(new AdapterImpl() {
      public synchronized void notifyChanged(Notification notification) {
        if (notification.getFeature().equals(Cube_dccPackage.Literals.DECODER__PROGRAMMING_COMMAND_STATION)) {
          // Update actions only if command station on which decoder is programmed changes
          updateActionsState();
        }
      }
    });
    // makeActions must run before updateActionsState, which looks the actions up by id and calls
    // setEnabled on them.
    makeActions();
    updateActionsState();
  }

  @Override
  public Decoder getModel() {
    return this.decoderWR.get();
  }

  @Override
  public String getAddress() {
    return getModel().getAddress();
  }

  @Override
  public void setAddress(String address, boolean checkUsage) {
    try {
      // The DccAddress is built only to validate the string; the object is discarded, and any
      // failure it raises lands in the catch below.
      new DccAddress(address);
      if (checkUsage) {
        List<Decoder> list = CommandStationManager.getInstance().getDecoderByAddress(address);
        // Any decoder already returned for this address rejects the change, and the message names
        // the first one found.
        if (list.size() > 0) throw new InvalidParameterException("Cette adresse déja utilisée par le decodeur " + list.get(0).getName());
      }
      getModel().setAddress(address);
    } catch (Throwable e) {
      // Every failure, including the usage check above, is rethrown as a new
      // InvalidParameterException carrying only the original's toString.
      throw new InvalidParameterException(e.toString());
    }

  }

  @Override
  public String getProgrammedAddress() {
    return getModel().getProgrammedAddress();
  }

  @Override
  public DccAddress getDccAddress() {
    // The programmed address takes precedence; the configured address is used only while nothing
    // has been programmed.
    if (getModel().getProgrammedAddress() == null)
      return new DccAddress(getModel().getAddress());
    return new DccAddress(getModel().getProgrammedAddress());
  }

  @Override
  public int getUserID() {
    return getModel().getUserID();
  }

  @Override
  public void setUserID(int userID) {
    getModel().setUserID(userID);
  }

  @Override
  public int getCVValue(int cvNumber) {
    return getCV(cvNumber).getValue();
  }

  @Override
  public void setCVValue(int cvNumber, int cvValue) {
    getCV(cvNumber).setValue(cvValue);
  }

  @Override
  public int getCVProgrammedValue(int cvNumber) {
    return getCV(cvNumber).getDecoderValue();
  }

  ConfigurationVariable getCV(int cvNumber) {
    // Precondition: the model must be a DecoderImpl, otherwise the cast throws ClassCastException.
    return ((DecoderImpl) getModel()).getCV(cvNumber);
  }

  /**
   * Keeps the argument order; a repeated number yields the same CV twice in the list.
   */
  public List<ConfigurationVariable> getCVs(int... cvNumberList) {
    List<ConfigurationVariable> cvList = new ArrayList<ConfigurationVariable>();
    for (int cvNumber : cvNumberList) {
      cvList.add(getCV(cvNumber));
    }
    return cvList;
  }

  /**
   * Read one or more configuration variables on a single programming track
   * @param monitor
   * @param programmingTrack: If null, the decoder's programming command station is used, or else the main track
   * @param cvList
   * @throws MessageException
   * @throws UnsupportedOperationException
   * @throws NoDecoderOnProgrammingTrackException
   */
  @Override
  public void readCV(IProgressMonitor monitor, CommandStation programmingTrack, List<ConfigurationVariable> cvList)
      throws NoDecoderOnProgrammingTrackException, UnsupportedOperationException, MessageException {
    // Read
    for (ConfigurationVariable cv : cvList) {
      int value = 0;
      // Reassigning the parameter means the programming station found for the first CV is reused
      // for all later CVs in the list.
      if (programmingTrack == null) programmingTrack = getModel().getProgrammingCommandStation();
      if (programmingTrack != null) {
        ICommandStationController<?> csController = CommandStationManager.getInstance().getController(programmingTrack);
        // No address is passed on the programming track, so the station reads whatever decoder
        // sits on it.
        value = csController.readCV(null, cv.getNumber(), monitor);
        // A successful read sets value and decoderValue alike and marks the CV read, so it no
        // longer counts as requiring a write.
        cv.setRead(true);
        cv.setValue(value);
        cv.setDecoderValue(value);
      } else {
        // Read cv on main track
        CommandStation commandStation = CommandStationManager.getInstance().getActiveCommandStation();
        // These checks sit outside the try, so a missing or unpowered station aborts the whole
        // loop, while read errors inside the try only skip the current CV and leave it unchanged.
        if (commandStation == null) throw new NoActiveCommandStationException();
        if (!commandStation.getStatus().equals(CommandStationStatus.POWER_ON)) throw new InvalidCommandStationStatusForThisOperationException();
        try {
          ICommandStationController<?> csController = CommandStationManager.getInstance().getController(commandStation);
          value = csController.readCV(getDccAddress(), cv.getNumber(), monitor);
          cv.setRead(true);
          cv.setValue(value);
          cv.setDecoderValue(value);
        } catch (Exception e) {
          Activator.logger.error(e);
          // Probably decoder not connected to programmed command station: simply ignore
          continue;
        }
      }
    }
  }

  /**
   * Write one or more configuration variables on a single programming track
   * Only configuration variable whose values have changed are taken into account
   * @param readback
   * @param monitor
   * @param cvList
   * @throws MessageException
   * @throws UnsupportedOperationException
   * @throws NoDecoderOnProgrammingTrackException
   */
  @Override
  public void writeCV(boolean readback, IProgressMonitor monitor, List<ConfigurationVariable> cvList)
      throws NoDecoderOnProgrammingTrackException, UnsupportedOperationException, MessageException {
    // Write
    for (ConfigurationVariable cv : cvList) {
      int readBack;
      // The write rule matches isWriteCVRequired. For example, an unread CV holding 0 is skipped,
      // while a CV with value 3 and decoderValue 5 is written.
      if (((cv.isRead() || cv.getValue() > 0) && cv.getDecoderValue() != cv.getValue())) {

        // Check for single byte CV value
        DccHelper.assertCVValue(cv.getValue());

        // The programming command station is preferred; the active station's main track is used
        // only when none is set.
        if (getModel().getProgrammingCommandStation() != null) {
          // Write CV on programming track
          ICommandStationController<?> csController = CommandStationManager.getInstance().getController(getModel().getProgrammingCommandStation());
          // The returned readback becomes decoderValue, so a write that the decoder did not store
          // exactly remains visible.
          readBack = csController.writeCV(null, cv.getNumber(), cv.getValue(), readback, monitor);
          cv.setRead(true);
          cv.setDecoderValue(readBack);
          if (cv.getValue() != readBack) {
            Activator.logger.warn("Invalid readback of CV %d via command station %s %d instead of %d", cv.getNumber(), getModel().getProgrammingCommandStation()
                .getName(), readBack, cv.getValue());
            // Copying the readback into value leaves the CV consistent, so it no longer counts as
            // requiring a write.
            cv.setValue(readBack); // adjust to correct model consistency
          }
        } else {
          // Write cv on main track
          readBack = 0;
          CommandStation commandStation = CommandStationManager.getInstance().getActiveCommandStation();
          // As in readCV, these exceptions propagate and stop the remaining CVs, unlike errors
          // inside the try.
          if (commandStation == null) throw new NoActiveCommandStationException();
          if (!commandStation.getStatus().equals(CommandStationStatus.POWER_ON)) throw new InvalidCommandStationStatusForThisOperationException();
          try {
            ICommandStationController<?> csController = CommandStationManager.getInstance().getController(commandStation);
            readBack = csController.writeCV(getDccAddress(), cv.getNumber(), cv.getValue(), readback, monitor);
            cv.setRead(true);
            cv.setDecoderValue(readBack);
            if (cv.getValue() != readBack) {
              Activator.logger.warn("Invalid readback of CV %d of @%d via command station %s %d instead of %d", cv.getNumber(), getDccAddress(),
                  csController.getModel().getName(), readBack, cv.getValue());
              cv.setValue(readBack); // adjust to correct model consistency
            }
          } catch (Exception e) {
            // On failure value and decoderValue keep their previous contents, so the CV still
            // counts as requiring a write.
            Activator.logger.error(e);
            // Probably decoder not connected to programmed command station: simply ignore
          }
        }

      }
    }

  }

  @Override
  public void dummyWriteCV(List<ConfigurationVariable> cvList) {
    for (ConfigurationVariable cv : cvList) {
      // Marks the CVs as written without touching hardware, so isWriteCVRequired then returns
      // false for them.
      cv.setDecoderValue(cv.getValue());
      cv.setRead(true);
    }
  }

  @Override
  public void forcePerformingWriteCV(List<ConfigurationVariable> cvList) {
    for (ConfigurationVariable cv : cvList) {
      // A decoderValue of -1 differs from any value other than -1, so these CVs are written on the
      // next writeCV as long as they are read or hold a positive value.
      cv.setDecoderValue(-1);
    }
  }

  @Override
  public void cancelWriteCV(List<ConfigurationVariable> cvList) {
    for (ConfigurationVariable cv : cvList) {
      // Reverts each pending value to the last known decoder value; CVs marked with -1 keep their
      // pending value.
      if (cv.getDecoderValue() != -1) cv.setValue(cv.getDecoderValue());
    }
  }

  @Override
  public boolean isWriteCVRequired(List<ConfigurationVariable> cvList) {
    for (ConfigurationVariable cv : cvList) {
      // Same test as in writeCV; the two must stay in step or the UI and the real writes will
      // disagree.
      if ((cv.isRead() || cv.getValue() > 0) && cv.getValue() != cv.getDecoderValue()) return true;
    }
    return false;
  }

  @Override
  public List<ConfigurationVariable> getCVRequiringWrite() {
    List<ConfigurationVariable> list = new ArrayList<ConfigurationVariable>();
    // Scans every CV of the model instead of a caller-given list.
    for (ConfigurationVariable cv : getModel().getCV()) {
      if ((cv.isRead() || cv.getValue() > 0) && cv.getValue() != cv.getDecoderValue()) list.add(cv);
    }
    return list;
  }

  @Override
  public boolean isReadCVRequired(List<ConfigurationVariable> cvList) {
    for (ConfigurationVariable cv : cvList) {
      // Only a CV that was never read and still holds 0 needs a read; an unread non-zero value
      // counts as user-entered and is left alone.
      if (!cv.isRead() && cv.getValue() == 0) return true;
    }
    return false;
  }

  @Override
  public List<ConfigurationVariable> getCVRequiringRead() {
    List<ConfigurationVariable> list = new ArrayList<ConfigurationVariable>();
    for (ConfigurationVariable cv : getModel().getCV()) {
      if (!cv.isRead() && cv.getValue() == 0) list.add(cv);
    }
    return list;
  }

  @Override
  public void setDecoderSpeedAndDirection(int speed, DccDirection direction) {
    // Retain previous direction if undefined
    if (direction.equals(DccDirection.UNDEFINED)) {
      // UNDEFINED keeps the model's current direction, so a caller can change speed alone.
      direction = getModel().getDirection();
    }
    System.out.println("CSMGT> setDecoderSpeedAndDirectionInternal " + getModel().getName() + " " + speed + " " + direction);
    try {
      // Use the active command station
      ICommandStationController<?> commandStationController;
      System.out.println("CSMGT> setDecoderSpeedAndDirectionInternal (get command stations)");
      // Speed always goes through the active command station, never the decoder's programming
      // station.
      commandStationController = CommandStationManager.getInstance().getActiveCommandStationController();
      if (commandStationController == null) throw new NoActiveCommandStationException();
      if (!(commandStationController.getModel().getStatus().equals(CommandStationStatus.POWER_ON)))
        throw new InvalidCommandStationStatusForThisOperationException();
      System.out.println("CSMGT> setDecoderSpeedAndDirectionInternal (set model for " + getModel().getName() + ")");
      // The previous speed and direction are saved so the catch below can restore the model.
      DccDirection oldDirection = getModel().getDirection();
      int oldSpeed = getModel().getSpeed();

      try {
        System.out.println("CSMGT> setDecoderSpeedAndDirectionInternal "
            + "(set hardware for CS " + ModelManager.getInstance().getLabelProvider().getText(commandStationController.getModel()) + ")");
        // Hardware is updated first and the model only after it succeeds; the catch restores the
        // saved values and rethrows.
        commandStationController.setSpeedAndDirection(getDccAddress(), speed, direction);
        getModel().setSpeed(speed);
        getModel().setDirection(direction);
      } catch (Exception e) {
        getModel().setSpeed(oldSpeed);
        getModel().setDirection(oldDirection);
        throw e;
      }

    } catch (Exception e) {
      // Every failure, including the missing or unpowered station checks, reaches callers as a
      // RuntimeException with the localised message as its text.
      throw new RuntimeException(Strings.unableToSetDecoderSpeedAndDirection, e);
    }
    System.out.println("CSMGT> setDecoderSpeedAndDirectionInternal " + getModel().getName() + " " + speed + " " + direction + " completed");
  }

  @Override
  public void setFunctionState(int state, int mask) {
    System.out.println("CSMGT> setFunctionState (starting) M=" + getModel().hashCode());
    FeatureBinder.alllog();
    try {
      // Use the active command station
      ICommandStationController<?> commandStationController;
      System.out.println("CSMGT> setFunctionState " + getModel().hashCode());
      commandStationController = CommandStationManager.getInstance().getActiveCommandStationController();
      if (commandStationController == null) {
        System.out.println("CSMGT> setFunctionState (No available command station) M=" + getModel().hashCode());
        throw new NoActiveCommandStationException();
      }
      if (!(commandStationController.getModel().getStatus().equals(CommandStationStatus.POWER_ON))) {
        System.out.println("CSMGT> setFunctionState (Invalid command station state) M=" + getModel().hashCode());
        throw new InvalidCommandStationStatusForThisOperationException();
      }
      // The current state is captured for both the bit merge and the rollback in the catch.
      int initialState = getModel().getFunctionState();
      try {
        int computedState = Misc.ModifyBits(initialState, state, mask);
        System.out.println("CSMGT> setFunctionState (set hardware) M=" + getModel().hashCode());
        // The controller returns the mask of bits it actually programmed, which may be narrower
        // than the requested mask.
        int programmedMask = commandStationController.setFunctionState(getDccAddress(), computedState, mask);
        System.out.println("CSMGT> setFunctionState (set model) M=" + getModel().hashCode());
        // Only bits present in both masks reach the model. For example, mask 0b0110 with
        // programmedMask 0b0010 updates bit 1 only.
        getModel().setFunctionState(Misc.ModifyBits(initialState, state, mask & programmedMask)); // Taking into account programmed mask
      } catch (Exception e) {
        System.out.println("CSMGT> setFunctionState (reset model on error: " + e.getMessage() + ") M=" + getModel().hashCode());
        getModel().setFunctionState(initialState);
        throw e;
      }

    } catch (Exception e) {
      throw new RuntimeException(Strings.unableToSetDecoderFunctionState, e);
    }
    System.out.println("CSMGT> setFunctionState (completed) M=" + getModel().hashCode());
    FeatureBinder.alllog();
  }

  @Override
  public void toggleFunctionState(int mask) {
    // XOR with the mask flips only the masked bits. For example, state 0b0101 with mask 0b0001
    // sends 0b0100 under mask 0b0001.
    setFunctionState(getModel().getFunctionState() ^ mask, mask);
  }

  /**
   * The ids are the keys used by addAction in makeActions and by getAction in updateActionsState.
   */
  public static final String ACTION_ENTERPROGRAMMINGMODE = ActionProvider.createId(DecoderController.class, "enterProgrammingMode");
  public static final String ACTION_EXITPROGRAMMINGMODE = ActionProvider.createId(DecoderController.class, "exitProgrammingMode");

  /**
   * Shared between the enter and exit actions: the station's status when programming mode was
   * entered, used on exit to restore power; null means there is nothing to restore.
   */
  private CommandStationStatus commandStationStatusAtEntry;

  protected void makeActions() {
    String text = "Entrée en mode programmation";
    Action action = new JobAction() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        ICommandStationController<?> csc = CommandStationManager.getInstance().getActiveCommandStationController();
        if (csc == null) {
          JobAnyWhere.openError(monitor, "Activation de la voie de programmation", "Aucune centrale n'est active");
          // With no active station, the error is shown, the programming station is cleared and no
          // status is recorded, so the exit action will do nothing.
          getModel().setProgrammingCommandStation(null);
          commandStationStatusAtEntry = null;

        } else
          try {
            commandStationStatusAtEntry = csc.getModel().getStatus();
            // The status is recorded before detection. A failed detection clears the programming
            // command station; a successful one leaves it untouched here.
            if (!csc.detectDecoderOnProgrammingTrack(monitor)) {
              getModel().setProgrammingCommandStation(null);
            }

          } catch (Throwable e) {
            getModel().setProgrammingCommandStation(null);
            // Any failure also clears the programming station and is rethrown wrapped in an Error.
            throw new Error(e);
          }
        return Status.OK_STATUS;
      }
    };
    action.setText(text);
    addAction(action, ACTION_ENTERPROGRAMMINGMODE);

    String exitText = "Sortie du mode programmation";
    Action exitAction = new JobAction() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        CommandStation cs = getModel().getProgrammingCommandStation();
        // The controller is looked up for the decoder's current programming command station, which
        // may be null.
        ICommandStationController csc = CommandStationManager.getInstance().getController(cs);
        // Without a controller or a recorded entry status, nothing is switched.
        if (csc != null && commandStationStatusAtEntry != null) {
          switch (commandStationStatusAtEntry) {
          // Power goes back on only if the station was POWER_ON at entry; any other recorded
          // status switches it off.
          case POWER_ON:
            csc.powerSwitch(monitor, true);
            break;
          default:
            csc.powerSwitch(monitor, false);
            break;
          }
        }
        return Status.OK_STATUS;
      }
    };
    exitAction.setText(exitText);
    addAction(exitAction, ACTION_EXITPROGRAMMINGMODE);
  }

  protected void updateActionsState() {
    // Exactly one of the two actions is enabled at a time, depending on whether a programming
    // command station is set.
    if (getModel().getProgrammingCommandStation() == null) {
      getAction(ACTION_ENTERPROGRAMMINGMODE).setEnabled(true);
      getAction(ACTION_EXITPROGRAMMINGMODE).setEnabled(false);
    } else {
      getAction(ACTION_ENTERPROGRAMMINGMODE).setEnabled(false);
      getAction(ACTION_EXITPROGRAMMINGMODE).setEnabled(true);
    }
  }

  // ********************************************************************************************************************
  // Decoder function management
  // ********************************************************************************************************************

  /**
   * Create missing DCCFunction referenced in the model
   */
  private void createDecoderFunction() {
    // Now make sure that all functions on current state decoder don't have functions not referenced above reserved functions
    DecoderFunctionDescription[] fdArray = new DecoderFunctionDescription[29];
    // Iterate over a copy since invalid entries are deleted from the model list
    for (DecoderFunctionDescription fd : new ArrayList<DecoderFunctionDescription>(getModel().getFunctionDescription())) {
      // Numbers outside 0..28 are removed from the model. With duplicate numbers, the later entry
      // replaces the earlier one in the array, and the earlier one stays in the model.
      if (!(fd.getNumber() >= 0 && fd.getNumber() < fdArray.length)) {
        // model error: Doesn't support function beyond F28
        EcoreUtil.delete(fd);
      } else {
        // Reference function description
        fdArray[fd.getNumber()] = fd;
      }
    }
    // Create missing function descriptions
    for (int i = 0; i < fdArray.length; i++) {
      // Inserting at index i stays in range because, by this point, every number below i is
      // already present in the list. For example, with F0 and F2 present, F1 goes in at index 1.
      if (fdArray[i] == null) {
        DecoderFunctionDescription fd = Cube_dccFactory.eINSTANCE.createDecoderFunctionDescription();
        fd.setNumber(i);
        // New descriptions get a default name of "F" followed by the number, such as F5.
        fd.setName("F" + i);
        fdArray[i] = fd;
        getModel().getFunctionDescription().add(i, fd);
      }
    }
  }
}
