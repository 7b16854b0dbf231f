// Stand-in for EMF common UI's org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor (not served by any
// registry): a dialog cell editor that shows its value through a label provider.
package org.eclipse.emf.common.ui.celleditor;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;

public abstract class ExtendedDialogCellEditor extends DialogCellEditor {

	protected ILabelProvider labelProvider;

	public ExtendedDialogCellEditor(Composite composite, ILabelProvider labelProvider) {
		super(composite);
		this.labelProvider = labelProvider;
	}

	@Override
	protected void updateContents(Object value) {
		// DialogCellEditor's constructor calls it before the label provider is set
		if (labelProvider != null) getDefaultLabel().setText(labelProvider.getText(value));
	}
}
