/*
 * Exercises the database jobs of the resource manager: quick and full saves, the trash box sweep,
 * export and import of the archive, the import bucket of external resources, editor inputs and the
 * child descriptors of a store. Every test reaches the same ModelManager singleton and adds
 * terminals to the one store of the test bundle, and only the sweep removes any, so objects from
 * earlier tests stay in that store. Each test builds its objects through addTerminal and saves or
 * exports through resources() before it reads files back with fileOf.
 */
package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.d2002.mytrain.core.editors.EMFObjectEditorInput;
import org.d2002.mytrain.core.editors.EMFObjectEditorInputElementFactory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.Terminal;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.ResourceManager;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.ExternalResourceManager;
import org.d2002.mytrain.core.modelmanager.externalresourcecontainer.FileResourceHandle;
import org.d2002.mytrain.core.modelmanager.objectcontainer.AbstractObjectContainer;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.junit.Test;

/**
 * The database jobs, through what the handlers of the "Base de données" menu call
 */
public class DatabaseTest {

	/**
	 * One monitor shared by every job call, since the tests neither cancel nor read progress.
	 */
	private static final NullProgressMonitor MONITOR = new NullProgressMonitor();

	private static ResourceManager resources() {
		return ModelManager.getInstance().getResourceManager();
	}

	/** the store of terminals of the test bundle (plugin.xml) */
	private static AbstractObjectContainer terminals() {
		return resources().getObjectContainerManager().getObjectContainer("org.d2002.mytrain.tests.terminals");
	}

	/**
	 * The terminal joins the store's model at once, so the next save or export already covers it.
	 */
	private static Terminal addTerminal() throws Exception {
		Terminal terminal = MyTrainFactory.eINSTANCE.createTerminal();
		terminals().addObject(terminal);
		return terminal;
	}

	private static File fileOf(Terminal terminal) {
		// Needs the terminal to sit in a resource with a file URI; toFileString gives null for any
		// other URI, and new File(null) then throws.
		return new File(terminal.eResource().getURI().toFileString());
	}

	private static int version(Terminal terminal) {
		// Reads the save count the store keeps for the object, creating the descriptor if it has
		// none yet.
		return terminals().getOrCreateObjectContainerDescriptor(terminal).getVersion();
	}

	@Test
	public void aQuickSaveWritesTheModifiedObjectsAndAFullSaveAllOfThem() throws Exception {
		Terminal modified = addTerminal();
		Terminal unchanged = addTerminal();
		// With false as the second argument only objects changed since the last save are written;
		// both are new here, so both files appear.
		resources().save(MONITOR, false, true);
		assertTrue(fileOf(modified).exists() && fileOf(unchanged).exists());

		modified.setConnectionParameters("192.168.0.2:2002");
		resources().save(MONITOR, false, true);
		// Only the modified terminal was written again, so its version goes from 1 to 2 while the
		// other stays at 1.
		assertEquals(2, version(modified));
		assertEquals(1, version(unchanged));

		// True makes a full save that writes every object, so both versions rise by one: 2 to 3
		// and 1 to 2.
		resources().save(MONITOR, true, true);
		assertEquals(3, version(modified));
		assertEquals(2, version(unchanged));
	}

	@Test
	public void theTrashBoxSweepDeletesTheFileOfAnObjectMarkedDeleted() throws Exception {
		Terminal deleted = addTerminal();
		Terminal kept = addTerminal();
		resources().save(MONITOR, false, true);
		// The path is taken before the sweep, because afterwards the terminal is no longer in the
		// store.
		File file = fileOf(deleted);

		// Marking goes through the store's descriptor, not through the terminal.
		terminals().getOrCreateObjectContainerDescriptor(deleted).setDeleted(true);
		resources().sweepTrashBox(MONITOR, true);

		assertFalse(file.exists());
		assertTrue(fileOf(kept).exists());
		// The sweep removes the object from the model as well as deleting its file.
		assertFalse(terminals().getModel().getObjects().contains(deleted));
	}

