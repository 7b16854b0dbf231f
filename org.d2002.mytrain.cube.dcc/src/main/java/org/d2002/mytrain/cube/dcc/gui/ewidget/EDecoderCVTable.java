/*
 * Table of a decoder's configuration variables, sorted by CV number, showing the value, the
 * decoder value and a status. When the bound decoder changes, the content refresher follows the
 * new decoder and the table input becomes its CV list. Later changes inside that decoder refresh
 * the table on the UI thread. Selection listeners are passed through to the table viewer.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.emf.ewidget.binder.EObjectBindedComposite;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.Cube_dccEditPlugin;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The table of the configuration variables of a decoder
 */
public class EDecoderCVTable extends EObjectBindedComposite<Decoder> {

	private final ListTableViewer<ConfigurationVariable> viewer;
	private final ContentRefresher refresher;

	public EDecoderCVTable(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		viewer = new ListTableViewer<ConfigurationVariable>(this, SWT.SINGLE, EDecoderCVTable::getColumnText, "CV", "Valeur", "Valeur décodeur", "Statut");
		viewer.setComparator(new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Numeric order, so CV 10 comes after CV 9 rather than after CV 1.
				return Integer.compare(((ConfigurationVariable) e1).getNumber(), ((ConfigurationVariable) e2).getNumber());
			}
		});
		refresher = new ContentRefresher(viewer.getTable(), viewer::refresh);
	}

	@Override
	protected void notifyChangeOfModel() {
		Decoder decoder = getBinder().getModel();
		// Moving the refresher detaches it from the previous decoder; a null decoder empties the
		// table and stops the refreshing.
		refresher.setModel(decoder);
		viewer.setInput(decoder == null ? null : decoder.getCV());
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		viewer.addSelectionChangedListener(listener);
	}

	/**
	 * @return UNKNOWN when the CV was never read, MODIFIED when its value differs from the decoder's, else SYNCHRONIZED
	 */
	public static ConfigurationVariableStatus getStatus(ConfigurationVariable cv) {
		if (!cv.isRead()) {
			return ConfigurationVariableStatus.UNKNOWN;
		}
		// The read flag is tested first, so an unread CV is UNKNOWN whatever its values. A read CV
		// with value 3 and decoder value 5 is MODIFIED, and equal values give SYNCHRONIZED.
		return cv.getValue() != cv.getDecoderValue() ? ConfigurationVariableStatus.MODIFIED : ConfigurationVariableStatus.SYNCHRONIZED;
	}

	private static String getColumnText(ConfigurationVariable cv, int columnIndex) {
		switch (columnIndex) {
			case 0:
				return String.valueOf(cv.getNumber());
			case 1:
				return String.valueOf(cv.getValue());
			case 2:
				return String.valueOf(cv.getDecoderValue());
			default:
				return Cube_dccEditPlugin.INSTANCE.getString("_UI_ConfigurationVariableStatus_" + getStatus(cv).name() + "_literal");
		}
	}
}
