/*
 * SWT composite bound to one feature holding an ExternalResourceDescriptor. A browser spanning two
 * grid rows on the left renders the current value. Two buttons on the right replace it, one
 * through a selection dialog for the category, the other by registering clipboard content. New
 * values go through the binder, and the browser is redrawn from the binder's setWValue override.
 */
package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.awt.Dimension;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.IEFeatureBindedControl;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Shows the external resource of a feature and lets the user choose another
 * one of its category, or paste one.
 */
public class ERenderExternalResource extends Composite implements IEFeatureBindedControl<ExternalResourceDescriptor>
{
	/**
	 * Reached only through getBinder, which creates it on first use; the constructor and both
	 * listeners go through that getter.
	 */
	private FeatureBinder<ExternalResourceDescriptor> binder;

	private final Browser browser;

	/**
	 * Read at each redraw, so setResized affects only later redraws, not the image already shown.
	 */
	private boolean resized = true;

	/**
	 * category is passed to both the dialog and the clipboard registration; maxSize sets the
	 * browser's size hints and the size pasted images are registered with.
	 */
	public ERenderExternalResource(Composite parent, int style, EStructuralFeature eFeature, final String category, final Dimension maxSize)
	{
		super(parent, style);
		setLayout(new GridLayout(2, false));
		browser = new Browser(this, SWT.NONE);
		// Spanning both rows lets the two buttons stack beside the browser.
		GridData gdBrowser = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		gdBrowser.widthHint = maxSize.width;
		gdBrowser.heightHint = maxSize.height;
		browser.setLayoutData(gdBrowser);

		Button btnSelect = new Button(this, SWT.PUSH);
		btnSelect.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		btnSelect.setText("Choisir...");
		btnSelect.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				// The dialog starts from the current value; a null result leaves the feature
				// unchanged.
				ExternalResourceDescriptor erd = ExternalResourceSelectorDialog.show(getShell(), category, getBinder().getEValue());
				if (erd != null)
					getBinder().setEValue(erd, true);
			}
		});

		Button btnPaste = new Button(this, SWT.PUSH);
		btnPaste.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		btnPaste.setText("Coller");
		btnPaste.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				ExternalResourceManager erm = ModelManager.getInstance().getResourceManager().getExternalResourceManager();
				try
				{
					// Nothing happens when the clipboard holds nothing registrable. Any exception
					// while registering, including a NullPointerException from a null result, is
					// shown in an error dialog instead of propagating.
					if (erm.canRegisterFromClipBoard(getDisplay()))
						getBinder().setEValue(erm.registerFromClipBoard(getDisplay(), category, maxSize).getDescriptor(), true);
				}
				catch (Exception e)
				{
					MessageDialog.openError(getShell(), "Collage impossible", e.toString());
				}
			}
		});
		// Runs after the browser exists, since the binder's setWValue draws into it.
		getBinder().setEStructuralFeature(eFeature);
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * @param resized the image is scaled to the size of the control
	 */
	public void setResized(boolean resized)
	{
		this.resized = resized;
	}

	public FeatureBinder<ExternalResourceDescriptor> getBinder()
	{
		// Created once and tied to this control; its only override forwards each value to the
		// browser.
		if (binder == null)
			binder = new FeatureBinder<ExternalResourceDescriptor>(this)
			{
				@Override
				protected void setWValue(ExternalResourceDescriptor value)
				{
					ExternalResourceHelper.displayInBrowser(value, browser, resized, true);
				}
			};
		return binder;
	}
}
