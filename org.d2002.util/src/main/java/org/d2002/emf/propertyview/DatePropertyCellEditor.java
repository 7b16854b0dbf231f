/*
 * Both hooks answer only for features whose type has Date as instance class and return null for
 * any other feature. Cells show the value as day/month/year with 24-hour time, and editing opens a
 * dialog with a calendar and a time field, seeded from the current value, or from now when the
 * cell is empty, returning the chosen date on OK and null on cancel.
 */
package org.d2002.emf.propertyview;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;

/**
 * Edits the Date attributes in the property sheet with a calendar and a time field.
 */
public class DatePropertyCellEditor implements ICustomizedPropertyCellEditorProvider {

	private static boolean isDate(CustomizablePropertyDescriptor propertyDescriptor) {
		EClassifier eType = propertyDescriptor.getEStructuralFeature().getEType();
		// The check uses ==, so a subclass of Date as instance class is not matched.
		return eType.getInstanceClass() == Date.class;
	}

	private static String toText(Object date) {
		// null shows as an empty string; a fresh formatter per call keeps SimpleDateFormat, which
		// is not thread-safe, from being shared.
		return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format((Date) date);
	}

	@Override
	public CellEditor createPropertyEditor(Composite composite, CustomizablePropertyDescriptor propertyDescriptor) {
		if (!isDate(propertyDescriptor)) {
			return null;
		}
		return new DialogCellEditor(composite) {

			@Override
			protected void updateContents(Object value) {
				getDefaultLabel().setText(toText(value));
			}

			@Override
			protected Object openDialogBox(Control cellEditorWindow) {
				// Starts from the current time when the cell is empty, so the widgets always have
				// a value.
				final Calendar calendar = Calendar.getInstance();
				if (getValue() != null) {
					calendar.setTime((Date) getValue());
				}
				Dialog dialog = new Dialog(cellEditorWindow.getShell()) {
					private DateTime date;
					private DateTime time;

					@Override
					protected void configureShell(Shell shell) {
						super.configureShell(shell);
						shell.setText("Date et heure");
					}

					@Override
					protected Control createDialogArea(Composite parent) {
						Composite area = (Composite) super.createDialogArea(parent);
						date = new DateTime(area, SWT.CALENDAR);
						// Calendar and DateTime both count months from 0, so the month passes
						// through unchanged.
						date.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
						time = new DateTime(area, SWT.TIME);
						time.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
						return area;
					}

					@Override
					protected void okPressed() {
						// Milliseconds are kept from the starting value, as set leaves them and
						// the widgets have no field for them.
						calendar.set(date.getYear(), date.getMonth(), date.getDay(), time.getHours(), time.getMinutes(), time.getSeconds());
						super.okPressed();
					}
				};
				// On cancel null is returned, which DialogCellEditor takes as no change.
				return dialog.open() == Window.OK ? calendar.getTime() : null;
			}
		};
	}

	@Override
	public ILabelProvider getLabelProvider(CustomizablePropertyDescriptor propertyDescriptor) {
		if (!isDate(propertyDescriptor)) {
			return null;
		}
		return new LabelProvider() {
			@Override
			public String getText(Object element) {
				return toText(element);
			}
		};
	}
}
