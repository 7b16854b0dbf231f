/*
 * A one-page wizard that tells the application what to do with a decoder found on the programming
 * track. Open builds the wizard from the detected decoder's controller, the candidate lists and a
 * result object, then shows it in a dialog. The constructor orders the candidates. addPages builds
 * radio buttons, a name field, a combo of candidates and a CV checkbox. performFinish reads those
 * widgets and hands them to choose, which fills the result. Only choose clears the result's cancel
 * flag, so closing the dialog any other way leaves it true.
 */
package org.d2002.mytrain.cube.dcc.gui.wizard.programmingtrack;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * The decoder detected on the programming track: the user adopts it as a new
 * decoder, or says which decoder of the database it is.
 */
public class ProgrammingTrackWizard extends Wizard {

	/**
	 * Holds what the user chose. Choose fills it, and the caller reads it after the dialog closes.
	 */
	public static class ProgrammingTrackWizardResult {

		private DecoderController selectedDecoder;

		/**
		 * This stays true until choose runs, so a dialog closed without finishing reports a
		 * cancel.
		 */
		private boolean cancel = true;

		private boolean newDecoder;

		private boolean requiresCVwrite;

		public DecoderController getSelectedDecoder() {
			return selectedDecoder;
		}

		public void setSelectedDecoder(DecoderController selectedDecoder) {
			this.selectedDecoder = selectedDecoder;
		}

		public boolean isCancel() {
			return cancel;
		}

		public void setCancel(boolean cancel) {
			this.cancel = cancel;
		}

		public boolean isNewDecoder() {
			return newDecoder;
		}

		public void setNewDecoder(boolean newDecoder) {
			this.newDecoder = newDecoder;
		}

		public boolean isRequiresCVwrite() {
			return requiresCVwrite;
		}

		public void setRequiresCVwrite(boolean requiresCVwrite) {
			this.requiresCVwrite = requiresCVwrite;
		}
	}

	/**
	 * Opens the wizard in the current UI thread; the result tells the user's choice
	 */
	public static void open(DecoderController detected, List<Decoder> bestChoice, List<Decoder> preferred, ProgrammingTrackWizardResult result) {
		// Display.getCurrent() is null off a UI thread, so this must be called on the UI thread.
		new WizardDialog(Display.getCurrent().getActiveShell(), new ProgrammingTrackWizard(detected, bestChoice, preferred, result)).open();
	}

	/**
	 * Fills the result with the decoder the user has chosen, or with the
	 * detected one when it is new; a chosen decoder takes the CVs read on the
	 * track as what its decoder holds.
	 */
	public static void choose(DecoderController detected, Decoder chosen, boolean requiresCVwrite, ProgrammingTrackWizardResult result) {
		// Any call to choose marks the result as not cancelled.
		result.setCancel(false);
		result.setNewDecoder(chosen == null);
		result.setRequiresCVwrite(requiresCVwrite);
		// For a new decoder, the detected controller itself becomes the selected one, and no CVs
		// are copied.
		if (chosen == null) {
			result.setSelectedDecoder(detected);
			return;
		}
		DecoderController selected = CommandStationManager.getInstance().getController(chosen);
		// Only CVs flagged as read are copied. The first CV that getCVs returns for the same
		// number takes the value read from the track and is flagged read.
		for (ConfigurationVariable read : detected.getModel().getCV()) {
			if (read.isRead()) {
				ConfigurationVariable cv = selected.getCVs(read.getNumber()).get(0);
				cv.setDecoderValue(read.getDecoderValue());
				cv.setRead(true);
			}
		}
		result.setSelectedDecoder(selected);
	}

	private final DecoderController detected;

	/**
	 * The candidates, in the same order as the combo items, so a combo index is also an index into
	 * this list.
	 */
	private final List<Decoder> decoders;

	/** the detected decoder looks like one of the database */
	private final boolean known;

	private final ProgrammingTrackWizardResult result;

	/**
	 * The page widgets are created in createControl and read by performFinish.
	 */
	private Button btnNew;

	private Text txtName;

	private Combo cmbDecoder;

