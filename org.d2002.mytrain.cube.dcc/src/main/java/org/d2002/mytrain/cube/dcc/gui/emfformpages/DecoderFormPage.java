/*
 * Builds the main form page for a multi-function decoder, arranged as two columns. The left column
 * holds the name, user ID and image, followed by an expandable Configuration section (address,
 * programmed address, video URL) and a Debug section (function state, speed, direction). The right
 * column holds a controller section containing an EDecoderHandler. Most fields are shown through
 * E-widgets, each constructed with the Cube_dccPackage feature it displays or edits. Every control
 * is passed to the toolkit's adapt so it takes on the form's look.
 */
package org.d2002.mytrain.cube.dcc.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.emf.ewidget.ECombo;
import org.d2002.emf.ewidget.ELabel;
import org.d2002.emf.ewidget.EText;
import org.d2002.emf.ewidget.ETextInteger;
import org.d2002.emf.ewidget.ETextString;
import org.d2002.emf.ewidget.binder.EObjectBindedFormPage;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.ERenderExternalResource;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.cube.dcc.Strings;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderHandler;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.util.misc.FontHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class DecoderFormPage extends EObjectBindedFormPage<Decoder>
{
	/**
	 * Declared as Label but holds an ELabel bound to DECODER__USER_ID.
	 */
	private Label lblUserID;
	private ETextString txtAddress;
	/**
	 * Declared as Text but holds an EText bound to DECODER__VIDEO.
	 */
	private Text text;
	
	public DecoderFormPage(String id, String title)
	{
		super(id, title);
	}

	public DecoderFormPage(FormEditor editor, String id, String title)
	{
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm)
	{
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Decodeur Multi-fonction");
		Composite body = form.getBody();
		FormToolkitHelper.paintBordersFor(toolkit, body);
		toolkit.decorateFormHeading(form.getForm());
		// Two body columns. The left composite grabs extra width, and the right one keeps only its
		// preferred size.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));

		Composite cmpC1 = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		// Four columns in cmpC1 give row 1 as Nom label, name text, Identification label, user ID.
		// Row 2 is the Image label plus the image spanning 3. Each section below then spans all 4.
		cmpC1.setLayout(new GridLayout(4, false));
		cmpC1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
				// The boolean arguments to adapt on later controls are FormToolkit's focus and
				// keyboard tracking flags.
				managedForm.getToolkit().adapt(cmpC1);
		
		Label lblNom = new Label(cmpC1, SWT.NONE);
		GridData gd_lblNom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNom.widthHint = 64;
		lblNom.setLayoutData(gd_lblNom);
		FontHelper.modifyFont(lblNom, SWT.BOLD);
		managedForm.getToolkit().adapt(lblNom, true, true);
		lblNom.setText("Nom: ");
		
		// The name is edited through FOLDER_ITEM__NAME rather than a Decoder-specific feature.
		ETextString eTxtName = new ETextString(cmpC1, SWT.BORDER, Cube_dccPackage.Literals.FOLDER_ITEM__NAME);
		GridData gd_eTxtName = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_eTxtName.widthHint = 128;
		eTxtName.setLayoutData(gd_eTxtName);
		managedForm.getToolkit().adapt(eTxtName, true, true);
		
		Label lblUserIDLabel = new Label(cmpC1, SWT.NONE);
		FontHelper.modifyFont(lblUserIDLabel, SWT.BOLD);
		managedForm.getToolkit().adapt(lblUserIDLabel, true, true);
		lblUserIDLabel.setText("Identification:");
		
		// The user ID is shown as a label only, so it is not editable on this page.
		lblUserID = new ELabel(cmpC1, SWT.NONE, Cube_dccPackage.Literals.DECODER__USER_ID);
		lblUserID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		FontHelper.modifyFont(lblUserID, SWT.ITALIC);
		managedForm.getToolkit().adapt(lblUserID, true, true);
		
		Label lblImage = new Label(cmpC1, SWT.NONE);
		FontHelper.modifyFont(lblImage, SWT.BOLD);
		managedForm.getToolkit().adapt(lblImage, true, true);
		lblImage.setText("Image:");
		
		// Shows the resource referenced by DECODER__IMAGE at ExternalResourceHelper.STAMP_SIZE.
		ERenderExternalResource renderExternalResource = new ERenderExternalResource(cmpC1, SWT.NONE, Cube_dccPackage.Literals.DECODER__IMAGE, "MLGTraffic", ExternalResourceHelper.STAMP_SIZE);
		// With resizing off, the image stays at its set size instead of following the cell.
		renderExternalResource.setResized(false);
		renderExternalResource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		managedForm.getToolkit().adapt(renderExternalResource);
		
		Section sctnConfiguration = managedForm.getToolkit().createSection(cmpC1, Section.TWISTIE | Section.EXPANDED);
		sctnConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 4, 1));
		sctnConfiguration.setText("Configuration");
		sctnConfiguration.setExpanded(true);
		
		Composite cmpConfiguration = new Composite(sctnConfiguration, SWT.NONE);
		managedForm.getToolkit().adapt(cmpConfiguration);
		sctnConfiguration.setClient(cmpConfiguration);
		// Row 1: Adresse label, address text, programmed-address label, programmed address. Row 2:
		// Video URL label plus the text spanning 3. Row 3: the link spanning all 4, pushed to the
		// right.
		cmpConfiguration.setLayout(new GridLayout(4, false));
		
		Label lblAddressLabel = new Label(cmpConfiguration, SWT.NONE);
		GridData gd_lblAddressLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAddressLabel.widthHint = 54;
		lblAddressLabel.setLayoutData(gd_lblAddressLabel);
		FontHelper.modifyFont(lblAddressLabel, SWT.BOLD);
		managedForm.getToolkit().adapt(lblAddressLabel, true, true);
		lblAddressLabel.setText("Adresse:");
		
		// The address is edited through an ETextString bound to DECODER__ADDRESS.
		txtAddress = new ETextString(cmpConfiguration, SWT.BORDER, Cube_dccPackage.Literals.DECODER__ADDRESS);
		txtAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(txtAddress, true, true);
		
		Label lblProgrammedAddressLabel = new Label(cmpConfiguration, SWT.NONE);
		FontHelper.modifyFont(lblProgrammedAddressLabel, SWT.BOLD);
		managedForm.getToolkit().adapt(lblProgrammedAddressLabel, true, true);
		lblProgrammedAddressLabel.setText("Adresse programm\u00e9e:");
		
		ELabel lblProgrammedaddress = new ELabel(cmpConfiguration, SWT.NONE, Cube_dccPackage.Literals.DECODER__PROGRAMMED_ADDRESS);
		lblProgrammedaddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// When the decoder has no programmed address, Strings.neverProgrammed is shown in place of
		// the null value.
		lblProgrammedaddress.setNullValue(Strings.neverProgrammed);
		FontHelper.modifyFont(lblProgrammedaddress, SWT.ITALIC);
		managedForm.getToolkit().adapt(lblProgrammedaddress, true, true);
		
		Label lblVideoUrl = new Label(cmpConfiguration, SWT.NONE);
		lblVideoUrl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblVideoUrl, true, true);
		lblVideoUrl.setText("Video URL");
		FontHelper.modifyFont(lblVideoUrl, SWT.BOLD);
		
		text = new EText(cmpConfiguration, SWT.BORDER, Cube_dccPackage.Literals.DECODER__VIDEO);
		// Spans the 3 columns after its label, so the video URL takes a full row.
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		managedForm.getToolkit().adapt(text, true, true);
		
		Link link = new Link(cmpConfiguration, SWT.NONE);
		link.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 4, 1));
		managedForm.getToolkit().adapt(link, true, true);
		link.setText("<a>Imprimer le flash code</a>");
		
		// Created with the EXPANDED style but, unlike the Configuration section, with no
		// setExpanded call.
		Section sctnDebug = managedForm.getToolkit().createSection(cmpC1, Section.TWISTIE | Section.EXPANDED);
		sctnDebug.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 4, 1));
		sctnDebug.setText("Debug");
		
		Composite cmpDebug = new Composite(sctnDebug, SWT.NONE);
		managedForm.getToolkit().adapt(cmpDebug);
		sctnDebug.setClient(cmpDebug);
		// Row 1: function label, function text and two fillers. Row 2: speed label, speed text,
		// direction label, direction combo.
		cmpDebug.setLayout(new GridLayout(4, false));
		
		Label lblFunction = new Label(cmpDebug, SWT.NONE);
		GridData gd_lblFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblFunction.widthHint = 54;
		lblFunction.setLayoutData(gd_lblFunction);
		managedForm.getToolkit().adapt(lblFunction, true, true);
		lblFunction.setText("function");
		
		ETextInteger txtFunction = new ETextInteger(cmpDebug, SWT.BORDER, Cube_dccPackage.Literals.DECODER__FUNCTION_STATE);
		// Of the widgets on this page, only the function-state field has track set on its binder.
		txtFunction.getBinder().track = true;
		txtFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(txtFunction, true, true);
		// The two empty labels complete the first four-column row, which starts speed on a new
		// row.
		new Label(cmpDebug, SWT.NONE);
		new Label(cmpDebug, SWT.NONE);
		
		Label lblSpeed = new Label(cmpDebug, SWT.NONE);
		managedForm.getToolkit().adapt(lblSpeed, true, true);
		lblSpeed.setText("speed");
		
		ETextInteger txtSpeed = new ETextInteger(cmpDebug, SWT.BORDER, Cube_dccPackage.Literals.DECODER__SPEED);
		txtSpeed.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(txtSpeed, true, true);
		
		Label lblDirection = new Label(cmpDebug, SWT.NONE);
		lblDirection.setAlignment(SWT.RIGHT);
		GridData gd_lblDirection = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblDirection.widthHint = 64;
		lblDirection.setLayoutData(gd_lblDirection);
		managedForm.getToolkit().adapt(lblDirection, true, true);
		lblDirection.setText("direction");
		
		// The direction choices are labelled by the ModelManager singleton's label provider.
		ECombo comboDirection = new ECombo(cmpDebug, SWT.NONE, Cube_dccPackage.Literals.DECODER__DIRECTION, ModelManager.getInstance().getLabelProvider());
		comboDirection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(comboDirection);
		
		Composite cmpC2 = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		cmpC2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(cmpC2);
		// cmpC2 is a single column, so the controller section stacks vertically on the right side
		// of the body.
		cmpC2.setLayout(new GridLayout(1, false));
		
		Section sctnHandler = managedForm.getToolkit().createSection(cmpC2, Section.TWISTIE | Section.EXPANDED);
				
				sctnHandler.setSize(90, 83);
				sctnHandler.setText("Controlleur");
				sctnHandler.setExpanded(true);
		
		Composite cmpHandler = new Composite(sctnHandler, SWT.NONE);
		managedForm.getToolkit().adapt(cmpHandler);
		sctnHandler.setClient(cmpHandler);
		cmpHandler.setLayout(new GridLayout(1, false));
		
		// The decoder handler is the only content of the Controlleur section.
		EDecoderHandler dccHandler = new EDecoderHandler(cmpHandler, SWT.NONE);
		dccHandler.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(dccHandler);
	}

}
