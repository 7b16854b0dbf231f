/*
 * A modal dialog for picking one external resource from a category. A virtual tree of categories
 * and descriptors sits on the left, with a search box that feeds a pattern filter; a browser on
 * the right shows either the chosen resource or a grid of image thumbnails for the current
 * category. Tree selections, thumbnail clicks caught in the browser and, under RAP, requests to a
 * per-dialog service handler all go through setCurrent. setCurrent is the one place that updates
 * currentDescriptor, currentCategory, the OK button and the browser. show() fills category and
 * currentDescriptor before open() builds the widgets, and reads currentDescriptor back once OK is
 * pressed.
 */
package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.io.OutputStream;
import java.util.UUID;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.crossplatform.org.eclipse.rwt.service.AbstractServiceHandler;
import org.d2002.emf.AdapterFactoryLazyContentProvider;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.swt.thread.NoGUIThreadContext;
import org.d2002.swt.thread.ThreadHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

public class ExternalResourceSelectorDialog extends Dialog 
{
	/// Toolkit used to create the RCP form widget.
	private FormToolkit toolkit;
	
	/// The category to select a resource from.
	private String category;
	
	/// The browser used to display the results to the user
	private Browser browser;
	
	/// The current descriptor that can be selected
	private ExternalResourceDescriptor currentDescriptor;
	
	/// The current category to eventually display.
	private ExternalResourceCategory currentCategory;
	
	/// A referecne to the ok button so that we can disable it.
	private Button buttonOK;
	
	/// The tree viewer for the selection
	private TreeViewer treeViewer;
	
	/// The service handler
	private SelectorDialogServiceHandler service;
	
	/// The search text box.
	private Text patternText;
	
	/// Used to keep track of the current gui thread.
	private NoGUIThreadContext ctx;
	
	/// Keeps the browser listening for what the service's requests change in the dialog.
	private ServerPushSession pushSession;
	
