/*
 * Fallback form page that EMFObjectEditor adds when no view factory contributed a page. It shows
 * one full-width label naming the bound model and pointing to the extension point used to register
 * contributions.
 */
package org.d2002.mytrain.core.editors;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.emf.ewidget.binder.EObjectBindedFormPage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class NoContributorFormPage extends EObjectBindedFormPage<EObject> {

    public NoContributorFormPage ( FormEditor editor, String id, String title ) {
        super ( editor, id, title );
    }


    @Override
    protected void createFormContent ( IManagedForm managedForm ) {
        FormToolkit toolkit = managedForm.getToolkit (  );
        ScrolledForm form = managedForm.getForm (  );
        Composite body = form.getBody (  );
        toolkit.decorateFormHeading ( form.getForm (  ) );
       FormToolkitHelper.paintBordersFor ( toolkit, body );
       managedForm.getForm().getBody().setLayout(new GridLayout(1, false));
       
       Label lblInformation = new Label(managedForm.getForm().getBody(), SWT.NONE);
       lblInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
       managedForm.getToolkit().adapt(lblInformation, true, true);
       // Reads the model from the binder when the content is built, so the model must be set
       // beforehand, as EMFObjectEditor.addPages does; with no model set, the toString call here
       // fails.
       lblInformation.setText("There is not contribution registered for displaying:\n"+getBinder().getModel().toString()+"\nUse org.d2002.mytrain.core.emfformpage extension point to register a contribution");
       
    }



    
}
