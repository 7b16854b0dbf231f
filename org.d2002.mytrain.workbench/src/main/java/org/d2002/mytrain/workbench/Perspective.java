/*
 * Lays out the first page: the editor area, with the navigator view docked on its left and given a
 * quarter of its width.
 */
package org.d2002.mytrain.workbench;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {

	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		layout.addView("org.d2002.mytrain.core.views.NavigatorView", IPageLayout.LEFT, 0.25f, layout.getEditorArea());
	}
}
