/*
 * Shows one EMF object in a multi-page form editor. openEditor wraps the object in an
 * EMFObjectEditorInput and asks the active workbench page to open it with this editor's ID. init
 * then takes the object from that input, names the tab after it and registers the editor as its
 * own selection provider. addPages asks each IEMFObjectEditorViewFactory found for the object's
 * class to add pages, adds an information page when none succeeds, and always appends a Properties
 * page last. The eObject field is set in init and read by every later page-building step, so init
 * must run before addPages.
 */
package org.d2002.mytrain.core.editors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;

public class EMFObjectEditor extends FormEditor implements ISelectionProvider {
	public final static String ID = "org.d2002.mytrain.core.editors.EMFObjectEditor";
	
	/**
	 * Any failure while opening is logged and swallowed, so callers get no signal that the editor
	 * did not open.
	 */
	public static void openEditor(EObject eObject) {
		IWorkbenchPage page= Workbench.getInstance().getActiveWorkbenchWindow().getActivePage();
		EMFObjectEditorInput input=new EMFObjectEditorInput(eObject);
		
		try {
	          page.openEditor(input, EMFObjectEditor.ID);
			} catch (Exception e) {
				Activator.logger.error("Unable to open editor for EMF object "+eObject,e);
			}
		}
	
	
	private EObject eObject;
	public EObject getEObject() {
		return eObject;
	}


	/**
	 * Builds its own ExtendedPropertySheetPage inside a new FillLayout page and feeds it the
	 * edited object, with this editor as the part. That page is held only in a local variable and
	 * is not the one in the propertySheetPage field, which is the only page dispose and doSave act
	 * on.
	 */
	void createPageProperty() {
		// Property management
		Composite composite=new Composite(getContainer(), SWT.NONE);
		FillLayout layout=new FillLayout();
		composite.setLayout(layout);
		int index = addPage(composite);
		ExtendedPropertySheetPage  propertySheetPage = ModelManager.getInstance().createPropertySheetPage();
		propertySheetPage.createControl(composite);
		
		propertySheetPage.selectionChanged(this, new StructuredSelection(eObject));
		
		setPageText(index, "Properties");
	}
	
	
	
	protected PropertySheetPage propertySheetPage;
	/**
	 * @return the propertySheetPage
	 */
	public IPropertySheetPage getPropertySheetPage() {
		// Created on first request, for example from getAdapter below; later calls return the same
		// instance.
		if (propertySheetPage==null) {
			propertySheetPage=ModelManager.getInstance().createPropertySheetPage();
		}
		return propertySheetPage;
	}
	
	@Override
	public void dispose() {
		// The field stays null when nothing ever asked for the page, so it is only disposed when
		// it exists.
		if (propertySheetPage!=null)
			propertySheetPage.dispose();
		super.dispose();
	}
	
	
	/**
	 * Refreshes the property sheet page, if one has been created.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		if (propertySheetPage!=null)
			propertySheetPage.refresh();
	}

	

	/**
	 * Only shows an information message.
	 */
	@Override
	public void doSaveAs() {
		showMessage("DoSaveAs");
	}

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		// The type check comes first, so a foreign input fails with PartInitException before any
		// state is set. The object is read before super.init so the title, image and selection
		// steps below can use it.
		if (!(editorInput instanceof EMFObjectEditorInput))
			throw new PartInitException("Invalid Input: Must be EMFObjectEditorInput");
		
		// Getting the EObject
		eObject=((EMFObjectEditorInput)editorInput).getEObject();
		
		super.init(site, editorInput);
		
		setPartName(ModelManager.getInstance().getLabelProvider().getText(this.eObject));
		setTitleImage(ModelManager.getInstance().getLabelProvider().getImage(this.eObject));
		
		// Registering this editor as the site's selection provider and then publishing the object
		// makes the workbench see the edited object as this part's selection.
		site.setSelectionProvider(this);
		setSelection(new StructuredSelection(eObject));
	}

	/*
	 * (non-Javadoc) Method declared on IEditorPart
	 */
	@Override
	public boolean isSaveAsAllowed() {
		return true;
	}

	@Override
	protected void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);
	}

	private void showMessage(String message) {
		MessageDialog.openInformation(getSite().getShell(),
				getPartName(), message);
	}

	/**
	 * Returns an object that is associated with this editor and is described by the specified adapter
     * @param key the adapter key
     * @return the adapter value for the specified key
     */
	@SuppressWarnings("unchecked")
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
		// Answering IPropertySheetPage with the lazily created page lets the Properties view show
		// this editor's object; every other key goes to FormEditor.
		if (key.equals(IPropertySheetPage.class))
			return getPropertySheetPage();
		
		return super.getAdapter(key);
	}
	
	
	
	/**
	 * Selection provider implementation
	 */
	protected Collection<ISelectionChangedListener> selectionChangedListeners = new ArrayList<ISelectionChangedListener>();
	/**
	 * Starts empty and holds whatever setSelection last stored; init replaces it with the edited
	 * object.
	 */
	protected ISelection editorSelection = StructuredSelection.EMPTY;

	/**
	 * Does not performs any filtering.
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// Listeners sit in an ArrayList, so adding the same listener twice makes it notified
		// twice, and remove drops only one occurrence.
		selectionChangedListeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	public ISelection getSelection() {
		return editorSelection;
	}

	/**
	 * Calls selection changed on each listener, wrapping this editor around the given selection.
	 */
	public void setSelection(ISelection selection) {
		editorSelection = selection;
		// Each listener gets its own event whose source is this editor. The list is iterated
		// directly, so listeners must not add or remove listeners from inside the callback.
		for (ISelectionChangedListener listener : selectionChangedListeners) {
			listener.selectionChanged(new SelectionChangedEvent(this, selection));
		}
	}


	protected void addPages() {
		try {
			// Without any contribution, a default information page is shown
			int contributionCount= contributeToEMFObjectEditor(eObject);
			if (contributionCount==0) {
				NoContributorFormPage frm = new NoContributorFormPage(this, "NoContributorFormPage", "Informations");
				// The model is set on the binder before addPage because the page reads it when its
				// form content is built.
				frm.getBinder().setModel(eObject);
				addPage(frm);
			}
			
			createPageProperty();
		} catch (Exception e) {
			// Checked exceptions are wrapped so they can leave addPages, whose signature declares
			// none.
			throw new RuntimeException(e);
		}
	}
	
	
	
	

	/**
	 * Contribute to the EMFObjectEditor
	 * 
	 * @param model
	 * @return the number of successful contributions
	 */
	private int contributeToEMFObjectEditor(final EObject model) {
		
		int contributionCount=0;
		
		//Find a factory with exact class
		List<IEMFObjectEditorViewFactory> controllerFactoryList= FactoryManager.getInstance().getFactories(IEMFObjectEditorViewFactory.class, model.getClass(), true);
		if (controllerFactoryList.size()==0) {
			//Find a factory by parent class
			controllerFactoryList= FactoryManager.getInstance().getFactories(IEMFObjectEditorViewFactory.class, model.getClass(), false);
		}
		
		
		for (IEMFObjectEditorViewFactory factory : controllerFactoryList) {
			try {
				Activator.logger.debug(0, "FactoryManager>> Contribute to view for "+model);
				factory.contributeToEMFObjectEditor(model,this);
				contributionCount++;
			} catch (Throwable e) {
				Activator.logger.error("Unable to contribute to view for model"+model,e);
			}
		}
		
		return contributionCount;
	}

}
