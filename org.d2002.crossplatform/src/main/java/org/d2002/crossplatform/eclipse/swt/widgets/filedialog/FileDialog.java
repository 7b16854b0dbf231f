package org.d2002.crossplatform.eclipse.swt.widgets.filedialog;

import org.eclipse.swt.widgets.Shell;

/**
 * The file dialog of RAP (org.eclipse.rap.filedialog): the chosen files are
 * uploaded to the server, whose paths getFileName() and getFileNames() give.
 */
public class FileDialog extends org.eclipse.swt.widgets.FileDialog
{
	public FileDialog(Shell parent, int style)
	{
		super(parent, style);
	}

	/**
	 * Left empty so that SWT accepts this subclass. SWT's own check throws when a widget class is
	 * subclassed outside its package.
	 */
	@Override
	protected void checkSubclass()
	{
	}

	/**
	 * RAP's dialog always uploads the chosen files.
	 */
	public void setAutoUpload(boolean autoUpload)
	{
	}

	public void setIntroduction(String introduction)
	{
		// Appends to the current title, so setText must come first. Newlines become spaces because
		// the title is one line.
		setText(getText() + " : " + introduction.replace('\n', ' '));
	}
}
