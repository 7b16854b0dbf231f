/*
 * Lets the object editor show an ExternalResourceDescriptor. The class check is delegated to
 * FactoryManager, and one browser form page is added per model.
 */
package org.d2002.mytrain.core.factory;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.emfformpages.ExternalResourceDescriptorFormPage;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;

public class ExternalResourceDescriptorFactory implements IEMFObjectEditorViewFactory<ExternalResourceDescriptor> {

	@Override
	public boolean isClassSupported(Class<ExternalResourceDescriptor> clazz, boolean direct) {
		// Support is judged against ExternalResourceDescriptor itself; the direct flag is
		// forwarded unchanged.
		return FactoryManager.isClassSupported(ExternalResourceDescriptor.class, clazz, direct);
	}

	@Override
	public void contributeToEMFObjectEditor(ExternalResourceDescriptor model,
			EMFObjectEditor parent) throws Exception {

		// The four-argument constructor is the one that keeps the model for display.
		ExternalResourceDescriptorFormPage frm1 = new ExternalResourceDescriptorFormPage(parent,"","Terminal", model);

    	parent.addPage(frm1);
		
	}
}
