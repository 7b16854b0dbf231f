/*
 * Lets callers fetch a registered action by its id.
 */
package org.d2002.swt.action;

import org.eclipse.jface.action.IAction;

public interface IActionProvider {

	public IAction getAction(String id);
}