	/** @return the names of the entries of the archive that the export downloads */
	private static List<String> export(File archive) throws Exception {
		UISession.join(); // the archive's service handler is registered with the first UI session
		// The archive name in the query is the one the download asks for; the stream is copied to
		// a temp file so that it can be read as a zip.
		try (InputStream in = new URL(Browser.url("/mytrain?servicehandler=org.d2002.mytrain.core.modelmanager.ArchiveServiceHandler&archive=mycube.full.zip")).openStream()) {
			Files.copy(in, archive.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		List<String> names = new ArrayList<>();
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(archive.toPath()))) {
			// getNextEntry gives null after the last entry, which ends the loop.
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				names.add(entry.getName());
			}
		}
		return names;
	}

	@Test
	public void theExportArchiveHoldsTheDatabaseAndItsImportRestoresIt() throws Exception {
		Terminal terminal = addTerminal();
		terminal.setConnectionParameters("10.0.0.1:2002");
		File archive = File.createTempFile("mycube", ".zip");
		File file = fileOf(terminal);

		List<String> entries = export(archive);

		// Objects sit under their store's folder in the archive, and the entry names are printed
		// if the assertion fails.
		assertTrue(entries.toString(), entries.contains("tests/terminals/" + file.getName()));
		assertTrue(entries.toString(), entries.contains("resource/descritpor.xmi"));

		// The file is deleted so that only the import can bring it back.
		file.delete();
		resources().importDatabase(MONITOR, archive, true, true);

		assertTrue(file.exists());
		// The restored terminal is found by id; get() throws if the import did not bring it back,
		// which fails the test.
		Terminal restored = (Terminal) terminals().getModel().getObjects().stream()
				.filter(object -> object.getId().equals(terminal.getId())).findFirst().get();
		assertEquals("10.0.0.1:2002", restored.getConnectionParameters());
	}

	@Test
	public void theBucketImportRegistersCopiesAndScalesItsFiles() throws Exception {
		ExternalResourceManager manager = resources().getExternalResourceManager();
		// A subfolder of the bucket names the category its files go into, here Photos.
		File bucket = new File(manager.getRepositoryPath(), "_import/Photos");
		bucket.mkdirs();
		// A 1000 by 800 image, large enough for the import to scale it.
		ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "png", new File(bucket, "large.png"));
		Files.writeString(new File(bucket, "notice.txt").toPath(), "CV 1: adresse");

		manager.importResourceBucket(MONITOR, ExternalResourceHelper.DEFAULT_SIZE);

		ExternalResourceCategory photos = manager.getExternalResourceCategory("Photos");
		// Both files are registered, the text as well as the image.
		assertEquals(2, photos.getDescriptors().size());
		for (ExternalResourceDescriptor descriptor : photos.getDescriptors()) {
			File copy = ((FileResourceHandle) manager.getExternalResourceHandleByID(descriptor.getId())).getServerSideFile();
			// The registered copy lives on the server side in a folder named after its category.
			assertTrue(copy.getPath(), copy.exists() && copy.getParentFile().getName().equals("Photos"));
			// Only the image is checked for scaling, matched by the ending of the copy's name.
			if (copy.getName().endsWith("large.png")) {
				BufferedImage image = ImageIO.read(copy);
				// The test expects 600 by 480, which keeps the 5:4 ratio of the 1000 by 800
				// source.
				assertEquals(600, image.getWidth());
				assertEquals(480, image.getHeight());
			}
		}
	}

	@Test
	public void aFileRightInTheBucketIsImportedIntoTheRootCategoryAndSaved() throws Exception {
		ExternalResourceManager manager = resources().getExternalResourceManager();
		// A file directly in _import, outside any subfolder, goes to the root category.
		File bucket = new File(manager.getRepositoryPath(), "_import");
		bucket.mkdirs();
		Files.writeString(new File(bucket, "horaires.txt").toPath(), "Paris 8h02");

		// as the menu's handler does it, without a progress monitor
		manager.importResourceBucket(null, ExternalResourceHelper.DEFAULT_SIZE);

		assertTrue(manager.getRootExternalResourceCategory().getDescriptors().stream()
				.anyMatch(descriptor -> descriptor instanceof FileResourceDescriptor
						&& "horaires.txt".equals(((FileResourceDescriptor) descriptor).getFileName())));
		// The descriptor resource is saved by the import itself, so its file already names the new
		// file.
		assertTrue(Files.readString(manager.getDescriptorResourceFile().toPath()).contains("horaires.txt"));
	}

	private static IAdaptable editorInput(Terminal terminal) {
		XMLMemento memento = XMLMemento.createWriteRoot("editor");
		memento.putString("URI", EcoreUtil.getURI(terminal).toString());
		// Rebuilds the input the way the workbench restores an editor, from a memento that holds
		// only the object's URI.
		return new EMFObjectEditorInputElementFactory().createElement(memento);
	}

	@Test
	public void anObjectsEditorInputIsFoundAgainAndAdaptsOnlyToWhatItIs() throws Exception {
		IAdaptable input = editorInput(addTerminal());

		// Two inputs built from the same object's URI are equal.
		assertEquals(input, editorInput((Terminal) ((EMFObjectEditorInput) input).getEObject()));
		assertSame(input, input.getAdapter(IPersistableElement.class));
		assertNull(input.getAdapter(IWorkbenchAdapter.class));
	}

	@Test
	public void aStoreOffersNoNewChildInTheListOfItsObjects() {
		// A null sibling asks for the children of the store's model itself.
		for (Object descriptor : ModelManager.getInstance().getEditingDomain().getNewChildDescriptors(terminals().getModel(), null)) {
			// No descriptor may add to the store's list of objects.
			assertNotEquals(MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS, ((CommandParameter) descriptor).getFeature());
		}
	}
}
