/*
 * A modal SWT dialog that lists the command station's decoders in a combo box and, when one is
 * picked, swaps in a fresh decoder editing widget bound to that decoder. open() builds the
 * contents first, then blocks in the event loop until the shell is disposed. The combo's listener
 * and the decoderHandler field share state, so the handler must exist before any selection can
 * fire.
 */
package org.d2002.mytrain.cube.dcc.gui.widget;

import java.util.List;

import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderHandler;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class ThrottleDialog extends Dialog {

	protected Object result;
	protected Shell shell;
	private Combo combo;
	private EDecoderHandler decoderHandler;

	/**
	 * Create the dialog.
	 */
	public ThrottleDialog(Shell parent, int style) {
		super(parent, style);
		setText("Decoder Throttle");
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Standard SWT modal loop: the caller stays here until the user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		shell.setSize(450, 300);
		shell.setText(getText());
		shell.setLayout(new GridLayout(1, false));
		
		combo = new Combo(shell, SWT.NONE);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo.setVisibleItemCount(10);
		
		final List<Decoder> decoderList = CommandStationManager.getInstance().getDecoderList();
		String[] items = ExtendedComboBoxCellEditor.createItems(decoderList, ModelManager.getInstance().getLabelProvider(), true);
		combo.setItems(items);
		combo.addListener(SWT.Modify, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				try {
					// The editable combo also fires Modify while text is typed, when the index is
					// -1, so only a real item choice rebuilds the editor.
					if(combo.getSelectionIndex() >= 0) {
						// The old widget is disposed first so the shell never holds two editors at
						// once.
						decoderHandler.dispose();
						Decoder decoder = decoderList.get(combo.getSelectionIndex());
						decoderHandler = new EDecoderHandler(shell, SWT.NONE);
						decoderHandler.getBinder().setModel(decoder);
						shell.layout();
						shell.pack();
					}
				} catch(Exception ex) {
					// Exceptions are shown in an error box and not passed on into the event loop.
					Activator.logger.openErrorBox(ex);
				}
				
			}
		});
		// Created after the listener is added but before the dialog opens, bound to no model, so
		// the first selection has a widget to dispose.
		decoderHandler = new EDecoderHandler(shell, SWT.NONE);
		decoderHandler.getBinder().setModel(null);
		decoderHandler.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
	}

}
