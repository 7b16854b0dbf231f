/*
 * Keeps actions in a map keyed by id; addAction stamps the id on the action before storing it, and
 * a later action with the same id replaces the earlier one.
 */
package org.d2002.swt.action;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IAction;

/**
 * Holds actions by id.
 */
public class ActionProvider implements IActionProvider {

	private final Map<String, IAction> actions = new HashMap<String, IAction>();

	public static String createId(Class<?> clazz, String name) {
		// A class Foo in package p and the name save give the id p.Foo.save.
		return clazz.getName() + "." + name;
	}

	protected void addAction(IAction action, String id) {
		action.setId(id);
		actions.put(id, action);
	}

	@Override
	public IAction getAction(String id) {
		return actions.get(id);
	}
}
