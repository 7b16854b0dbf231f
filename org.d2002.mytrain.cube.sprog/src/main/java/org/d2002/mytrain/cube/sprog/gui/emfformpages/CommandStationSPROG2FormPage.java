/*
 * Builds an Eclipse Forms page for editing and driving a SPROG command station model object, laid
 * out as dashboard, programming-track, configuration and alarm sections. Toggles and tool items
 * call named actions on the CommandStationSPROG2Controller looked up from the binder. Model
 * changes come back through two FeatureBinders: one re-syncs every dashboard control from the
 * station status, and the other shows the decoder on the programming track. The binders and
 * updateStatus use widget fields assigned in createFormContent, so that method must have run
 * before any model update reaches them.
 */
package org.d2002.mytrain.cube.sprog.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.emf.ewidget.ETextInteger;
import org.d2002.emf.ewidget.ETextString;
import org.d2002.emf.ewidget.binder.EObjectBindedFormPage;
import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.cube.dcc.controller.alarm.AlarmViewer;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderSummary;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sprog.Strings;
import org.d2002.mytrain.cube.sprog.controller.commandstation.CommandStationSPROG2Controller;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.d2002.swt.widget.onoff.OnOffButton;
import org.d2002.util.misc.FontHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Widgets that listeners or updateStatus touch after creation are kept as fields; the other
 * widgets stay local to createFormContent.
 */
public class CommandStationSPROG2FormPage extends EObjectBindedFormPage<CommandStationSPROG2> {

	/**
	 * Its selection is set both by the user and by updateStatus, so it tracks the model status
	 * rather than only the last click.
	 */
	private OnOffButton btnActivate;
	private OnOffButton btnPower;
	/**
	 * Shows the French text for the current status, written by updateStatus.
	 */
	private Label lblOperationStatus;

	/**
	 * Written by the Sprog2/Sprog3 radio buttons and read once to preselect one of them.
	 */
	private ETextInteger eTxtPort;
	private Label label;
	private Section sctnProgrammingTrack;
	private OnOffButton btnSwitchService;

	/**
	 * Its binder model is replaced whenever the decoder-on-programming-track feature changes.
	 */
	private EDecoderSummary decoderSummaryComposite;

	/**
	 * Hidden or shown by updateStatus; visible only in the DEACTIVATED and SERVICE states.
	 */
	private ToolBar toolBarDetect;

	/**
	 * Enabled only while a decoder is reported on the programming track.
	 */
	private ToolItem tlbEditDecoderOnPTrack;

	private ToolBar toolBarDecoderOnPTrack;

	/**
	 * Compared as exact text with the port field, so "2002" matches but " 2002" does not.
	 */
	private static final String SPROG2_PORT = "2002";

	private static final String SPROG3_PORT = "2003";

	/**
	 * Create the form page.
	 * 
	 * @wbp.parser.constructor
	 */
	public CommandStationSPROG2FormPage(String id, String title) {
		super(id, title);
	}

	/**
	 * Create the form page.
	 */
	public CommandStationSPROG2FormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Create contents of the form.
	 * 
	 * @param managedForm
	 */
	@Override
	protected void createFormContent(final IManagedForm managedForm) {

		// Sections are created in display order and stacked in a single-column grid, so each one
		// takes a full-width row.
		final FormToolkit toolkit = managedForm.getToolkit();

		final ScrolledForm form = managedForm.getForm();
		form.setText(Strings.commandStationSprog2);

		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());

