/*
 * Shows one external resource descriptor inside a form page, rendering it in an embedded SWT
 * Browser. Only the four-argument constructor stores a descriptor and attaches the page to its
 * editor; the other two leave the field unset. When the page content is built, the heading starts
 * as a placeholder and becomes the file name if the descriptor is a file descriptor. A
 * single-column grid body then gets a browser that fills it. Loading the content is left to
 * ExternalResourceHelper.displayInBrowser.
 */
package org.d2002.mytrain.core.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.ExternalResourceHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ExternalResourceDescriptorFormPage extends FormPage {

	/**
	 * Descriptor rendered by this page. It is read only in createFormContent, where a null value
	 * fails the instanceof test and keeps the placeholder heading.
	 */
	ExternalResourceDescriptor eObject;
		
	public ExternalResourceDescriptorFormPage(FormEditor editor, String id,
			String title, ExternalResourceDescriptor eObject) {
		super(id, title);
		this.eObject = eObject;
		// The field is stored before the page is attached to the editor, so it is already set by
		// the time the form content is built.
		initialize(editor);
	}

	public ExternalResourceDescriptorFormPage(String id, String title) {
		super(id, title);
	}

	public ExternalResourceDescriptorFormPage(FormEditor editor, String id,
			String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
	    final ScrolledForm form = managedForm.getForm();
	    // This placeholder stays for internet or other non-file descriptors and for null.
	    form.setText("Empty FormPage");
	    
		if (eObject instanceof FileResourceDescriptor)
		{
			form.setText(((FileResourceDescriptor)eObject).getFileName());
		}

		Composite body = form.getBody();

	    managedForm.getToolkit().decorateFormHeading(form.getForm());
	    FormToolkitHelper.paintBordersFor(managedForm.getToolkit(), body);

	    
	    // before adding widgets, a layout must be set
	    managedForm.getForm().getBody().setLayout(new GridLayout(1, false));
	    // The browser is the body's only child. With grab set on both axes, it takes all the space
	    // of the single column.
	    Browser browser = new Browser(managedForm.getForm().getBody(), SWT.NONE);
	    browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,1));
	    managedForm.getToolkit().adapt(browser);
	    FormToolkitHelper.paintBordersFor(managedForm.getToolkit(), browser);
	    
	    
	    // Content is loaded last, once the browser has been laid out and adapted to the toolkit.
	    ExternalResourceHelper.displayInBrowser(eObject, browser, false, false);
	}
	

}
