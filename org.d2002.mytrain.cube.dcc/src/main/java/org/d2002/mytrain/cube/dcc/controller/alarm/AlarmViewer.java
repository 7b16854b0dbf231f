/*
 * Composite that shows every alarm instance of a site's supervisor in a multi-selection table,
 * with buttons that acknowledge or clear the selected alarms through the supervisor controller.
 * Any change to the supervisor model or its contents schedules refresh on the UI thread through a
 * ContentRefresher. A server push session lets the browser receive those updates until the
 * composite is disposed. refresh rebuilds the rows from all alarm classes and, once a summary
 * label is attached, writes into it the count of alarms not cleared.
 */
package org.d2002.mytrain.cube.dcc.controller.alarm;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

import org.d2002.mytrain.cube.dcc.gui.ewidget.ContentRefresher;
import org.d2002.mytrain.cube.dcc.gui.ewidget.ListTableViewer;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstanceState;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.Cube_dccEditPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The alarms of a supervisor, which the user acknowledges and clears
 */
public class AlarmViewer extends Composite {

	private final AlarmSupervisorController supervisor;
	private final ListTableViewer<AlarmInstance> viewer;
	private Label summaryLabel;

	public AlarmViewer(Composite parent, int style, IAlarmSupervisorProvider provider) {
		super(parent, style);
		supervisor = provider.getAlarmSupervisor();
		setLayout(new GridLayout(1, false));
		viewer = new ListTableViewer<AlarmInstance>(this, SWT.MULTI, AlarmViewer::getColumnText, "Alarme", "Etat", "Levée le", "Occurrences");
		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdTable.heightHint = 100;
		viewer.getTable().setLayoutData(gdTable);
		Composite cmpButtons = new Composite(this, SWT.NONE);
		cmpButtons.setLayout(new RowLayout());
		addButton(cmpButtons, "Acquitter", AlarmSupervisorController::acknowledge);
		addButton(cmpButtons, "Effacer", AlarmSupervisorController::clear);
		// The refresher is tied to the table, so it detaches from the model when the table is
		// disposed. Until then, each model change queues a refresh.
		new ContentRefresher(viewer.getTable(), this::refresh).setModel(supervisor.getModel());
		// the command station's threads raise alarms outside any job: the browser listens while they are shown
		ServerPushSession pushSession = new ServerPushSession();
		pushSession.start();
		// Stops pushing when the viewer is disposed, so the session does not outlive the widget.
		addDisposeListener(e -> pushSession.stop());
		refresh();
	}

	/**
	 * The label is optional: until it is set, refresh only fills the table. Setting it refreshes
	 * at once so the label shows the current count.
	 */
	public void setMaintenanceSummaryLabel(Label label) {
		summaryLabel = label;
		refresh();
	}

	private void addButton(Composite parent, String text, BiConsumer<AlarmSupervisorController, AlarmInstance> action) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.addListener(SWT.Selection, e -> {
			// Applies the action to each selected alarm in selection order, and does nothing when
			// nothing is selected. The resulting model change reaches refresh through the
			// refresher.
			for (Object alarm : ((IStructuredSelection) viewer.getSelection()).toList()) {
				action.accept(supervisor, (AlarmInstance) alarm);
			}
		});
	}

	/**
	 * Lists the alarm instances of all classes, and counts those not cleared in the summary
	 */
	private void refresh() {
		List<AlarmInstance> alarms = new ArrayList<AlarmInstance>();
		for (AlarmClass alarmClass : supervisor.getModel().getAlarmClass()) {
			alarms.addAll(alarmClass.getAlarmInstance());
		}
		viewer.setInput(alarms);
		if (summaryLabel != null && !summaryLabel.isDisposed()) {
			// Only CLEARED alarms are left out of the count: one RAISED, one ACK and one CLEARED
			// alarm give "2 alarme(s)".
			long count = alarms.stream().filter(alarm -> alarm.getState() != AlarmInstanceState.CLEARED).count();
			summaryLabel.setText(count == 0 ? "Aucune alarme" : count + " alarme(s)");
			summaryLabel.getParent().layout();
		}
	}

	private static String getColumnText(AlarmInstance alarm, int columnIndex) {
		switch (columnIndex) {
			case 0:
				return alarm.getAlarmClass().getName();
			case 1:
				return Cube_dccEditPlugin.INSTANCE.getString("_UI_AlarmInstanceState_" + alarm.getState().name() + "_literal");
			case 2:
				// Empty when the alarm has no raise time; otherwise a short date and medium time
				// in French format.
				return alarm.getRaisedAt() == null ? "" : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Locale.FRANCE).format(alarm.getRaisedAt());
			default:
				return String.valueOf(alarm.getOccurenceCount());
		}
	}
}
