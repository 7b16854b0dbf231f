/*
 * Checks the MyTrain model: a resource category tree survives an XMI save and a reload into a
 * separate resource set, ids included, and every concrete model class gets a label from the
 * ModelManager's label provider that starts with the type text in the core bundle's
 * plugin.properties.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

public class MyTrainModelTest {

	private static final MyTrainFactory FACTORY = MyTrainFactory.eINSTANCE;

	/**
	 * The link refers to the file descriptor held under photos, a cross reference inside the same
	 * resource, so the reload must resolve it; the root category has an empty name.
	 */
	@Test
	public void aResourceCategoryTreeSavedToXmiLoadsBackTheSameIdsIncluded() throws Exception {
		ExternalResourceCategory root = FACTORY.createExternalResourceCategory();
		root.setName("");
		ExternalResourceCategory photos = FACTORY.createExternalResourceCategory();
		photos.setName("photos");
		root.getSubCategories().add(photos);
		FileResourceDescriptor file = FACTORY.createFileResourceDescriptor();
		file.setFileName("loco.png");
		file.setSignature("0cc175b9c0f1b6a831c399e269772661");
		file.setType(FileResourceType.IMAGE);
		photos.getDescriptors().add(file);
		InternetResourceDescriptor site = FACTORY.createInternetResourceDescriptor();
		site.setInternetURL("http://www.d2002.org/");
		root.getDescriptors().add(site);
		SymbolicLinkResourceDescriptor link = FACTORY.createSymbolicLinkResourceDescriptor();
		link.setReferred(file);
		root.getDescriptors().add(link);
		URI uri = URI.createFileURI(File.createTempFile("descritpor", ".xmi").getPath());
		Resource resource = new ResourceSetImpl().createResource(uri);
		resource.getContents().add(root);
		resource.save(null);

		// A fresh ResourceSetImpl shares no objects with the saved one, so the comparison runs
		// against objects built from the file alone.
		Resource loaded = new ResourceSetImpl().getResource(uri, true);

		assertNotNull(file.getId());
		// EcoreUtil.equals compares attributes and references deeply, so ids and the link's
		// referred descriptor must match too; getId is checked on the saved descriptor so that an
		// id was there to compare.
		assertTrue(EcoreUtil.equals(root, loaded.getContents().get(0)));
	}

	/**
	 * For a class named FileResourceDescriptor the key read is _UI_FileResourceDescriptor_type;
	 * abstract classes are skipped because EcoreUtil.create can't instantiate them. A missing key
	 * fails the test too, with the class name and label in the message.
	 */
	@Test
	public void eachClassIsLabelledWithItsTypeFromPluginProperties() throws Exception {
		Properties texts = new Properties();
		try (InputStream in = Platform.getBundle("org.d2002.mytrain.core").getEntry("plugin.properties").openStream()) {
			texts.load(in);
		}
		for (EClassifier classifier : MyTrainPackage.eINSTANCE.getEClassifiers()) {
			if (classifier instanceof EClass && !((EClass)classifier).isAbstract()) {
				EObject object = EcoreUtil.create((EClass)classifier);
				String type = texts.getProperty("_UI_" + classifier.getName() + "_type");

				String label = ModelManager.getInstance().getLabelProvider().getText(object);

				assertTrue(classifier.getName() + ": " + label, type != null && label.startsWith(type));
			}
		}
	}
}
