/*
 * Hosts factory-built SWT controls in a vertical FillLayout with no spacing or vertical margin,
 * adapted to its own FormToolkit. contribute asks FactoryManager to build controls with this
 * composite as parent, and uncontribute disposes all children; both then lay out and repaint.
 */
package org.d2002.factory.manager;

import org.d2002.swt.util.SWTHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class SWTControlFactoryComposite extends Composite {

	/**
	 * Swt toolkit
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	/**
	 * 
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public SWTControlFactoryComposite(Composite parent, int style) {
		super(parent, style);

		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// The toolkit holds its own resources, so it is disposed together with the
				// composite.
				toolkit.dispose();
			}
		});

		toolkit.adapt(this);

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		fillLayout.spacing = 0;
		fillLayout.marginHeight = 0;
		setLayout(fillLayout);
	}

	@Override
	public FillLayout getLayout() {
		return (FillLayout)super.getLayout();
	}


	public void uncontribute() {
		SWTHelper.disposeAllChildren(this);
		layout();
		update();
	}
	
	/**
	 * Contribute the eObject to this composite
	 * @param eObject
	 * @param factoryInterface 
	 */
	public void contribute(EObject eObject, Class<? extends ISWTControlFactory> factoryInterface) {
		// Create factory Contributions
		FactoryManager.createSWTControl(factoryInterface, eObject, this);

		// The new children were created after the last layout, so without this call they are not
		// sized or placed.
		layout();
		update();
	}

}
