package org.d2002.emf.ewidget;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.IEFeatureBindedControl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * A text field bound to an attribute, converting through the attribute's data type.
 * Each change of the text (typed or set) reaches the model.
 */
public class EText extends Text implements IEFeatureBindedControl<Object> {

	private FeatureBinder<Object> binder;

	public EText(Composite parent, int style, EAttribute eAttribute) {
		super(parent, style);
		addListener(SWT.Modify, listener);
		getBinder().setEStructuralFeature(eAttribute);
	}

	protected void checkSubclass() {
		//Disable the check that prevents subclassing of SWT components
	}

	private EDataType getEDataType() {
		// The bound feature has to be an attribute with a data type, set in the constructor before
		// any Modify event can fire.
		return (EDataType) getBinder().getEStructuralFeature().getEType();
	}

	private Listener listener = new Listener() {
		@Override
		public void handleEvent(Event event) {
			// nothing to do while the binder fills the text; an emptied field of a non-text attribute waits for a value
			if (!getBinder().isCopiable() || getText().isEmpty() && getEDataType().getInstanceClass() != String.class) {
				return;
			}
			try {
				// Converted by the attribute's data type. For an int attribute "12" becomes 12,
				// while "12a" throws and is reported.
				getBinder().setEValue(EcoreUtil.createFromString(getEDataType(), getText()), false);
			} catch (Throwable e) {
				MessageDialog.openError(getShell(), "Entrée non valide", e.toString());
				// After an error the text is reset from the model's value.
				getBinder().notifyChanged();
			}
		}
	};

	public FeatureBinder<Object> getBinder() {
		if (binder == null) binder = new FeatureBinder<Object>(this) {
			@Override
			protected void setWValue(Object o) {
				// A null value shows as an empty field.
				setText(o == null ? "" : EcoreUtil.convertToString(getEDataType(), o));
			}
		};
		return binder;
	}
}
