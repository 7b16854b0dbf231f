/*
 * Command handler that opens a throttle dialog over the active shell. getActiveShellChecked throws
 * ExecutionException when no shell is active.
 */
package org.d2002.mytrain.cube.dcc.handlers;

import org.d2002.mytrain.cube.dcc.gui.widget.ThrottleDialog;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenThrottle extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new ThrottleDialog(HandlerUtil.getActiveShellChecked(event), SWT.DIALOG_TRIM | SWT.RESIZE).open();
		return null;
	}
}
