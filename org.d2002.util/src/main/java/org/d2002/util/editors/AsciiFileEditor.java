/*
 * Opens a file in a workbench editor whose input is a FileInput. init only records the input, name
 * and tooltip. createPartControl builds a reload button above a read-only text area and loads the
 * file, and load reads at most the last MAX_SIZE bytes into the text area, then scrolls to the
 * end. The editor is never dirty and its save methods do nothing. Opening the same absolute path
 * again reuses the open editor, since FileInput equality goes by that path.
 */
package org.d2002.util.editors;

import java.io.File;
import java.io.RandomAccessFile;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Read-only editor showing the text of a file (its end, for large files).
 */
public class AsciiFileEditor extends EditorPart {

	public static final String ID = "org.d2002.util.editors.AsciiFileEditor";

	/** The shown part of a file is its last MAX_SIZE bytes */
	private static final int MAX_SIZE = 512 * 1024;

	private Text text;

	public static void openEditor(IWorkbenchWindow window, File file) {
		try {
			window.getActivePage().openEditor(new FileInput(file), ID);
		} catch (PartInitException e) {
			// A failure to open is reported to the user in an error box through the plug-in's
			// logger.
			org.d2002.util.Activator.logger.openErrorBox(e);
		}
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
		setTitleToolTip(input.getToolTipText());
	}

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout(1, false));
		Button reload = new Button(parent, SWT.PUSH);
		// The button rereads the file, picking up lines appended since the last load.
		reload.setText("Recharger");
		reload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				load();
			}
		});
		text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		load();
	}

	private void load() {
		// Assumes the input came from openEditor; the cast sits outside the try, so any other
		// input type throws.
		File file = ((FileInput) getEditorInput()).file;
		try {
			RandomAccessFile raf = new RandomAccessFile(file, "r");
			try {
				// For a 2 MiB file, start is 2097152 - 524288 = 1572864, so 524288 bytes are read;
				// a 100 KB file is read whole from 0. The length is at most MAX_SIZE, so the int
				// cast cannot overflow.
				long start = Math.max(0, raf.length() - MAX_SIZE);
				byte[] bytes = new byte[(int) (raf.length() - start)];
				raf.seek(start);
				raf.readFully(bytes);
				// The bytes are decoded with the platform default charset, and a cut may fall
				// inside a multi-byte character.
				text.setText(new String(bytes));
			} finally {
				raf.close();
			}
			// Puts the caret at the end so that the newest lines are in view.
			text.setSelection(text.getCharCount());
		} catch (Exception e) {
			// On any failure, the error message replaces the text area's content.
			text.setText("Lecture impossible du fichier [" + file.getAbsolutePath() + "] : " + e.getLocalizedMessage());
		}
	}

	@Override
	public void setFocus() {
		text.setFocus();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Editor input of a file, equal to another one of the same path.
	 */
	static class FileInput implements IEditorInput {

		private final File file;

		FileInput(File file) {
			// Making the path absolute lets relative and absolute names of the same file compare
			// equal; File.equals compares path strings, so "a/../b" still differs from "b".
			this.file = file.getAbsoluteFile();
		}

		public boolean exists() {
			return file.exists();
		}

		public ImageDescriptor getImageDescriptor() {
			return null;
		}

		public String getName() {
			return file.getName();
		}

		public IPersistableElement getPersistable() {
			// No persistable element means the editor is not reopened after a workbench restart.
			return null;
		}

		public String getToolTipText() {
			return file.getAbsolutePath();
		}

		@SuppressWarnings("rawtypes")
		public Object getAdapter(Class adapter) {
			return null;
		}

		@Override
		public boolean equals(Object o) {
			return (o instanceof FileInput) && ((FileInput) o).file.equals(file);
		}

		@Override
		public int hashCode() {
			return file.hashCode();
		}
	}
}
