/*
 * Shows a decoder read-only. On the left, a browser spans the four rows and shows the decoder's
 * image. Beside it are the name in bold and three labelled values, each an ELabel bound to its
 * attribute. The image is bound through an anonymous FeatureBinder, which redraws the browser each
 * time it receives the image value. notifyChangeOfModel drops any model that is not a Decoder and
 * hides the whole composite while no model is set.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.emf.ewidget.ELabel;
import org.d2002.emf.ewidget.binder.EObjectBindedComposite;
import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.ObjectBinder;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.cube.dcc.Strings;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage.Literals;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.util.misc.FontHelper;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A read-only summary of a decoder: name, image, addresses and identification
 */
public class EDecoderSummary extends EObjectBindedComposite<Decoder> {

	public EDecoderSummary(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(3, false));
		final Browser browser = new Browser(this, SWT.NONE);
		// The browser takes one column and four rows: the name row plus the three labelled rows.
		GridData gdBrowser = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 4);
		gdBrowser.widthHint = ExternalResourceHelper.STAMP_SIZE.width;
		gdBrowser.heightHint = ExternalResourceHelper.STAMP_SIZE.height;
		browser.setLayoutData(gdBrowser);
		ELabel lblName = addValue(Literals.FOLDER_ITEM__NAME);
		((GridData) lblName.getLayoutData()).horizontalSpan = 2;
		FontHelper.modifyFont(lblName, SWT.BOLD);
		new Label(this, SWT.NONE).setText("Adresse :");
		addValue(Literals.DECODER__ADDRESS);
		new Label(this, SWT.NONE).setText("Adresse programmée :");
		// A null programmed address is given the text Strings.neverProgrammed through
		// setNullValue.
		addValue(Literals.DECODER__PROGRAMMED_ADDRESS).setNullValue(Strings.neverProgrammed);
		new Label(this, SWT.NONE).setText("Identification :");
		addValue(Literals.DECODER__USER_ID);
		// Each time this binder sets its widget value, it redraws the browser from the image
		// descriptor.
		new FeatureBinder<ExternalResourceDescriptor>(this) {
			@Override
			protected void setWValue(ExternalResourceDescriptor value) {
				ExternalResourceHelper.displayInBrowser(value, browser, true, true);
			}
		}.setEStructuralFeature(Literals.DECODER__IMAGE);
	}

	/**
	 * @return a label of the attribute, wide enough for the values that come after the layout
	 */
	private ELabel addValue(EAttribute attribute) {
		ELabel label = new ELabel(this, SWT.NONE, attribute);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = 120;
		label.setLayoutData(gridData);
		return label;
	}

	@Override
	protected void notifyChangeOfModel() {
		// on a command station's page the summary first receives the station: it shows no decoder until it is given one
		EObject model = ((ObjectBinder<?>) getBinder()).getModel();
		// A model of another type, such as a command station, is replaced by null. The visibility
		// check below then hides the summary.
		if (model != null && !(model instanceof Decoder)) {
			getBinder().setModel(null);
		}
		// The summary is visible only while it has a decoder.
		setVisible(getBinder().getModel() != null);
	}
}
