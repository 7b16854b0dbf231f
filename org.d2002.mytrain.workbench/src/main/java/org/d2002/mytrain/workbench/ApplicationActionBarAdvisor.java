/*
 * Builds the window's menu bar. makeActions creates and registers the preferences action before
 * fillMenuBar runs, and fillMenuBar puts that action in a window menu placed after the additions
 * group.
 */
package org.d2002.mytrain.workbench;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * The main menu: the group "additions", where the plug-ins and the open
 * editor put their menus, then the window menu.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	private IWorkbenchAction preferencesAction;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	protected void makeActions(IWorkbenchWindow window) {
		preferencesAction = ActionFactory.PREFERENCES.create(window);
		// Registering lets the advisor dispose the action together with the window.
		register(preferencesAction);
	}

	protected void fillMenuBar(IMenuManager menuBar) {
		// The additions group comes first, so contributed menus appear before the window menu.
		menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		// The ampersand makes the letter after it the menu's keyboard mnemonic.
		MenuManager windowMenu = new MenuManager("&Fenêtre", IWorkbenchActionConstants.M_WINDOW);
		windowMenu.add(preferencesAction);
		menuBar.add(windowMenu);
	}
}
