/*
 * Admin-only command that restores the database from a zip archive. The archive is chosen
 * synchronously on the UI thread. After that, a background job asks whether to overwrite existing
 * data and passes the answer to importDatabase.
 */
package org.d2002.mytrain.core.handlers;

import java.io.File;

import org.d2002.crossplatform.eclipse.swt.widgets.FileDialogHelper;
import org.d2002.crossplatform.userrights.UserRightsHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.swt.job.IJobRunnableWithException;
import org.d2002.swt.job.JobAnyWhere;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class ImportDatabase extends AbstractHandler {

    @Override
    public boolean isEnabled(){
    	return UserRightsHelper.isUserInRole(Activator.ROLE_ADMIN);
    }
    
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// The dialog is parented to the active shell of the current display, so execute is
		// expected to run on the UI thread.
		FileDialogHelper fdh = new FileDialogHelper(Display.getCurrent().getActiveShell());

		// Only files matching *.zip are offered. The variable is final because the anonymous job
		// below captures it.
		final File archive = fdh.openFileDialog("Veuillez selectionner l'archive contenant\nles données à restorer sur votre Cube", new String[]{"*.zip"});
		
		// A null result means the dialog was cancelled. The user is warned and no job is started.
		if (archive==null){
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "Selectionnez l'archive à importer/restorer", "Operation annulée par l'utilisateur");
			return null;
		}
		System.out.println("Archive has been uploaded at "+archive);
		JobAnyWhere.runAsJob("Import/Restoration des données", new IJobRunnableWithException() {
			
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				
				
				// The overwrite question is asked from inside the job, through the monitor, rather
				// than before the job is scheduled. Its answer becomes the last argument of
				// importDatabase.
				boolean overwrite = JobAnyWhere.openQuestion(monitor,"Import/Restoration d'une archive", "Voulez vous ecrasser les données existantes");
				return ModelManager.getInstance().getResourceManager().importDatabase(monitor,archive,false,overwrite);
			}
		});

		return null;
	}

	
}
