/*
 * Starts the UI by building a display and a borderless shell that holds one TestComposite filling
 * it. The event loop and display disposal run only under the RWT life cycle; otherwise createUI
 * returns right after opening the shell. Any exception is printed, and createUI still returns 0.
 */
package org.d2002.mytrain.test;

import org.d2002.crossplatform.eclipse.swt.widgets.DisplayHelper;
import org.eclipse.rap.rwt.application.EntryPoint;
import org.eclipse.rap.rwt.internal.lifecycle.RWTLifeCycle;
import org.eclipse.rap.rwt.internal.service.ContextProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * EntryPoint Principal de ma vue  @TestEntryPoint.java
 * @see TestComposite
 */
public class TestEntryPoint implements EntryPoint {
	/**
	 * Both fields stay null until createUI sets them, and the getters below hand out whatever is
	 * stored.
	 */
	private Shell shell;
	private Display display;
	@Override
	public int createUI() {
		try {
			System.out.println("--------------------------------------------------");
			System.out.println("-              TEST ENTRY POINT                  -");
			System.out.println("--------------------------------------------------");
			display = new Display();
			// This runs after the Display exists and before any shell is made.
			DisplayHelper.runPostCreationJob();
			shell = createShell(display);
			createContents(shell);
			// pack first sizes the shell to its content, then setMaximized overrides that size,
			// and layout arranges the children at the final size.
			shell.pack();
			shell.setMaximized(true);
			shell.layout();
			shell.open();
			// -- the event loop only runs under the RWT life cycle...
			if (ContextProvider.getApplicationContext().getLifeCycleFactory().getLifeCycle() instanceof RWTLifeCycle) { // running RAP...
				while (!shell.isDisposed()) {
					if (!display.readAndDispatch()) {
						display.sleep();
					}
				}
				// This is reached only once the shell is disposed and the loop ends.
				display.dispose();
			}
		}catch (Exception e) {
			System.out.println("--------------------------------------------------");
			System.out.println("-       ERROR IN MAIN LOOP OF ENTRY POINT        -");
			System.out.println("--------------------------------------------------");
			System.out.println("Exception : TestEntryPoint");
			System.out.println("--------------------------------------------------");
			e.printStackTrace();
		}
		// The same value is returned whether the UI came up or an exception was caught.
		return 0;
	}
	public Shell getShell() {
		return shell;
	}
	public Display getDisplay() {
		return display;
	}
	protected Shell createShell(Display display) {
		// SWT.NO_TRIM gives a shell with no title bar or border.
		final Shell shell = new Shell(display, SWT.NO_TRIM);
		shell.setMaximized(true);
		return shell;
	}

	
	protected void createContents(Composite parent) {
		// A single column whose cell grabs space on both axes makes the composite take up the
		// whole shell.
		parent.setLayout(new GridLayout(1,false));
		TestComposite cmp = new TestComposite(parent,SWT.NONE);
		cmp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}

}
