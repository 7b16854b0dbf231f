/*
 * A pluggable check that accepts or rejects a file name by returning true or false.
 */
package org.d2002.crossplatform.eclipse.swt.widgets.filedialog;

public interface ValidationStrategy
{
	public boolean validate(String fileName);
}
