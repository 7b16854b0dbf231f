package org.d2002.mytrain.core.editors;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.emf.ewidget.EBrowserURL;
import org.d2002.emf.ewidget.binder.EObjectBindedFormPage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.wb.swt.SWTResourceManager;

public class URLBrowserFormPage extends EObjectBindedFormPage<EObject> {
	private EBrowserURL eBrowser;

	/**
	 * Create the form page.
	 * @param editor
	 * @param id
	 * @param title
	 */
	public URLBrowserFormPage(FormEditor editor, String id, String title) {
		// Leaves the attribute null; only the four-argument constructor sets it.
		super(editor, id, title);
	}
	
		/**
	 * @param editor
	 * @param id
	 * @param title
	 * @param attribute
	 */
	public URLBrowserFormPage(FormEditor editor, String id, String title, EAttribute attribute) {
		// Uses the super constructor that takes no editor, stores the attribute, then attaches the
		// editor through initialize.
		super( id, title);
		
		this.attribute=attribute;
		
		initialize(editor);
	}


	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor( toolkit, body );
		
		stackLayout=new StackLayout();
		managedForm.getForm().getBody().setLayout(stackLayout);
		
		stackLoading = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		managedForm.getToolkit().adapt(stackLoading);
		FormToolkitHelper.paintBordersFor( toolkit,stackLoading );
		stackLoading.setLayout(new GridLayout(1, false));
		
		Label lblLoading = new Label(stackLoading, SWT.NONE);
		lblLoading.setFont(SWTResourceManager.getFont("Segoe UI", 16, SWT.BOLD | SWT.ITALIC));
		lblLoading.setAlignment(SWT.CENTER);
		lblLoading.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblLoading, true, true);
		lblLoading.setText("Telechargemenet en cours ...");
		lblLoading.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		
		
		stackBrowser=new Composite(managedForm.getForm().getBody(), SWT.NONE);
		managedForm.getToolkit().adapt(stackBrowser);
		FormToolkitHelper.paintBordersFor( toolkit,stackBrowser );
		stackBrowser.setLayout(new GridLayout(1, false));
		
		Label lblAuthor = new Label(stackBrowser, SWT.NONE);
		lblAuthor.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblAuthor.setSize(432, 15);
		lblAuthor.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD | SWT.ITALIC));
		managedForm.getToolkit().adapt(lblAuthor, true, true);
		lblAuthor.setText("Attention le contenu ci-dessous est issue d'internet et est soumis à Copyrights");
		
		
		// The attribute is read here, when the content is built, so the constructor must have set
		// it beforehand.
		eBrowser=new EBrowserURL(stackBrowser, SWT.NONE, attribute);
		eBrowser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		eBrowser.setSize(584, 399);
		managedForm.getToolkit().adapt(eBrowser);
		
		stackNoData = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		managedForm.getToolkit().adapt(stackNoData);
		FormToolkitHelper.paintBordersFor( toolkit,stackNoData );
		stackNoData.setLayout(new GridLayout(1, false));

		Label lblNewLabel = new Label(stackNoData, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("Segoe UI", 16, SWT.BOLD | SWT.ITALIC));
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblNewLabel, true, true);
		lblNewLabel.setText("Aucune information disponible");
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		stackLayout.topControl = stackNoData;

		
		eBrowser.addProgressListener(new ProgressListener() {
			// Counter shared by the two callbacks of this listener; it is reset on each completion
			// so the next load starts again from zero.
			int progressCount=0;
			@Override
			public void changed(ProgressEvent event) {
					progressCount++;
					// The loading panel appears only from the third progress event of a load.
					// Events 1 and 2 leave the current panel, event 3 switches it and lays the
					// body out again, and the topControl check keeps later events from laying it
					// out again.
					if (progressCount>2 && !stackLayout.topControl .equals(stackLoading)) {
						stackLayout.topControl = stackLoading;
						managedForm.getForm().getBody().layout();
					}
				
			}
			
			@Override
			public void completed(ProgressEvent event) {
				progressCount=0;
				
				if (eBrowser.getUrl().equals("http:///")) {
					stackLayout.topControl = stackNoData;
				}else {
					stackLayout.topControl = stackBrowser;
				}
				managedForm.getForm().getBody().layout();
				
			}
		});
	}


	private EAttribute attribute;
	/**
	 * The three composites below are its children; only its topControl is displayed.
	 */
	private StackLayout stackLayout;
	private Composite stackBrowser;
	private Composite stackNoData;
	private Composite stackLoading;
}