		FormToolkitHelper.paintBordersFor(toolkit, body);
		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));

		Section sctnDashboard = managedForm.getToolkit()
				.createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		sctnDashboard.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		sctnDashboard.setText("Tableau de bord");
		sctnDashboard.setExpanded(true);

		Composite cmpDashboard = new Composite(sctnDashboard, SWT.NONE);
		sctnDashboard.setClient(cmpDashboard);
		managedForm.getToolkit().adapt(cmpDashboard);
		// Five columns give two rows: activation label, activation toggle, separator, status
		// caption, status value; then power label, power toggle, the separator's second cell,
		// alarm caption, alarm summary.
		cmpDashboard.setLayout(new GridLayout(5, false));

		Label lblNewLabel = new Label(cmpDashboard, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblNewLabel, true, true);
		lblNewLabel.setText("Mise en service de la centrale SPROG :");

		btnActivate = new OnOffButton(cmpDashboard, SWT.NONE);
		GridData btnActivateGD = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		btnActivateGD.widthHint = 80;
		btnActivateGD.heightHint = 22;
		btnActivate.setLayoutData(btnActivateGD);
		managedForm.getToolkit().adapt(btnActivate, true, true);
		// The controller is looked up on every click rather than cached, and the toggle's new
		// selection picks between the activate and deactivate actions.
		btnActivate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnActivate.getSelection()) {
					getBinder().getController(CommandStationSPROG2Controller.class).getAction(
							AbstractCommandStationController.ACTION_ACTIVATE).run();
				} else {
					getBinder().getController(CommandStationSPROG2Controller.class).getAction(
							AbstractCommandStationController.ACTION_DEACTIVATE).run();
				}
			}
		});

		label = new Label(cmpDashboard, SWT.SEPARATOR | SWT.VERTICAL);
		// A vertical span of 2 lets the separator fill column three of both dashboard rows, which
		// keeps the second row aligned.
		GridData gd_label = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 2);
		gd_label.horizontalIndent = 5;
		gd_label.widthHint = 40;
		label.setLayoutData(gd_label);
		managedForm.getToolkit().adapt(label, true, true);

		Label lblOperationStatusLabel = new Label(cmpDashboard, SWT.NONE);
		lblOperationStatusLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		managedForm.getToolkit().adapt(lblOperationStatusLabel, true, true);
		lblOperationStatusLabel.setText("Status des operations : ");

		lblOperationStatus = new Label(cmpDashboard, SWT.NONE);

		FontHelper.modifyFont(lblOperationStatus, SWT.ITALIC);

		lblOperationStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblOperationStatus, true, true);
		// Placeholder shown until the status binder first calls updateStatus.
		lblOperationStatus.setText("inconnu");

		Label lblNewLabel_1 = new Label(cmpDashboard, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblNewLabel_1, true, true);
		lblNewLabel_1.setText("Mise sous tension de la voie :");

		btnPower = new OnOffButton(cmpDashboard, SWT.NONE);
		GridData btnPowerGD = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		btnPowerGD.widthHint = 80;
		btnPowerGD.heightHint = 22;
		btnPower.setLayoutData(btnPowerGD);
		// Colours are allocated per page: dark red for off and dark green for on, both freed by
		// the dispose listener below.
		final Color uncheckedColor = new Color(btnPower.getDisplay(), 191, 0, 0);
		final Color checkedColor = new Color(btnPower.getDisplay(), 0, 127, 0);
		btnPower.setUncheckedColor(uncheckedColor);
		btnPower.setCheckedColor(checkedColor);
		// the button's colours go with it
		btnPower.addDisposeListener(e -> {
			uncheckedColor.dispose();
			checkedColor.dispose();
		});
		btnPower.setUncheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		btnPower.setCheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// Starts disabled; updateStatus enables it only in the POWER_OFF, POWER_ON, OVERLOAD and
		// SERVICE states.
		btnPower.setEnabled(false);
		// Selected runs the power-on action and cleared runs power-off; the resulting status
		// change then comes back through updateStatus.
		btnPower.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnPower.getSelection()) {
					getBinder().getController(CommandStationSPROG2Controller.class).getAction(
							AbstractCommandStationController.ACTION_POWERON).run();
				} else {
					getBinder().getController(CommandStationSPROG2Controller.class).getAction(
							AbstractCommandStationController.ACTION_POWEROFF).run();
				}
			}
		});
		managedForm.getToolkit().adapt(btnPower, true, true);

		Label lblAlarmListLabel = new Label(cmpDashboard, SWT.NONE);
		lblAlarmListLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		managedForm.getToolkit().adapt(lblAlarmListLabel, true, true);
		lblAlarmListLabel.setText("Liste des alarmes : ");

		Label lblAlarmList = new Label(cmpDashboard, SWT.NONE);
		FontHelper.modifyFont(lblAlarmList, SWT.ITALIC);
		lblAlarmList.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblAlarmList, true, true);
		// Placeholder text; the label is handed to the alarm viewer at the end of this method.
		lblAlarmList.setText("inconnue");

		sctnProgrammingTrack = managedForm.getToolkit()
				.createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		sctnProgrammingTrack.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		sctnProgrammingTrack.setText("Voie de programmation");
		sctnProgrammingTrack.setExpanded(true);
		Composite composite_1 = new Composite(sctnProgrammingTrack, SWT.NONE);
		managedForm.getToolkit().adapt(composite_1);
		sctnProgrammingTrack.setClient(composite_1);
		// Three columns: label, detect toolbar and service toggle fill the first row, then the
		// decoder group and two empty labels fill the second.
		composite_1.setLayout(new GridLayout(3, false));

		Label lblSwitchServiceLabel = new Label(composite_1, SWT.NONE);
		managedForm.getToolkit().adapt(lblSwitchServiceLabel, true, true);
		lblSwitchServiceLabel.setText("Mise en service de la voie de programmation : ");

		toolBarDetect = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBarDetect.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(toolBarDetect);

		ToolItem tltmDetect = new ToolItem(toolBarDetect, SWT.NONE);
		tltmDetect.setToolTipText("Detection de la machine sur la voie de programmation");
		tltmDetect.setImage(ResourceManager.getPluginImage("org.d2002.util", "resources/Search-icon16.png"));
		// Runs decoder detection on demand; the toolbar carrying it is visible only when
		// deactivated or in service mode.
		tltmDetect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getBinder().getController(CommandStationSPROG2Controller.class).getAction(
						AbstractCommandStationController.ACTION_DETECTDECODER).run();
			}
		});

		btnSwitchService = new OnOffButton(composite_1, SWT.NONE);
		GridData gd_btnSwitchService = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSwitchService.widthHint = 64;
		gd_btnSwitchService.heightHint = 22;
		btnSwitchService.setLayoutData(gd_btnSwitchService);
		btnSwitchService.setCheckedLabel("  I");
		btnSwitchService.setUncheckedLabel("O  ");
		managedForm.getToolkit().adapt(btnSwitchService);
		// Switching on runs the same detect-decoder action as the toolbar item, and switching off
		// runs the power-off action.
		btnSwitchService.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnSwitchService.getSelection()) {
					getBinder().getController(CommandStationSPROG2Controller.class).getAction(
							AbstractCommandStationController.ACTION_DETECTDECODER).run();
				} else {
					getBinder().getController(CommandStationSPROG2Controller.class).getAction(
							AbstractCommandStationController.ACTION_POWEROFF).run();
				}
			}
		});

		Group grpDecoderOnPTrack = new Group(composite_1, SWT.NONE);
		grpDecoderOnPTrack.setText("Machine actuellement sur la voie de programmation");
		grpDecoderOnPTrack.setLayout(new GridLayout(2, false));
		grpDecoderOnPTrack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(grpDecoderOnPTrack);

		decoderSummaryComposite = new EDecoderSummary(grpDecoderOnPTrack, SWT.NONE);
		decoderSummaryComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(decoderSummaryComposite);

		toolBarDecoderOnPTrack = new ToolBar(grpDecoderOnPTrack, SWT.FLAT | SWT.RIGHT);
		toolBarDecoderOnPTrack.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(toolBarDecoderOnPTrack);

		tlbEditDecoderOnPTrack = new ToolItem(toolBarDecoderOnPTrack, SWT.NONE);
		tlbEditDecoderOnPTrack.setToolTipText("Edition du décodeur");
		tlbEditDecoderOnPTrack.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/Edit16.PNG"));
		// Stays disabled until the decoder binder reports a non-null decoder.
		tlbEditDecoderOnPTrack.setEnabled(false);
		tlbEditDecoderOnPTrack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The decoder is read again at click time and the editor is opened only when one
				// is present, so a click with no decoder does nothing.
				if (getBinder().getModel().getDecoderOnProgrammingTrack() != null) {
					EMFObjectEditor.openEditor(getBinder().getModel().getDecoderOnProgrammingTrack());
				}
			}
		});
		// The two empty labels fill the remaining cells of the three-column grid after the decoder
		// group.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		// Section 'configuration'
		Section sctnConfiguration = managedForm.getToolkit().createSection(managedForm.getForm().getBody(),
				Section.TWISTIE | Section.TITLE_BAR);
		sctnConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		sctnConfiguration.setText("Configuration");

		Composite cmpConfiguration = new Composite(sctnConfiguration, SWT.NONE);
		sctnConfiguration.setClient(cmpConfiguration);
		managedForm.getToolkit().adapt(cmpConfiguration);
		cmpConfiguration.setLayout(new GridLayout(3, false));

		Label lblNom = new Label(cmpConfiguration, SWT.NONE);
		managedForm.getToolkit().adapt(lblNom, true, true);
		lblNom.setText("Nom: ");

		// The name comes from the shared command station feature in Cube_dccPackage, while host
		// and port use SPROG-specific features from SprogPackage.
		ETextString eTxtName = new ETextString(cmpConfiguration, SWT.BORDER, Cube_dccPackage.Literals.COMMAND_STATION__NAME);
		eTxtName.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		managedForm.getToolkit().adapt(eTxtName, true, true);

		Composite composite = new Composite(cmpConfiguration, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		// Spanning three rows puts the radio column beside the name, host and port rows:
		// Nom/name/radios, then Addresse/host, then Port/port.
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 3));
		managedForm.getToolkit().adapt(composite);

		Button btnSprog2 = new Button(composite, SWT.RADIO);
		btnSprog2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		btnSprog2.setSize(58, 16);
		managedForm.getToolkit().adapt(btnSprog2, true, true);
		btnSprog2.setText("Sprog2");
		btnSprog2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The radios keep no model value of their own; the variant is inferred only from
				// the port text.
				eTxtPort.setText(SPROG2_PORT);
			}
		});

		Button btnSprog3 = new Button(composite, SWT.RADIO);
		btnSprog3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		btnSprog3.setSize(58, 16);
		managedForm.getToolkit().adapt(btnSprog3, true, true);
		btnSprog3.setText("Sprog3");
		btnSprog3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				eTxtPort.setText(SPROG3_PORT);
			}
		});

		Label lblProperties = new Label(cmpConfiguration, SWT.NONE);
		managedForm.getToolkit().adapt(lblProperties, true, true);
		lblProperties.setText("Addresse:");

		ETextString eTxtHost = new ETextString(cmpConfiguration, SWT.BORDER, SprogPackage.Literals.COMMAND_STATION_SPROG2__HOST);
		eTxtHost.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(eTxtHost, true, true);

		Label lblPort = new Label(cmpConfiguration, SWT.NONE);
		lblPort.setText("Port:");
		managedForm.getToolkit().adapt(lblPort, true, true);

		eTxtPort = new ETextInteger(cmpConfiguration, SWT.BORDER, SprogPackage.Literals.COMMAND_STATION_SPROG2__PORT);
		GridData gd_eTxtPort = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_eTxtPort.widthHint = 150;
		eTxtPort.setLayoutData(gd_eTxtPort);
		managedForm.getToolkit().adapt(eTxtPort, true, true);

		// The check runs once against whatever text the port field holds at this point, and no
		// listener updates the radios when the port is edited later. A port such as 4000 leaves
		// neither radio selected.
		btnSprog2.setSelection(eTxtPort.getText().equals(SPROG2_PORT));
		btnSprog3.setSelection(eTxtPort.getText().equals(SPROG3_PORT));

		Section sctnGestionDesAlarmes = managedForm.getToolkit().createSection(managedForm.getForm().getBody(),
				Section.TWISTIE | Section.TITLE_BAR);
		sctnGestionDesAlarmes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		sctnGestionDesAlarmes.setText("Gestion des alarmes");

		// The viewer gets the same controller that the dashboard actions use.
		final AlarmViewer alarmViewer = new AlarmViewer(sctnGestionDesAlarmes, SWT.NONE,
				getBinder().getController(CommandStationSPROG2Controller.class));
		managedForm.getToolkit().adapt(alarmViewer);
		sctnGestionDesAlarmes.setClient(alarmViewer);
		alarmViewer.setLayout(new GridLayout(1, false));
		alarmViewer.setMaintenanceSummaryLabel(lblAlarmList);

		// Each change of the status feature calls updateStatus, which reads the status from the
		// model rather than from the value passed in.
		new FeatureBinder<CommandStationStatus>(this) {

			@Override
			protected void setWValue(CommandStationStatus value) {
				updateStatus();
			}
		}.setEStructuralFeature(Cube_dccPackage.Literals.COMMAND_STATION__STATUS);

		// A null decoder is still passed to the summary and disables the edit tool item, so
		// removing the machine clears the display.
		new FeatureBinder<Decoder>(this) {

			@Override
			protected void setWValue(Decoder value) {
				decoderSummaryComposite.getBinder().setModel(value);
				tlbEditDecoderOnPTrack.setEnabled(value != null);
			}
		}.setEStructuralFeature(Cube_dccPackage.Literals.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK);

	}

	/**
	 * Maps the model's status to the state of the dashboard and programming-track controls in one
	 * place. For example, POWER_ON selects activation, enables and selects power, disables and
	 * clears the service toggle, and hides detection.
	 */
	private void updateStatus() {
		switch (getBinder().getModel().getStatus()) {
			// Detection stays visible here even though power and service controls are disabled.
			case DEACTIVATED:
				lblOperationStatus.setText("Deactivée");
				btnActivate.setSelection(false);
				btnPower.setEnabled(false);
				btnPower.setSelection(false);
				btnSwitchService.setEnabled(false);
				btnSwitchService.setSelection(false);
				toolBarDetect.setVisible(true);
				break;
			case POWER_OFF:
				lblOperationStatus.setText("Hors tension");
				btnActivate.setSelection(true);
				btnPower.setEnabled(true);
				btnPower.setSelection(false);
				btnSwitchService.setEnabled(true);
				btnSwitchService.setSelection(false);
				toolBarDetect.setVisible(false);
				break;
			case POWER_ON:
				lblOperationStatus.setText("Sous tension");
				btnActivate.setSelection(true);
				btnPower.setEnabled(true);
				btnPower.setSelection(true);
				btnSwitchService.setEnabled(false);
				btnSwitchService.setSelection(false);
				toolBarDetect.setVisible(false);
				break;
			// An overload keeps power enabled but shown as off, so the user can switch the track
			// back on.
			case OVERLOAD:
				lblOperationStatus.setText("Court-circuit");
				btnActivate.setSelection(true);
				btnPower.setEnabled(true);
				btnPower.setSelection(false);
				btnSwitchService.setEnabled(false);
				btnSwitchService.setSelection(false);
				toolBarDetect.setVisible(false);
				break;
			// In service mode the main power toggle stays enabled but shows off, while the service
			// toggle is enabled and on.
			case SERVICE:
				lblOperationStatus.setText("Programmation");
				btnActivate.setSelection(true);
				btnPower.setEnabled(true);
				btnPower.setSelection(false);
				btnSwitchService.setEnabled(true);
				btnSwitchService.setSelection(true);
				toolBarDetect.setVisible(true);
				break;
			// While activating, only the activation toggle shows on; power and service are
			// disabled until a later status arrives.
			case ACTIVATING:
				lblOperationStatus.setText("En cours d'activation");
				btnActivate.setSelection(true);
				btnPower.setEnabled(false);
				btnPower.setSelection(false);
				btnSwitchService.setEnabled(false);
				btnSwitchService.setSelection(false);
				toolBarDetect.setVisible(false);
				break;
			// Any other status leaves every control and the status text as they were.
			default:
				break;
		}
	}
}
