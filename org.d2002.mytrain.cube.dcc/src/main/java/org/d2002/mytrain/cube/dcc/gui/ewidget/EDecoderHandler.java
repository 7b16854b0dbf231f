package org.d2002.mytrain.cube.dcc.gui.ewidget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.d2002.emf.ewidget.ELabel;
import org.d2002.emf.ewidget.binder.EObjectBindedComposite;
import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage.Literals;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionBehavior;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.d2002.swt.job.JobAnyWhere;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;

/**
 * The throttle of a decoder: speed, direction and functions, sent through its controller
 */
public class EDecoderHandler extends EObjectBindedComposite<Decoder> {

	private final Scale sclSpeed;
	private final Button btnNormal;
	private final Button btnReverse;
	private final Group grpFunctions;
	/** the toggle buttons of the functions, each with the mask of its function as data */
	private final List<Button> toggleButtons = new ArrayList<Button>();
	private final FeatureBinder<Integer> speedBinder;
	private final FeatureBinder<DccDirection> directionBinder;
	private final FeatureBinder<Integer> functionBinder;
	/** the job of the last command: the next one waits for it, so that the commands reach the command station in order */
	private Job lastJob;

	public EDecoderHandler(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(3, false));
		new Label(this, SWT.NONE).setText("Vitesse :");
		new ELabel(this, SWT.NONE, Literals.DECODER__SPEED).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		sclSpeed = new Scale(this, SWT.HORIZONTAL);
		sclSpeed.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		// Speed steps 0 to 28; the page increment moves four steps.
		sclSpeed.setMaximum(28);
		sclSpeed.setPageIncrement(4);
		new Label(this, SWT.NONE).setText("Direction :");
		btnNormal = new Button(this, SWT.RADIO);
		btnNormal.setText("Avant");
		// Selection fires on both the radio left and the one chosen: only the chosen one sends.
		btnNormal.addListener(SWT.Selection, e -> {
			if (btnNormal.getSelection()) sendSpeedAndDirection(DccDirection.NORMAL);
		});
		btnReverse = new Button(this, SWT.RADIO);
		btnReverse.setText("Arrière");
		btnReverse.addListener(SWT.Selection, e -> {
			if (btnReverse.getSelection()) sendSpeedAndDirection(DccDirection.REVERSE);
		});
		// forward until a direction is chosen
		sclSpeed.addListener(SWT.Selection, e -> sendSpeedAndDirection(btnReverse.getSelection() ? DccDirection.REVERSE : DccDirection.NORMAL));
		grpFunctions = new Group(this, SWT.NONE);
		grpFunctions.setText("Fonctions");
		grpFunctions.setLayout(new GridLayout(4, true));
		grpFunctions.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		speedBinder = new FeatureBinder<Integer>(this) {
			@Override
			protected void setWValue(Integer value) {
				sclSpeed.setSelection(value);
			}
		};
		speedBinder.setEStructuralFeature(Literals.DECODER__SPEED);
		directionBinder = new FeatureBinder<DccDirection>(this) {
			@Override
			protected void setWValue(DccDirection value) {
				btnNormal.setSelection(value == DccDirection.NORMAL);
				btnReverse.setSelection(value == DccDirection.REVERSE);
			}
		};
		directionBinder.setEStructuralFeature(Literals.DECODER__DIRECTION);
		functionBinder = new FeatureBinder<Integer>(this) {
			@Override
			protected void setWValue(Integer value) {
				// Only toggle buttons follow the model: push buttons hold no state.
				for (Button button : toggleButtons) {
					button.setSelection((value & (Integer) button.getData()) != 0);
				}
			}
		};
		functionBinder.setEStructuralFeature(Literals.DECODER__FUNCTION_STATE);
	}

	/**
	 * Makes a button per function of the decoder
	 */
	@Override
	protected void notifyChangeOfModel() {
		// The buttons are rebuilt on each model change; the old ones are disposed first.
		for (Control control : grpFunctions.getChildren()) {
			control.dispose();
		}
		toggleButtons.clear();
		Decoder decoder = getBinder().getModel();
		// Disabled while there is no decoder.
		setEnabled(decoder != null);
		if (decoder != null) {
			// the controller completes the decoder's function descriptions
			getBinder().getController(DecoderController.class);
			for (DecoderFunctionDescription description : decoder.getFunctionDescription()) {
				addFunctionButton(description);
			}
		}
		// the page may have been laid out before: its layouts are redone from here up
		getShell().layout(new Control[] { grpFunctions }, SWT.ALL | SWT.CHANGED);
	}

	private void addFunctionButton(DecoderFunctionDescription description) {
		// The bit of the function, e.g. function 3 gives 8; Java shifts by the number modulo 32,
		// so 32 would share function 0's bit.
		final int mask = 1 << description.getNumber();
		Button button;
		if (description.getBehavior() == DccFunctionBehavior.PUSH) {
			// on while pressed
			button = new Button(grpFunctions, SWT.PUSH);
			button.addListener(SWT.MouseDown, e -> send("Activation de " + description.getName(), c -> c.setFunctionState(mask, mask)));
			button.addListener(SWT.MouseUp, e -> send("Désactivation de " + description.getName(), c -> c.setFunctionState(0, mask)));
		} else {
			button = new Button(grpFunctions, SWT.TOGGLE);
			// The mask is read back by functionBinder to set the button's state.
			button.setData(mask);
			button.addListener(SWT.Selection, e -> send("Bascule de " + description.getName(), c -> c.toggleFunctionState(mask)));
			toggleButtons.add(button);
		}
		button.setText(description.getName());
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	private void sendSpeedAndDirection(DccDirection direction) {
		// Read on the UI thread, before the job runs.
		int speed = sclSpeed.getSelection();
		send("Vitesse et direction", c -> c.setDecoderSpeedAndDirection(speed, direction));
	}

	/**
	 * Runs the command as a job, as it waits on the command station; when it fails the widgets show the model's state again
	 */
	private void send(String name, Consumer<DecoderController> command) {
		// Taken on the UI thread when the command is sent, not when it runs.
		DecoderController controller = getBinder().getController(DecoderController.class);
		// Held in an array so the job can clear it; captured before lastJob is replaced.
		Job[] previous = { lastJob };
		lastJob = JobAnyWhere.runAsJob(name, monitor -> {
			if (previous[0] != null) {
				previous[0].join();
				// a done job holds its command: the widget keeps no chain of all the commands sent
				previous[0] = null;
			}
			try {
				command.accept(controller);
			} catch (RuntimeException e) {
				// On failure the widgets show the model's values again; rethrown so that the job
				// reports the error.
				speedBinder.notifyChanged();
				directionBinder.notifyChanged();
				functionBinder.notifyChanged();
				throw e;
			}
			return Status.OK_STATUS;
		});
	}
}
