/*
 * Keeps one object-specific menu in the workbench menu bar for the active EMFObjectEditor. Each
 * time such an editor becomes active, setActiveEditor removes the previous menu, builds a new
 * ExtendedMenuManager labelled with that editor's object, and prepends it to the additions group.
 * The menu's selection provider reads the active editor's object at the moment it is asked, while
 * its listener and setter methods do nothing.
 */
package org.d2002.mytrain.core.editors;

import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.swt.widget.ExtendedMenuManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

public class EMFObjectEditorBarContributor extends MultiPageEditorActionBarContributor{

	private EMFObjectEditor activeEditor;
	private ExtendedMenuManager menu;

	public void setActiveEditor(IEditorPart part) {	
		super.setActiveEditor(part);
		// Parts of any other type leave the previous menu and editor reference in place.
		if (part instanceof EMFObjectEditor) {
			activeEditor=(EMFObjectEditor)part;
			
			// Removing before re-adding keeps a single copy of the menu; update(true) then forces
			// the rebuilt contents to show.
			getActionBars().getMenuManager().remove(menu);
			contributeToMenu(getActionBars().getMenuManager());
			
			getActionBars().getMenuManager().update(true);
			
		}
	}
	
	
	public void setActivePage(IEditorPart activeEditor) {
		
	}
	
	public void contributeToMenu(IMenuManager manager) {
		// The label is "NULL" when no EMFObjectEditor has been set yet, as on a call made before
		// the first setActiveEditor.
		menu = new ExtendedMenuManager(new ISelectionProvider() {
			
			@Override
			public void setSelection(ISelection selection) {
				
			}
			
			@Override
			public void removeSelectionChangedListener(
					ISelectionChangedListener listener) {
				
			}
			
			@Override
			public ISelection getSelection() {
				return new StructuredSelection(activeEditor.getEObject());
			}
			
			@Override
			public void addSelectionChangedListener(
					ISelectionChangedListener listener) {
				
			}
		}, null, activeEditor==null?"NULL":ModelManager.getInstance().getLabelProvider().getText(activeEditor.getEObject()),true);
		System.out.println("menu contribution "+menu.getMenuText());
		manager.prependToGroup(IWorkbenchActionConstants.MB_ADDITIONS,menu);
	}
	
	
	public void contributeToToolBar(IToolBarManager manager) {
		
	}
}
