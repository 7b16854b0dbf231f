/*
 * Abstract base controller for a command station model. It holds the model weakly, builds five job
 * actions (activate, deactivate, power on, power off, detect decoder) and enables or disables them
 * according to the model's status. Subclasses supply activate and report status changes through
 * commandStationStatusChanged, which stores the status and refreshes the actions. Decoder
 * detection reads CVs from the programming track into a fresh decoder controller and ranks the
 * known decoders by user ID and address. It then opens a wizard on the UI thread and writes and
 * reads back CVs on the decoder the user picks.
 */
package org.d2002.mytrain.cube.dcc.controller.commandstation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.alarm.AlarmManager;
import org.d2002.mytrain.cube.dcc.controller.alarm.AlarmSupervisorController;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.controller.util.DccOperationNotSupportedException;
import org.d2002.mytrain.cube.dcc.controller.util.NoDecoderOnProgrammingTrackException;
import org.d2002.mytrain.cube.dcc.gui.wizard.programmingtrack.ProgrammingTrackWizard;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.action.IActionProvider;
import org.d2002.swt.job.IShellRunnableWithException;
import org.d2002.swt.job.JobAction;
import org.d2002.swt.job.JobAnyWhere;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractCommandStationController<T extends CommandStation> extends ActionProvider implements ICommandStationController<T>, IActionProvider {
	/**
	 * Weak reference, so getModel() returns null once the model is collected; the methods below
	 * dereference getModel() without a check, so the model must stay reachable elsewhere while
	 * this controller is used.
	 */
	private WeakReference<T> modelWR;

	/** controlleur de gestion des alarmes */
	private AlarmSupervisorController alarmSupervisor;

	/**
	 * Keys under which the actions are registered with addAction and fetched again with getAction
	 * in updateActionsState.
	 */
	public static final String ACTION_ACTIVATE = ActionProvider.createId(ICommandStationController.class, "activate");
	public static final String ACTION_DEACTIVATE = ActionProvider.createId(ICommandStationController.class, "deactivate");
	public static final String ACTION_POWERON = ActionProvider.createId(ICommandStationController.class, "poweron");
	public static final String ACTION_POWEROFF = ActionProvider.createId(ICommandStationController.class, "poweroff");
	public static final String ACTION_DETECTDECODER = ActionProvider.createId(ICommandStationController.class, "detectDecoder");

	public AbstractCommandStationController(T model) {
		// The field has no initializer and is private, so it is still null here and the reference
		// is always created.
		if (modelWR == null) {
			modelWR = new WeakReference<T>(model);
		}
		// A null model makes get() return null, so this line throws before any action is built.
		Assert.isTrue(modelWR.get().equals(model));

		// makeActions must run before updateActionsState, which fetches each action by id; the
		// model's status must already be set, because switching on a null enum throws.
		this.makeActions();
		this.updateActionsState();
	}

	/**
	 * activation de la centrale.
	 * @return etat de la centrale apres activation
	 */
	protected abstract CommandStationStatus activate(IProgressMonitor monitor);

	@Override
	public T getModel() {
		return modelWR.get();
	}

	@Override
	public AlarmSupervisorController getAlarmSupervisor() {
		if (alarmSupervisor == null) {
			alarmSupervisor = AlarmManager.getInstance().createAlarmSupervision(getModel());
		}
		return alarmSupervisor;
	}

	/**
	 * Called by subclasses when the station reports a new status. Example: a POWER_ON report with
	 * a decoder still on the programming track clears that decoder, then disables Activation and
	 * enables Power off.
	 */
	protected void commandStationStatusChanged(CommandStationStatus status) {
		getModel().setStatus(status);

		if ( ! status.equals(CommandStationStatus.SERVICE)
				&& getModel().getDecoderOnProgrammingTrack() != null) {
			// plus de decodeur a programmer
			getModel().setDecoderOnProgrammingTrack(null);
		}

		this.updateActionsState();
	}

	/**
	 * initialisation des actions
	 */
	protected void makeActions() {
		String text;
		JobAction action;

		{
			text = "Activation";
			// Activation goes through CommandStationManager rather than calling activate directly;
			// each action body runs with the job's monitor, returns OK and lets exceptions
			// propagate to JobAction.
			action = new JobAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					CommandStationManager.getInstance().activateCommandStation(monitor, AbstractCommandStationController.this);
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			this.addAction(action, ACTION_ACTIVATE);
		}

		{
			text = "Deactivation";
			action = new JobAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					AbstractCommandStationController.this.deactivate(monitor);
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			this.addAction(action, ACTION_DEACTIVATE);
		}

		{
			text = "Mise en tension";
			action = new JobAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					AbstractCommandStationController.this.powerSwitch(monitor, true);
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			this.addAction(action, ACTION_POWERON);
		}

		{
			text = "Mise hors tension";
			action = new JobAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					AbstractCommandStationController.this.powerSwitch(monitor, false);
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			this.addAction(action, ACTION_POWEROFF);
		}

		{
			text = "Detection du decodeur sur la voie de service";
			action = new JobAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					AbstractCommandStationController.this.detectDecoderOnProgrammingTrack(monitor);
					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			this.addAction(action, ACTION_DETECTDECODER);
		}
	}

	/**
	 * mise a jour de l'etat des actions
	 */
	protected void updateActionsState() {
		// Enable table per status: DEACTIVATED allows only Activation; OVERLOAD allows both power
		// actions but not detection; SERVICE allows everything except Activation. A status with no
		// case leaves every action as it was.
		switch (this.getModel().getStatus()) {
			case DEACTIVATED:
				this.getAction(ACTION_ACTIVATE).setEnabled(true);
				this.getAction(ACTION_DEACTIVATE).setEnabled(false);
				this.getAction(ACTION_POWERON).setEnabled(false);
				this.getAction(ACTION_POWEROFF).setEnabled(false);
				this.getAction(ACTION_DETECTDECODER).setEnabled(false);
				break;
			case POWER_OFF:
				this.getAction(ACTION_ACTIVATE).setEnabled(false);
				this.getAction(ACTION_DEACTIVATE).setEnabled(true);
				this.getAction(ACTION_POWERON).setEnabled(true);
				this.getAction(ACTION_POWEROFF).setEnabled(false);
				this.getAction(ACTION_DETECTDECODER).setEnabled(true);
				break;
			case POWER_ON:
				this.getAction(ACTION_ACTIVATE).setEnabled(false);
				this.getAction(ACTION_DEACTIVATE).setEnabled(true);
				this.getAction(ACTION_POWERON).setEnabled(false);
				this.getAction(ACTION_POWEROFF).setEnabled(true);
				this.getAction(ACTION_DETECTDECODER).setEnabled(true);
				break;
			case OVERLOAD:
				this.getAction(ACTION_ACTIVATE).setEnabled(false);
				this.getAction(ACTION_DEACTIVATE).setEnabled(true);
				this.getAction(ACTION_POWERON).setEnabled(true);
				this.getAction(ACTION_POWEROFF).setEnabled(true);
				this.getAction(ACTION_DETECTDECODER).setEnabled(false);
				break;
			case SERVICE:
				this.getAction(ACTION_ACTIVATE).setEnabled(false);
				this.getAction(ACTION_DEACTIVATE).setEnabled(true);
				this.getAction(ACTION_POWERON).setEnabled(true);
				this.getAction(ACTION_POWEROFF).setEnabled(true);
				this.getAction(ACTION_DETECTDECODER).setEnabled(true);
				break;
			case ACTIVATING:
				this.getAction(ACTION_ACTIVATE).setEnabled(false);
				this.getAction(ACTION_DEACTIVATE).setEnabled(true);
				this.getAction(ACTION_POWERON).setEnabled(false);
				this.getAction(ACTION_POWEROFF).setEnabled(false);
				this.getAction(ACTION_DETECTDECODER).setEnabled(false);
				break;
		}
	}

	/**
	 * mise en place ou suppression du decodeur en cours de modification
	 * 
	 * @param decoder nouveau decodeur ou <code>null</code> si suppression de l'ancien
	 */
	private void setDecoderOnProgrammingTrack(DecoderController decoder) {
		// Null clears the model's programming-track decoder; otherwise the controller's model is
		// stored.
		if (decoder == null) {
			this.getModel().setDecoderOnProgrammingTrack(null);
		} else {
			this.getModel().setDecoderOnProgrammingTrack(decoder.getModel());
		}
	}

	/**
	 * detection du decoder sur la voie de programmation
	 */
	@Override
	public boolean detectDecoderOnProgrammingTrack(IProgressMonitor monitor) {

		try {

			// Clears any previous decoder first, so a failed detection leaves none set.
			if (this.getModel().getDecoderOnProgrammingTrack() != null) {
				this.setDecoderOnProgrammingTrack(null);
			}
			monitor.setTaskName("Detection du decodeur sur la voie de programmation de la centrale " + ModelManager.getInstance().getLabelProvider().getText(this.getModel()));

			try {

				// A fresh Decoder model wrapped in a controller receives the values read from the
				// track; it is not added to the decoder list unless the wizard reports it as new.
				final DecoderController decoderOnPT = CommandStationManager.getInstance().getController(Cube_dccFactory.eINSTANCE.createDecoder());
				final List<Decoder> bestChoiceList = new ArrayList<Decoder>();
				final List<Decoder> preferredList = new ArrayList<Decoder>();

				// Only the relevant readable CVs are read, which fills the address and user ID
				// used below.
				int[] cvList = DccHelper.relevantReadableCVList;
				boolean test = false;
				// With test false, the CVs are read through the command station; the true branch
				// fills fixed dummy values without hardware.
				if (test) {
					Activator.logger.warn("decoder detection test mode activated");
					decoderOnPT.setAddress("2102L", false);
					decoderOnPT.setUserID(0);
					decoderOnPT.dummyWriteCV(decoderOnPT.getCVs(cvList));
				} else {
					decoderOnPT.readCV(monitor, this.getModel(), decoderOnPT.getCVs(cvList));
				}

				Activator.logger.debug(2, "@=%s", decoderOnPT.getAddress());
				Activator.logger.debug(2, "ID=%d", decoderOnPT.getUserID());

				// Matching: a non-zero user ID equal to a known decoder's puts it in both lists;
				// otherwise an address or programmed address equal to the read one puts it in
				// preferred only. An address of "3" never matches. Example: read address "42", ID
				// 7: a decoder with ID 7 is best, and one at address "42" with ID 5 is preferred.
				String address = decoderOnPT.getAddress();
				int userID = decoderOnPT.getUserID();
				Iterator<Decoder> iterator = CommandStationManager.getInstance().getDecoderList().iterator();
				while (iterator.hasNext()) {

					Decoder decoder = iterator.next();
					boolean addressMatch = !address.equals("3") && Misc.equalsNullObject(decoder.getAddress(), address);
					boolean programmedAddressMatch = !address.equals("3") && Misc.equalsNullObject(decoder.getProgrammedAddress(), address);
					boolean userIDMatch = userID != 0 && decoder.getUserID() == userID;
					System.out.println("" + decoder.getUserID() + "=" + userID + " > " + userIDMatch);
					if (userIDMatch) {
						System.out.println("" + decoder.getName() + " is best choice");
						bestChoiceList.add(decoder);
						preferredList.add(decoder);
					} else if (addressMatch || programmedAddressMatch) {
						System.out.println("" + decoder.getName() + " is preferred choice");
						preferredList.add(decoder);
					}
				}

				// A single address match is promoted to best choice when no user ID matched; with
				// two or more preferred decoders the best list stays empty.
				if (bestChoiceList.size() == 0 && preferredList.size() == 1) {
					System.out.println("add first preferred as best choice");
					bestChoiceList.add(preferredList.get(0));
				}

				// Filled in by the wizard and read after syncExec returns.
				final ProgrammingTrackWizard.ProgrammingTrackWizardResult result = new ProgrammingTrackWizard.ProgrammingTrackWizardResult();

				// syncExec runs the wizard on the UI thread and blocks this job until it closes;
				// the selected decoder, possibly null, is stored on the model from inside that
				// runnable.
				JobAnyWhere.syncExec(monitor, new IShellRunnableWithException() {
					@Override
					public void run(Shell shell) throws Exception {
						ProgrammingTrackWizard.open(decoderOnPT, bestChoiceList, preferredList, result);
						AbstractCommandStationController.this.setDecoderOnProgrammingTrack(result.getSelectedDecoder());
					}
				});

				// Cancelling returns false without writing any CV.
				if (result.isCancel()) {
					return false;
				}

				if (result.getSelectedDecoder() != null) {
					// A decoder created in the wizard is added to the database before its CVs are
					// written.
					if (result.isNewDecoder()) {
						CommandStationManager.getInstance().addDecoderToDatabase(result.getSelectedDecoder().getModel());
					}

					// Test mode only reports and fakes the writes, then returns without the
					// read-back below.
					if (test) {
						// traitement sur mode test
						for (int cvNumber : DccHelper.relevantWritableCVList) {
							if (result.getSelectedDecoder().isWriteCVRequired(result.getSelectedDecoder().getCVs(cvNumber))) {
								JobAnyWhere.openInformation(monitor, "", "dummy writing CV " + cvNumber + " with " + result.getSelectedDecoder().getCVValue(cvNumber));
								result.getSelectedDecoder().dummyWriteCV(result.getSelectedDecoder().getCVs(cvNumber));
							}
						}
						return true;
					} else if (result.isRequiresCVwrite()) {
						result.getSelectedDecoder().writeCV(true, monitor, result.getSelectedDecoder().getCVRequiringWrite());
					} else {
						result.getSelectedDecoder().writeCV(true, monitor, result.getSelectedDecoder().getCVs(DccHelper.relevantWritableCVList));
					}

					// Reads back the CVs the decoder flags as needing a read, so the model
					// reflects the decoder after writing.
					result.getSelectedDecoder().readCV(monitor, this.getModel(), result.getSelectedDecoder().getCVRequiringRead());
				}
				return true;

			} catch (NoDecoderOnProgrammingTrackException e) {
				this.getModel().setDecoderOnProgrammingTrack(null);
				JobAnyWhere.openInformation(monitor, "MyCube", e.getLocalizedMessage());
				return false;
			} catch (DccOperationNotSupportedException e) {
				this.getModel().setDecoderOnProgrammingTrack(null);
				JobAnyWhere.openInformation(monitor, "MyCube", e.getLocalizedMessage());
				return false;
			} catch (Exception e) {
				// Any other exception is wrapped in an Error; since Error is not an Exception, the
				// outer catch does not wrap it again.
				throw new Error(e);
			}
		} catch (Exception e) {
			// Catches exceptions thrown before the inner try, such as from setting the task name
			// or the label lookup.
			throw new Error(e);
		}
	}
}