	/**
	 * Static helper to show the dialog. Returns null if the dialog was canceled.
	 * 
	 * @param parentShell The shell to use as parent.
	 * @param category The category to into which we want to select a resource/
	 * @param erd The currently selected resource
	 * @return The selected resource
	 */
	public static ExternalResourceDescriptor show(Shell parentShell, String category, ExternalResourceDescriptor erd)
	{
		// The fields are set before open() because createDialogArea reads category and
		// createContents reads currentDescriptor while the dialog is being built.
		ExternalResourceSelectorDialog dlg = new ExternalResourceSelectorDialog(parentShell);
		dlg.category = category;
		dlg.currentDescriptor = erd;
		
		ExternalResourceDescriptor result = null;		
		// Cancel or closing the shell gives null; after OK the result is the descriptor last made
		// current, since the OK button is only enabled while one is current.
		if(dlg.open() == OK)
			result = dlg.currentDescriptor;
		
		return result;
	}
	
	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ExternalResourceSelectorDialog(Shell parentShell) 
	{
		super(parentShell);
	}
	
	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	@Override
	protected Control createContents(Composite parent) 
	{
		// The super call runs createDialogArea and createButtonsForButtonBar, so browser and
		// buttonOK exist before the code below uses them.
		Control control = super.createContents(parent);
		// The widget thread context is kept so setCurrent can move browser and button updates onto
		// the GUI thread when it is called from a service request.
		this.ctx = ThreadHelper.getWidgetContext(control);
		UUID.randomUUID();
		
		// Under RAP, thumbnail links point at this dialog's own service handler; the push session
		// lets UI changes made while serving those requests reach the client without waiting for
		// user input.
		if(CrossPlatformHelper.isRAP())
		{
			service = new SelectorDialogServiceHandler();
			service.register();
			pushSession = new ServerPushSession();
			pushSession.start();
		}
		
		// With a starting descriptor, its parent category grid is shown with that descriptor
		// highlighted; displayCategoryInBrowser is called directly, not through setCurrent, so OK
		// stays disabled until the user picks something.
		if(currentDescriptor != null)
		{
			currentCategory = currentDescriptor.getParent();
			displayCategoryInBrowser(currentCategory, browser, currentDescriptor);		
		}
		
		// Uses the same RAP check as the registration above, so service and pushSession are
		// non-null whenever they are released here.
		this.getShell().addDisposeListener(new DisposeListener ()
		{
			public void widgetDisposed(DisposeEvent event)
			{
				if(CrossPlatformHelper.isRAP())
				{
					service.unregister();
					pushSession.stop();
				}
			}
		});
		
		return control;
	}
	
	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) 
	{
		toolkit = FormToolkitHelper.getFormToolkit(parent);
		
		Composite container = (Composite) super.createDialogArea(parent);
		toolkit.adapt(container, true, true);
		container.setLayout(new GridLayout(1, false));
			
		// The category named by the category field is the tree's first input and initial
		// selection, and the target of the undo tool item.
		EObject rootInput = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceCategory(category); 
			
		Composite cpSearch = toolkit.createComposite(container, SWT.NONE);
		cpSearch.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Three columns: the bold label, the search text that takes the spare width, and the tool
		// bar.
		cpSearch.setLayout(new GridLayout(3, false));
		
		Label lblNewLabel = new Label(cpSearch, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setBounds(0, 0, 55, 15);
		toolkit.adapt(lblNewLabel, true, true);
		lblNewLabel.setText("Recherche");
		
		patternText = new Text(cpSearch, SWT.BORDER);
		patternText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(patternText, true, true);
		patternText.setEnabled(false);
		
		ToolBar toolBar = new ToolBar(cpSearch, SWT.NONE);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(toolBar, true, true);
		
		ToolItem tltmAllItems = new ToolItem(toolBar, SWT.NONE);
		tltmAllItems.setToolTipText("Afficher tous les \u00e9l\u00e9ments");
		tltmAllItems.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_ETOOL_HOME_NAV));
		// Widens the tree to the root category so resources of any category can be picked.
		tltmAllItems.addListener(SWT.Selection, new Listener ()
		{
			public void handleEvent(Event event) 
			{
				treeViewer.setInput(ModelManager.getInstance().getResourceManager().getExternalResourceManager().getRootExternalResourceCategory());
			}
		});
		
		ToolItem tltOriginal = new ToolItem(toolBar, SWT.NONE);
		tltOriginal.setToolTipText("Afficher la cat\u00e9gories d'origine");
		tltOriginal.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_UNDO));
		// Puts the tree back on the category the dialog was opened with.
		tltOriginal.addListener(SWT.Selection, new Listener ()
		{
			public void handleEvent(Event event) 
			{
				treeViewer.setInput(ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceCategory(category));			}
		});
			
		SashForm sashForm = new SashForm(container, SWT.SMOOTH);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		toolkit.adapt(sashForm);
		FormToolkitHelper.paintBordersFor(toolkit, sashForm);
				
		// SWT.VIRTUAL together with the lazy content provider creates tree items only as they
		// become visible.
		treeViewer = new TreeViewer(sashForm, SWT.BORDER | SWT.VIRTUAL);
		final Tree tree = treeViewer.getTree();	
		FormToolkitHelper.paintBordersFor(toolkit, tree);
		
		treeViewer.setContentProvider(new AdapterFactoryLazyContentProvider(ModelManager.getInstance().getAdapterFactory()));
		treeViewer.setLabelProvider(ModelManager.getInstance().getLabelProvider());
		treeViewer.setInput(rootInput);
		// The selection listener is added after this line, so this initial selection does not
		// reach setCurrent and leaves the browser and OK button untouched.
		treeViewer.setSelection(new StructuredSelection(rootInput), true);
		new AdapterFactoryTreeEditor(treeViewer.getTree(), ModelManager.getInstance().getAdapterFactory()); 
		
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener () 
		{
			@Override
			public void selectionChanged(SelectionChangedEvent event) 
			{
				// Only the first selected element is used; an empty selection passes null, which
				// setCurrent ignores apart from redrawing the browser from the current fields.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				setCurrent(selection.getFirstElement(), true);
			}
		});
		
		final PatternFilter filter = new PatternFilter()
		{
			@Override
			protected boolean isParentMatch(Viewer viewer, Object element) 
			{
				// An element counts as a matching parent only in tree viewers and only when the
				// base PatternFilter check agrees; otherwise it is filtered out.
				if(viewer instanceof AbstractTreeViewer)
					if (super.isParentMatch(viewer, element))
						return true;
				
				return false;
			}	
		};
		
		treeViewer.addFilter(filter);
		
		patternText.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e) 
			{
				// The refresh re-runs the filter over the tree with the new pattern.
				filter.setPattern(((Text)e.widget).getText());
				treeViewer.refresh();
			}
		});
						
		this.browser = new Browser(sashForm, SWT.NONE);
		toolkit.adapt(this.browser);
		FormToolkitHelper.paintBordersFor(toolkit, this.browser);				
		this.browser.addLocationListener(new LocationListener ()
		{
			public void changing(LocationEvent event) 
			{
				try 
				{				
					// Links of the form "http://erd.<id>/" select the resource instead of navigating
					if(event.location.startsWith("http://erd."))
					{
						ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().
								getExternalResourceHandleByID(event.location.substring(11, event.location.length()-1));
						// Cancelling navigation keeps the thumbnail grid on screen while the
						// clicked resource is made current.
						event.doit = false;
						setCurrent(erh.getDescriptor(), true);	
					}
				} 
				catch (Exception e) 
				{
					// Failures, such as an unknown id that leaves erh null, are only logged as
					// warnings.
					Activator.logger.warn(e);
				}
			}
			
			public void changed(LocationEvent event) 
			{
			    System.out.println("Event location 2:"+event.location+" > "+browser.getUrl()); 
			}
		});
				
		// The tree gets 35 percent of the sash width and the browser 65 percent.
		sashForm.setWeights(new int[] {35, 65});

		return container;
	}
	
	/**
	 * Create the buttons at the bottom and disable the ok button
	 * @param parent
	 */
	@Override
    protected void createButtonsForButtonBar(Composite parent) 
    {
		toolkit.adapt(parent.getParent(), true, true);
		toolkit.adapt(parent, true, true);
        // OK starts disabled and is enabled only by setCurrent while a descriptor, not a category,
        // is current.
        buttonOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.get().OK_LABEL, true);
        buttonOK.setEnabled(false);
        
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.get().CANCEL_LABEL, false);
    }	
	
	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() 
	{
		return new Point(640, 480);
	}
	
	/**
	 * Stores the given descriptor or category as current and optionally displays it in the browser.
	 */
	private void setCurrent(Object descriptor, boolean updateBrowser)
	{		        	        		
		// Objects of neither type, null included, leave both fields unchanged.
		if(descriptor instanceof ExternalResourceDescriptor)
			this.currentDescriptor = (ExternalResourceDescriptor) descriptor;
		
		if(descriptor instanceof ExternalResourceCategory)
		{
			// Choosing a category clears the descriptor, so the else branch below runs and OK is
			// disabled again.
			this.currentDescriptor = null;
			this.currentCategory = (ExternalResourceCategory) descriptor;
		}
		
		if(updateBrowser)
		{
			// The update runs on the GUI thread because setCurrent is also called from
			// serviceProcess while a RAP request is being handled.
			ThreadHelper.execInsideGuiThread(ctx, Activator.logger, new Runnable()
			{
				@Override
				public void run()
				{
					// A current descriptor takes priority over the current category.
					if(currentDescriptor != null)
					{
						ExternalResourceHelper.displayInBrowser(currentDescriptor, browser, false, false);
						buttonOK.setEnabled(true);
					}
					else if(currentCategory != null)
					{					
						buttonOK.setEnabled(false);
						displayCategoryInBrowser(currentCategory, browser, null);
					}
				}
			});
		}
	}
	
	/**
	 * Updates the given browser with a representation of the category.
	 * 
	 * @param category The category whose image resources are displayed
	 * @param browser The browser to use to perform the actual display.
	 * @param selection The descriptor to highlight and scroll to, may be null
	 */
	private void displayCategoryInBrowser(ExternalResourceCategory category, Browser browser, ExternalResourceDescriptor selection)
	{
		// The script jumps to the "rowToView" anchor, which is only emitted around the highlighted
		// cell, so the selected thumbnail scrolls into view.
		String html = "<html>";
		html += "<script>";
		html += "document.location = \"#rowToView\"";
		html += "</script>";
		html += "<head>";
		html += "<style  TYPE=\"text/css\">";
		html += "<!--";
		html += "img {";
		html += "\t  width:  100px;";
		html += "\t  height: auto;";
		html += "\t}";
		html += "-->";
		html += "</style>";
		html += "</head>";
		html += "<body> ";
		html += "<table align=\"center\" width=\"90%\">";
		html += "<tr height=\"150\">";
		
		// count counts only thumbnails actually emitted, so a new row starts before images 0, 3, 6
		// and so on; at 0 the opening row is closed straight away. Non-file descriptors,
		// descriptors without a handle and non-images are skipped without taking a slot.
		int count = 0;		
		for(ExternalResourceDescriptor descriptor : category.getDescriptors())
		{
			if(descriptor instanceof FileResourceDescriptor)
			{
				ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().
						getExternalResourceHandleByDescriptor(descriptor);
				
				if(erh != null)
				{
					String url = erh.getClientSideURL();
					if(erh.isImage())
					{							
						if((count % 3) == 0)
							html += "</tr><tr width=120 height=100>";
						
						// The desktop link form is parsed back by the location listener; under RAP
						// it is replaced by the service URL, so a click reaches serviceProcess
						// instead.
						String uri = "http://erd." + erh.getID();
						if(CrossPlatformHelper.isRAP())
						{
							 uri = service.getURL(descriptor);
						}
							
						// The selected descriptor's cell gets a black border and sits inside the
						// rowToView anchor.
						if(descriptor.equals(selection))
						{
							html += "<a name =\"rowToView\"><td style=\"font-size: 10px;border='1px solid black'\"";
							html += " onmouseover=\"this.style.border='1px solid lightgray'; this.style.padding='0px 0px 0px 0px';\" onmouseout=\"this.style.border='1px solid black'; this.style.padding='0px 0px 0px 0px';\">";
							
							// The link, image source and file name are escaped before they go into
							// attributes and cell text.
							html += "<center><a href=\"" + ExternalResourceHelper.escapeHtml(uri) + "\">";
							html += "<img border=0 src=\"" + ExternalResourceHelper.escapeHtml(url) + "\" /><br>" + ExternalResourceHelper.escapeHtml(((FileResourceDescriptor)descriptor).getFileName()) + "</a></td></a>";
						}
						else
						{
							html += "<td style=\"font-size: 10px;\"";
							html += " onmouseover=\"this.style.border='1px solid lightgray'; this.style.padding='0px 0px 0px 0px';\" onmouseout=\"this.style.border='0px'; this.style.padding='1px 1px 1px 1px';\">";
							
							html += "<center><a href=\"" + ExternalResourceHelper.escapeHtml(uri) + "\">";
							html += "<img border=0 src=\"" + ExternalResourceHelper.escapeHtml(url) + "\" /><br>" + ExternalResourceHelper.escapeHtml(((FileResourceDescriptor)descriptor).getFileName()) + "</a></td>";
						}
						
						count += 1;			
					}
				}
			}
		}
		
		html += "</tr>";
		html += "</table>";
		html += "</body>";
		html += "</html>";
		
		// setText replaces the browser's whole page with the new grid.
		browser.setText(html);				
	}	
	
	/**
	 * Service handler used under RAP to build the resource links of the dialog.
	 */	
	class SelectorDialogServiceHandler extends AbstractServiceHandler
	{
		/**
		 * Name of the request parameter that carries the descriptor id, as in URL?erd=id.
		 */
		private static final String ERD_PARAM = "erd";

		SelectorDialogServiceHandler()
	    {
	        // A random UUID in the handler name gives each dialog instance its own registration,
	        // so concurrent dialogs do not share a handler.
	        super(SelectorDialogServiceHandler.class.getName() + "." + UUID.randomUUID().toString());
	    }
		
		public String getURL(ExternalResourceDescriptor erd)
		{			
			// The URL carries the descriptor's id in the erd parameter; serviceProcess reads it
			// back from there.
			return getURL(new Object[] {ERD_PARAM, erd.getId()});	
		}
		
		@Override
		public final void serviceProcess() throws Exception 
		{							
			// The id from the request resolves the resource handle whose image page is written in
			// reply.
			String id = this.getRequestParameter(ERD_PARAM);
			ExternalResourceHandle erh = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceHandleByID(id);

			try (OutputStream out = getResponseOutputStream())
			{
				// The image HTML is written as the response body, in the platform's default
				// charset.
				String html = ExternalResourceHelper.generateHTMLForImage(erh, false, false);							
				out.write(html.getBytes());
				
				// After writing the response, the served descriptor is made current; setCurrent
				// moves the browser and OK button update onto the GUI thread through ctx.
				setCurrent(erh.descriptor, true);
			}
		}
	}
}
