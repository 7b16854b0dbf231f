// Stand-in for EMF common UI's org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor (not served by
// any registry): a read-only combo cell editor whose values are objects shown through a label provider.
package org.eclipse.emf.common.ui.celleditor;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ExtendedComboBoxCellEditor extends ComboBoxCellEditor {

	protected List<?> list;

	/**
	 * @param list the values, sorted in place by their labels when sorted is true
	 */
	public ExtendedComboBoxCellEditor(Composite composite, List<?> list, ILabelProvider labelProvider, boolean sorted) {
		super(composite, createItems(list, labelProvider, sorted), SWT.READ_ONLY);
		this.list = list;
	}

	@Override
	protected Object doGetValue() {
		int index = (Integer) super.doGetValue();
		return index < 0 ? null : list.get(index);
	}

	@Override
	protected void doSetValue(Object value) {
		super.doSetValue(list.indexOf(value));
	}

	/**
	 * @param list the values, reordered in place (an EList by moves) to follow their labels when sorted is true, so
	 *        that an item's index is its value's index; null for none
	 * @return the labels of the values, in the list's order
	 */
	@SuppressWarnings("unchecked")
	public static <T> String[] createItems(List<T> list, ILabelProvider labelProvider, boolean sorted) {
		if (list == null) return new String[0];
		if (sorted) {
			Comparator<T> byLabel = Comparator.comparing(labelProvider::getText, Collator.getInstance());
			if (list instanceof EList) ECollections.sort((EList<T>) list, byLabel);
			else list.sort(byLabel);
		}
		return list.stream().map(labelProvider::getText).toArray(String[]::new);
	}
}
