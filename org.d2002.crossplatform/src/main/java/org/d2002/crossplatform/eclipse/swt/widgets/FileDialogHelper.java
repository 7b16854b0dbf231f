/*
 * Opens the package's own upload file dialog for one file or for several, with a fixed title, the
 * given filter extensions and an introduction text, then turns the chosen names into File objects.
 */
package org.d2002.crossplatform.eclipse.swt.widgets;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.d2002.crossplatform.eclipse.swt.widgets.filedialog.FileDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class FileDialogHelper
{
	private Shell shell;

	public FileDialogHelper(Shell shell)
	{
		this.shell = shell;
	}

	public File openFileDialog(String introduction, String... extensions)
	{
		String archive;
		// The dialog is parented to the active shell of the current display rather than to the
		// stored shell. Display.getCurrent() is null off the UI thread, so this method has to be
		// called from that thread.
		FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.TITLE);
		fileDialog.setText("Téléchargement de fichier vers votre Cube");
		fileDialog.setFilterExtensions(extensions);
		fileDialog.setAutoUpload(true);
		fileDialog.setIntroduction(introduction);
		fileDialog.open();
		// A null name means no file was chosen, and the caller receives null rather than a File.
		archive = fileDialog.getFileName();
		if (archive == null)
		{
			return null;
		}
		return new File(archive);
	}

	public File[] openMultiFileDialog(String introduction, String... extensions)
	{
		String[] archives;
		// SWT.MULTI lets the user pick several files, which are read back through getFileNames
		// instead of getFileName.
		FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.TITLE | SWT.MULTI);
		fileDialog.setText("Téléchargement de fichier vers votre Cube");
		fileDialog.setFilterExtensions(extensions);
		fileDialog.setAutoUpload(true);
		fileDialog.setIntroduction(introduction);
		fileDialog.open();
		archives = fileDialog.getFileNames();
		List<File> archiveList = new ArrayList<File>();
		// Each returned name becomes one File, in the same order as the names. No names gives an
		// empty array.
		for (String archive : archives)
		{
			archiveList.add(new File(archive));
		}
		return archiveList.toArray(new File[0]);
	}
}
