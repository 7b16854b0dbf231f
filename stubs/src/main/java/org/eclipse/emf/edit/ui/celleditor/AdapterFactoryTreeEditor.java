// Stand-in for EMF edit UI's org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor (not served by any
// registry): a click on the already selected item of the tree edits its label in place when its item provider
// gives an updateable text.
package org.eclipse.emf.edit.ui.celleditor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IUpdateableItemText;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

public class AdapterFactoryTreeEditor extends TreeEditor {

	protected AdapterFactory adapterFactory;
	private Widget selectedItem;

	public AdapterFactoryTreeEditor(Tree tree, AdapterFactory adapterFactory) {
		super(tree);
		this.adapterFactory = adapterFactory;
		grabHorizontal = true;
		tree.addListener(SWT.Selection, event -> {
			if (event.item != null && event.item == selectedItem) editItem((TreeItem) event.item);
			selectedItem = event.item;
		});
	}

	protected void editItem(TreeItem item) {
		final Object object = item.getData();
		final IUpdateableItemText updateableItemText = (IUpdateableItemText) adapterFactory.adapt(object, IUpdateableItemText.class);
		String updateableText = updateableItemText == null ? null : updateableItemText.getUpdateableText(object);
		if (updateableText == null) return;
		final Text text = new Text(item.getParent(), SWT.BORDER);
		text.setText(updateableText);
		text.selectAll();
		Listener apply = event -> {
			if (text.isDisposed()) return;
			String newText = text.getText();
			text.dispose();
			updateableItemText.setText(object, newText);
		};
		text.addListener(SWT.DefaultSelection, apply);
		text.addListener(SWT.FocusOut, apply);
		setEditor(text, item);
		text.setFocus();
	}
}
