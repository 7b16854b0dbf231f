/*
 * Creates a DecoderController for a decoder model and adds two editor pages, one for the decoder
 * and one for its configuration variables, each bound to that decoder.
 */
package org.d2002.mytrain.cube.dcc.factory;

import org.d2002.factory.manager.FactoryManager;
import org.d2002.factory.manager.IControllerFactory;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.gui.emfformpages.DecoderConfigurationVariableFormPage;
import org.d2002.mytrain.cube.dcc.gui.emfformpages.DecoderFormPage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;

/**
 * Factory of the controller and the editor pages of a decoder
 */
public class DecoderFactory implements IControllerFactory<Decoder, DecoderController>, IEMFObjectEditorViewFactory<Decoder> {

	public boolean isClassSupported(Class<Decoder> clazz, boolean direct) {
		return FactoryManager.isClassSupported(Decoder.class, clazz, direct);
	}

	public DecoderController createController(Decoder model) throws Exception {
		// A new controller is created on each call.
		return new DecoderController(model);
	}

	public void contributeToEMFObjectEditor(Decoder model, EMFObjectEditor parent) throws Exception {
		DecoderFormPage decoderPage = new DecoderFormPage(parent, "", "Décodeur");
		// Each page's binder gets the model before the page is added, and the pages appear in this
		// order: decoder first, then CVs.
		decoderPage.getBinder().setModel(model);
		parent.addPage(decoderPage);
		DecoderConfigurationVariableFormPage cvPage = new DecoderConfigurationVariableFormPage(parent, "", "Variables de configuration");
		cvPage.getBinder().setModel(model);
		parent.addPage(cvPage);
	}
}