	private Button btnWriteCV;

	ProgrammingTrackWizard(DecoderController detected, List<Decoder> bestChoice, List<Decoder> preferred, ProgrammingTrackWizardResult result) {
		this.detected = detected;
		this.result = result;
		// the best choices first, then the preferred ones, then the others
		Set<Decoder> ordered = new LinkedHashSet<Decoder>(bestChoice);
		// A LinkedHashSet keeps the first position of a duplicate. For example, bestChoice [A],
		// preferred [B, A] and the full list [C, A, B] give [A, B, C].
		ordered.addAll(preferred);
		ordered.addAll(CommandStationManager.getInstance().getDecoderList());
		decoders = new ArrayList<Decoder>(ordered);
		// When known is true, decoders holds at least the entries of these lists, so it is never
		// empty.
		known = !bestChoice.isEmpty() || !preferred.isEmpty();
		setWindowTitle("Voie de programmation");
	}

	@Override
	public void addPages() {
		addPage(new WizardPage("decoder", "Décodeur détecté sur la voie de programmation", null) {
			public void createControl(Composite parent) {
				Composite composite = new Composite(parent, SWT.NONE);
				composite.setLayout(new GridLayout(2, false));
				// Shows the detected decoder's address and identifier. The empty label after it
				// fills the second column, so the next radio button starts a new row.
				new Label(composite, SWT.NONE).setText("Adresse : " + detected.getAddress() + ", identifiant : " + detected.getUserID());
				new Label(composite, SWT.NONE);
				btnNew = new Button(composite, SWT.RADIO);
				btnNew.setText("Nouveau décodeur, nommé");
				txtName = new Text(composite, SWT.BORDER);
				txtName.setText("Décodeur " + detected.getAddress());
				txtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				Button btnExisting = new Button(composite, SWT.RADIO);
				btnExisting.setText("Décodeur de la base");
				cmbDecoder = new Combo(composite, SWT.READ_ONLY);
				cmbDecoder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				// Items are added in decoders' order, which keeps the combo index aligned with the
				// list.
				for (Decoder decoder : decoders) {
					cmbDecoder.add(ModelManager.getInstance().getLabelProvider().getText(decoder));
				}
				btnWriteCV = new Button(composite, SWT.CHECK);
				btnWriteCV.setText("Programmer dans le décodeur toutes les CVs modifiées dans la base");
				btnWriteCV.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				// The name field is enabled only for a new decoder. The combo and the CV checkbox
				// are enabled only for a decoder of the database.
				Listener update = new Listener() {
					public void handleEvent(Event event) {
						txtName.setEnabled(btnNew.getSelection());
						cmbDecoder.setEnabled(!btnNew.getSelection());
						btnWriteCV.setEnabled(!btnNew.getSelection());
					}
				};
				btnNew.addListener(SWT.Selection, update);
				btnExisting.addListener(SWT.Selection, update);
				// The default choice is a decoder of the database when a candidate was suggested,
				// otherwise a new decoder.
				btnNew.setSelection(!known);
				btnExisting.setSelection(known);
				// With no decoders at all, known is false, so the disabled button is never the
				// selected one.
				btnExisting.setEnabled(!decoders.isEmpty());
				if (!decoders.isEmpty()) {
					// The first candidate is selected, so getSelectionIndex is not -1 when
					// performFinish uses it.
					cmbDecoder.select(0);
				}
				// Called once with a null event to set the initial enabled states; the listener
				// never reads the event.
				update.handleEvent(null);
				setControl(composite);
			}
		});
	}

	@Override
	public boolean performFinish() {
		// The typed name is written into the detected decoder's model before it becomes the
		// result.
		if (btnNew.getSelection()) {
			detected.getModel().setName(txtName.getText());
			choose(detected, null, false, result);
		} else {
			// The combo index maps straight into decoders. For a decoder of the database, the
			// checkbox's state is passed on as requiresCVwrite.
			choose(detected, decoders.get(cmbDecoder.getSelectionIndex()), btnWriteCV.getSelection(), result);
		}
		return true;
	}
}
