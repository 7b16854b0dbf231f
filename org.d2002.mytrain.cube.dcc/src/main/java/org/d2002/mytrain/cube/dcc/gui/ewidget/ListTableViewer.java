/*
 * A JFace table viewer whose input is given through ArrayContentProvider, so it accepts an array
 * or a collection. The constructor makes one column per title. CellLabelProvider asks the given
 * function for each cell's text, passing the element and the column index.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import java.util.function.BiFunction;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A table of the elements of a list: a column a title, the text of a cell given by (element, column index)
 */
public class ListTableViewer<T> extends TableViewer {

	public ListTableViewer(Composite parent, int style, BiFunction<T, Integer, String> cellText, String... titles) {
		// Border and full-row selection are always added to the caller's style bits.
		super(parent, SWT.BORDER | SWT.FULL_SELECTION | style);
		getTable().setHeaderVisible(true);
		getTable().setLinesVisible(true);
		for (String title : titles) {
			TableColumn column = new TableColumn(getTable(), SWT.NONE);
			column.setText(title);
			// Every column starts 120 pixels wide, whatever its title.
			column.setWidth(120);
		}
		setContentProvider(ArrayContentProvider.getInstance());
		setLabelProvider(new CellLabelProvider<T>(cellText));
	}

	private static class CellLabelProvider<T> extends LabelProvider implements ITableLabelProvider {

		private final BiFunction<T, Integer, String> cellText;

		CellLabelProvider(BiFunction<T, Integer, String> cellText) {
			this.cellText = cellText;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No cell has an image.
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The cast to T is not checked at run time. An element of another type fails only when
			// cellText uses it.
			return cellText.apply((T) element, columnIndex);
		}
	}
}
