/*
 * Builds the editor page for a decoder's configuration variables (CVs). The top part shows a
 * summary and an on/off switch that reflects, and toggles, whether the decoder is on a programming
 * command station. Read-all and write-all buttons are enabled only while it is. Those buttons
 * start background jobs that call the DecoderController found through the page binder. The lower
 * section pairs a CV table with an editor: choosing a row in the table loads that
 * ConfigurationVariable into the editor.
 */
package org.d2002.mytrain.cube.dcc.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.emf.ewidget.binder.EObjectBindedFormPage;
import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderCVEditor;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderCVTable;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderNmraVariables;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderSummary;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.job.JobSelectionListener;
import org.d2002.swt.widget.onoff.OnOffButton;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class DecoderConfigurationVariableFormPage extends EObjectBindedFormPage<Decoder>
{
	private Label lblServiceModeActivation;
	/**
	 * Kept as a field because the binder's setWValue and the selection listener both reach it
	 * after createFormContent has returned.
	 */
	private OnOffButton onOffButton;
	private EDecoderCVEditor decoderCVEditor;
	private Section sctCVEdition;
	private Composite cmpCVEdition;
	private EDecoderSummary decoderSummary;
	private EDecoderNmraVariables decoderNmraVariables;
	private Composite composite;
	private Label label;
	/**
	 * The two CV buttons are fields so that setWValue can enable or disable them whenever the
	 * programming command station changes.
	 */
	private Button btnReadAllCV;
	private Button btnWriteAllCV;
	
	public DecoderConfigurationVariableFormPage(String id, String title)
	{
		super(id, title);
	}

	public DecoderConfigurationVariableFormPage(FormEditor editor, String id, String title)
	{
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm)
	{
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("CV Variables de configuration");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// A single-column body stacks the header composite above the CV section.
		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));
		
		composite = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		// Four columns fill as follows: summary and separator take columns 1 and 2 for all four
		// rows, so every later child falls into columns 3 and 4.
		composite.setLayout(new GridLayout(4, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		managedForm.getToolkit().adapt(composite);
		
		decoderSummary = new EDecoderSummary(composite, SWT.NONE);
		// The vertical span of 4 is what reserves column 1 for the rows that hold the buttons and
		// filler labels.
		decoderSummary.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 4));
		managedForm.getToolkit().adapt(decoderSummary);
		
		label = new Label(composite, SWT.SEPARATOR | SWT.VERTICAL);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 4));
		managedForm.getToolkit().adapt(label, true, true);
		
		lblServiceModeActivation = new Label(composite, SWT.NONE);
		lblServiceModeActivation.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(lblServiceModeActivation, true, true);
		lblServiceModeActivation.setText("Activation de la programmation sur la voie de programmation");
		
		onOffButton = new OnOffButton(composite, SWT.NONE);
		GridData gd_onOffButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A fixed hint gives the custom OnOffButton a definite size.
		gd_onOffButton.heightHint = 22;
		gd_onOffButton.widthHint = 80;
		onOffButton.setLayoutData(gd_onOffButton);
		managedForm.getToolkit().adapt(onOffButton);
		
		// Mirrors the decoder's programming command station onto the widgets. A non-null station
		// means the decoder is in programming mode: the switch shows on and both CV buttons are
		// enabled. Null turns the switch off and disables both buttons.
		FeatureBinder<CommandStation> binder = new FeatureBinder<CommandStation>(this) {
			@Override
			protected void setWValue(CommandStation value) {
				System.out.println(getBinder().getModel().getName() + " on track : " + value);
				onOffButton.setSelection( value != null);
				btnReadAllCV.setEnabled(value != null);
				btnWriteAllCV.setEnabled(value != null);		
			}
		};
		// Ties the binder to DECODER__PROGRAMMING_COMMAND_STATION, so setWValue receives that
		// reference rather than a scalar value.
		binder.setEStructuralFeature(Cube_dccPackage.Literals.DECODER__PROGRAMMING_COMMAND_STATION);
		
		onOffButton.addSelectionListener(new SelectionAdapter() {
			private boolean wasOn;

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The switch's new state selects the action. On runs ACTION_ENTERPROGRAMMINGMODE
				// and off runs ACTION_EXITPROGRAMMINGMODE. The station reference itself is then
				// updated back through the binder.
				if(onOffButton.getSelection()) {
					getBinder().<DecoderController>getController(DecoderController.class).getAction(DecoderController.ACTION_ENTERPROGRAMMINGMODE).run();
				} else {
					getBinder().<DecoderController>getController(DecoderController.class).getAction(DecoderController.ACTION_EXITPROGRAMMINGMODE).run();
				}
			}
		});
		// Filler for column 3 of row 2, so that the read button lands in column 4 under the
		// switch.
		new Label(composite, SWT.NONE);
		
		btnReadAllCV = new Button(composite, SWT.NONE);
		btnReadAllCV.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(btnReadAllCV, true, true);
		btnReadAllCV.setText("Lecture des CVs");
		// JobSelectionListener runs run(monitor) as a job carrying this name when the button is
		// pressed.
		btnReadAllCV.addSelectionListener(new JobSelectionListener("Lecture de l'ensemble des variables de configuration") {
			@Override
			protected void run(IProgressMonitor monitor) throws Exception {
				try {
					// Reads the decoder's whole CV list through the controller.
					getBinder().<DecoderController>getController(DecoderController.class).readCV(monitor, null, getBinder().getModel().getCV());
				} catch (Exception e) {
					// Errors are caught here and shown in an error box, so a failed read is
					// reported to the user.
					Activator.logger.openErrorBox(e);
				}
			}
		});
		// Filler for column 3 of row 3, which keeps the write button in column 4.
		new Label(composite, SWT.NONE);
		
		btnWriteAllCV = new Button(composite, SWT.NONE);
		btnWriteAllCV.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(btnWriteAllCV, true, true);
		btnWriteAllCV.setText("Programmation des CVs");
		btnWriteAllCV.addSelectionListener(new JobSelectionListener("Ecriture de l'ensemble des variables de configuration") {
			@Override
			protected void run(IProgressMonitor monitor) throws Exception {
				try {
					// Sends the decoder's whole CV list to the controller's writeCV. Errors are
					// handled the same way as for reading.
					getBinder().<DecoderController>getController(DecoderController.class).writeCV(true, monitor, getBinder().getModel().getCV());
				} catch (Exception e) {
					Activator.logger.openErrorBox(e);
				}
			}
		});
		// Two fillers complete row 4, matching the four-row span of the summary and separator.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		sctCVEdition = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), SWT.NONE | Section.TWISTIE | Section.EXPANDED);
		sctCVEdition.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		sctCVEdition.setText("Edition des CVs");
		sctCVEdition.setExpanded(true);
		
		cmpCVEdition = new Composite(sctCVEdition, SWT.NONE);
		managedForm.getToolkit().adapt(cmpCVEdition);
		sctCVEdition.setClient(cmpCVEdition);
		// Five columns: the table spans 3 of them, and the editor and the NMRA variables take one
		// each.
		cmpCVEdition.setLayout(new GridLayout(5, false));
		
		
		EDecoderCVTable decoderCVTable = new EDecoderCVTable(cmpCVEdition, SWT.NONE);
		GridData gd_decoderCVTable = new GridData(SWT.FILL, SWT.FILL, false, true, 3, 1);
		// Fixes the table's preferred height at 280 pixels, so a long CV list scrolls inside the
		// table.
		gd_decoderCVTable.heightHint = 280;
		decoderCVTable.setLayoutData(gd_decoderCVTable);
		managedForm.getToolkit().adapt(decoderCVTable);
		
		decoderCVEditor = new EDecoderCVEditor(cmpCVEdition, SWT.NONE);
		decoderCVEditor.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		managedForm.getToolkit().adapt(decoderCVEditor);
		
		decoderNmraVariables = new EDecoderNmraVariables(cmpCVEdition, SWT.NONE);
		decoderNmraVariables.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(decoderNmraVariables);
		
		// Only the first element of the selection is used. An empty selection, or one whose first
		// element is not a ConfigurationVariable, leaves the editor unchanged.
		decoderCVTable.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				try {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					if (selection.getFirstElement() instanceof ConfigurationVariable) {
						decoderCVEditor.setCv((ConfigurationVariable) selection.getFirstElement());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
