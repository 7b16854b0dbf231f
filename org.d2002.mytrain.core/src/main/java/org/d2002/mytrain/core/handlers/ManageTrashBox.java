/*
 * Admin-only command that sweeps the trash box in a background job via sweepTrashBox. execute
 * returns null immediately, and the outcome is carried by the job's IStatus.
 */
package org.d2002.mytrain.core.handlers;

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

public class ManageTrashBox extends AbstractHandler {

    @Override
    public boolean isEnabled(){
    	return UserRightsHelper.isUserInRole(Activator.ROLE_ADMIN);
    }
    
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		JobAnyWhere.runAsJob("Gestion de la corbeille", new IJobRunnableWithException() {
			
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				
				// The false flag is forwarded to sweepTrashBox unchanged.
				return ModelManager.getInstance().getResourceManager().sweepTrashBox(monitor,false);
			}
		});

		return null;
	}

	
}
