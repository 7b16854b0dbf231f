/*
 * Keeps the catalogue of external resources: a tree of categories loaded from one XMI file in the
 * database's resource folder, plus two in-memory maps that find a handle by ID or by signature.
 * initialize must run first: it opens the file, adds an empty root category when the file has no
 * content, and walks the tree so that each descriptor gets a handle. New resources come in through
 * the register methods (URL, image, image data, file, clipboard or the import bucket), which hand
 * the data and this manager to FileResourceHandle or InternetResourceHandle. save writes the
 * descriptor file back, and uninitialize deletes the tree and closes the file.
 */
package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.crossplatform.eclipse.swt.dnd.ClipboardHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.modelmanager.ModelManager;
import org.d2002.mytrain.core.modelmanager.ResourceManager;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;

public class ExternalResourceManager
	{
	/**
	 * Both maps are filled together by addExternalResourceHandle and emptied together by
	 * removeExternalResourceHandle, so a handle is in both maps or in neither.
	 */
	private HashMap<String, ExternalResourceHandle> erhMapByID = new HashMap<String, ExternalResourceHandle>();
	private HashMap<String, ExternalResourceHandle> erhMapBySignature = new HashMap<String, ExternalResourceHandle>();
	private Resource descriptorResource;
	private ExternalResourceCategory rootCategory = null;
	/**
	 * Set only when running under RAP; stays null otherwise.
	 */
	private ExternalResourceServiceHandler rapServiceHandler = null;

	public void initialize(ResourceManager resMgr)
		{
		long startTS = System.currentTimeMillis();
		System.out.println(">>>>>>>>>>> LOADING EXTERNAL RESOURCES <<<<<<<<<<");
		URI uri = URI.createFileURI(getDescriptorResourceFile().toString());
		System.out.println("URI=" + uri);
		try
			{
			descriptorResource = resMgr.openResource(uri, true);
			// A new or empty file gets a root category with an empty name, so the two asserts
			// below hold.
			if (descriptorResource.getContents().size() == 0)
				{
				ExternalResourceCategory root = MyTrainFactory.eINSTANCE.createExternalResourceCategory();
				root.setName("");
				descriptorResource.getContents().add(root);
				}
			// A failing assert lands in the catch below and is only logged, leaving rootCategory
			// null.
			Assert.isTrue(descriptorResource.getContents().size() == 1);
			Assert.isTrue(descriptorResource.getContents().get(0) instanceof ExternalResourceCategory);
			rootCategory = (ExternalResourceCategory) descriptorResource.getContents().get(0);

			long registerStart = System.currentTimeMillis();
			registerFromCategory(rootCategory);
			System.out.println(System.currentTimeMillis() - registerStart);
			Activator.logger.ok(erhMapByID.size() + " external resource descriptors loaded in "
					+ (System.currentTimeMillis() - startTS) + " ms");
			}
		catch (Exception e)
			{
			Activator.logger.error("Unable to load external resources", e);
			}
		// The RAP handler is registered even when loading the descriptors failed.
		if (CrossPlatformHelper.isRAP())
			{
			rapServiceHandler = new ExternalResourceServiceHandler();
			rapServiceHandler.register();
			}
		}

	public void uninitialize() throws Exception
		{
		if (CrossPlatformHelper.isRAP())
			rapServiceHandler.unregister();
		// The recursive delete removes the whole category tree together with references to its
		// objects.
		EcoreUtil.delete(rootCategory, true);
		rootCategory = null;
		getResourceManager().closeResource(descriptorResource);
		descriptorResource = null;
		}

	public ExternalResourceServiceHandler getRapServiceHandler()
		{
		Assert.isTrue(CrossPlatformHelper.isRAP());
		return rapServiceHandler;
		}

	/**
	 * Example on Unix: "Trains/Steam" splits into "Trains" and "Steam", and each is found or
	 * created under the one before. The separator is escaped because split takes a regular
	 * expression. Empty pieces from leading or doubled separators are skipped, so "" or "/"
	 * returns the root. New categories are added to the model right away, so the result is never
	 * null.
	 */
	public ExternalResourceCategory getExternalResourceCategory(String fullpathname)
		{
		Assert.isTrue(rootCategory != null);
		ExternalResourceCategory category = rootCategory;
		// walk the path, creating missing categories on the way
		for (String pathElement : fullpathname.split("\\" + File.separator))
			{
			if (pathElement.length() == 0)
				continue;
			EList<ExternalResourceCategory> categories = category.getSubCategories();
			category = null;
			// The loop reads a copy of the list, and a match ends the search.
			for (ExternalResourceCategory subCategory : categories.toArray(new ExternalResourceCategory[0]))
				{
				if (pathElement.equals(subCategory.getName()))
					{
					category = subCategory;
					break;
					}
				}
			if (category == null)
				{
				category = MyTrainFactory.eINSTANCE.createExternalResourceCategory();
				category.setName(pathElement);
				categories.add(category);
				}
			}
		return category;
		}

	public ExternalResourceCategory getRootExternalResourceCategory()
		{
		return rootCategory;
		}

	/**
	 * The forced flag is passed straight to saveResource; the result is OK_STATUS whatever the
	 * save does.
	 */
	public IStatus save(IProgressMonitor monitor, boolean forced)
		{
		if (monitor != null)
			monitor.beginTask("Sauvegarde des resources externes", IProgressMonitor.UNKNOWN);
		getResourceManager().saveResource(descriptorResource, forced);

		return Status.OK_STATUS;
		}

	public void cleanUnusedResources()
		{

		}

	/**
	 * Imports every file under the "_import" folder of the repository, creating that folder when
	 * it is missing. An empty folder raises an exception before anything is registered.
	 */
	public IStatus importResourceBucket(IProgressMonitor monitor, Dimension maxSize) throws Exception
		{
		if (monitor != null)
			monitor.beginTask("Scanning bucket", IProgressMonitor.UNKNOWN);
		File rep = getRepositoryPath();
		File bucket = new File(rep, "_import");
		bucket.mkdirs();
		if (bucket.listFiles().length == 0)
			throw new Exception("external resource bucket folder is empty:\n" + bucket.getCanonicalPath());

		List<File> files = new ArrayList<File>();
		List<String> categories = new ArrayList<String>();
		// The extra 1 skips the separator after the bucket path, so substring gives the relative
		// path. Example: with bucket /db/resource/_import, the file
		// /db/resource/_import/Loco/a.png shows as "Loco/a.png" and goes into category "Loco".
		int lenroot = bucket.getAbsolutePath().length() + 1;
		scanFiles(files, bucket);
		if (monitor != null)
			monitor.beginTask("Import des resources externes", files.size());
		for (File file : files)
			{
			if (monitor != null)
				monitor.subTask("Fichier " + file.getAbsolutePath().substring(lenroot));
			// the category is the parent folder path relative to the bucket
			// (the root category for a file right in the bucket)
			registerFromFile(file, file.getParentFile().equals(bucket) ? "" : file.getParentFile().getAbsolutePath().substring(lenroot), maxSize);
			if (monitor != null)
				monitor.worked(1);
			}
		// Saved without forcing once all files are registered.
		return save(monitor, false);
		}

	/**
	 * Adds the files of a folder before those of its subfolders, so the order is depth-first by
	 * folder.
	 */
	private void scanFiles(List<File> files, File folder)
		{
		for (File file : folder.listFiles())
			{
			if (file.isFile())
				files.add(file);
			}
		for (File file : folder.listFiles())
			{
			if (file.isDirectory())
				scanFiles(files, file);
			}
		}

	public ResourceManager getResourceManager()
		{
		return ModelManager.getInstance().getResourceManager();
		}

	public File getRepositoryPath()
		{
		return new File(getResourceManager().getModelManager().getDatabasePath(), "resource");
		}

	public File getDescriptorResourceFile()
		{
		// Lies next to the stored resources, inside the repository folder.
		return new File(getRepositoryPath(), "descritpor.xmi");
		}

	public ExternalResourceHandle getExternalResourceHandleByID(String id)
		{
		return erhMapByID.get(id);
		}

	ExternalResourceHandle getExternalResourceHandleBySignature(String signature)
		{
		return erhMapBySignature.get(signature);
		}

	/**
	 * Logs a warning and returns null when no handle carries the descriptor's ID.
	 */
	ExternalResourceHandle getExternalResourceHandleByDescriptor(ExternalResourceDescriptor descriptor)
		{
		ExternalResourceHandle erh = erhMapByID.get(descriptor.getId());
		if (erh == null)
			Activator.logger.warn("Invalid external resource descriptor: " + descriptor);
		return erh;
		}

	/**
	 * Asserts that neither the ID nor the signature is already taken before adding the handle to
	 * both maps.
	 */
	void addExternalResourceHandle(ExternalResourceHandle erh)
		{
		Assert.isTrue(!erhMapByID.containsKey(erh.getID()));
		Assert.isTrue(!erhMapBySignature.containsKey(erh.getSignature()));
		erhMapByID.put(erh.getID(), erh);
		erhMapBySignature.put(erh.getSignature(), erh);
		}

	private void removeExternalResourceHandle(ExternalResourceHandle erh)
		{
		erhMapByID.remove(erh.getID());
		erhMapBySignature.remove(erh.getSignature());
		// Also drops the descriptor from the top-level contents of the descriptor resource.
		descriptorResource.getContents().remove(erh.descriptor);
		}

	/**
	 * The category must be non-empty here, unlike registerFromFile, so the root cannot be the
	 * target. Internet-type URIs become internet handles and ignore category and maxSize; other
	 * URLs are read as a stream named after the last path segment.
	 */
	public ExternalResourceHandle registerFromURL(URL url, String category, Dimension maxSize)
			throws IOException
		{
		System.out.println(">>>ERM>>>Create an external resource for URL " + url + " in category "
				+ category);
		Assert.isTrue(category != null);
		Assert.isTrue(category.length() > 0);
		URI uri = URI.createURI(url.toString());
		if (ExternalResourceHelper.isInternetType(uri))
			return InternetResourceHandle.registerFromURL(this, url);
		return FileResourceHandle.registerFromInputStream(this, url.openStream(), category, uri
				.lastSegment(), maxSize);
		}

	public ExternalResourceHandle registerFromImage(Image image, String category, Dimension maxSize)
			throws IOException
		{
		return registerFromImageData(ImageDescriptor.createFromImage(image).getImageData(), category,
				maxSize);
		}

	public ExternalResourceHandle registerFromImageData(ImageData imagedata, String category,
			Dimension maxSize) throws IOException
		{
		System.out.println(">>>ERM>>>Create an external resource for imagedata in category "
				+ category);
		Assert.isTrue(category != null);
		Assert.isTrue(category.length() > 0);
		// The image data is encoded as BMP in memory and registered under the name "image.bmp".
		ImageLoader loader = new ImageLoader();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		loader.data = new ImageData[]{imagedata};
		loader.save(bout, SWT.IMAGE_BMP);
		ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
		return FileResourceHandle
				.registerFromInputStream(this, bin, category, "image.bmp", maxSize);
		}

	public ExternalResourceHandle registerFromFile(File file, String category, Dimension maxSize)
			throws IOException
		{
		System.out.println(">>>ERM>>>Create an external resource for file " + file + " in category "
				+ category);
		return FileResourceHandle.registerFromInputStream(this, new FileInputStream(file), category,
				file.getName(), maxSize);
		}

	/**
	 * Checks the clipboard in the same order as registerFromClipBoard: image data first, then
	 * files, then text that parses as a URL.
	 */
	public boolean canRegisterFromClipBoard(Display display)
		{
		ClipboardHelper cph = new ClipboardHelper(display);
		ImageData imagedata = cph.getImageDataContent();
		if (imagedata != null)
			return true;
		String[] files = cph.getFileContent();
		if ((files != null) && (files.length > 0))
			{
			// Only the first file counts, and it must exist on disk.
			return new File(files[0]).exists();
			}
		String text = cph.getTextContent();
		if (text != null)
			try
				{
				// only an address can be registered
				new URL(text);
				return true;
				}
			catch (MalformedURLException e)
				{
				}
		return false;
		}

	public ExternalResourceHandle registerFromClipBoard(Display display, String category, Dimension maxSize)
			throws IOException
		{
		ClipboardHelper cph = new ClipboardHelper(display);
		ImageData imagedata = cph.getImageDataContent();
		if (imagedata != null)
			return registerFromImageData(imagedata, category, maxSize);
		String[] files = cph.getFileContent();
		if ((files != null) && (files.length > 0))
			{
			return registerFromFile(new File(files[0]), category, maxSize);
			}
		String text = cph.getTextContent();
		// Text that is not a URL makes the constructor throw MalformedURLException, which is an
		// IOException and reaches the caller.
		if (text != null)
			return registerFromURL(new URL(text), category, maxSize);
		// Returned when the clipboard holds no image, no file and no text.
		return null;
		}

	/**
	 * Any descriptor type other than the file or internet descriptor yields null.
	 */
	private ExternalResourceHandle registerFromDescriptor(EObject descriptor)
		{
		if (descriptor instanceof FileResourceDescriptor)
			return FileResourceHandle.registerFromDescriptor(this,
					(FileResourceDescriptor) descriptor);
		if (descriptor instanceof InternetResourceDescriptor)
			return InternetResourceHandle.registerFromDescriptor(this,
					(InternetResourceDescriptor) descriptor);
		return null;
		}

	private void registerFromCategory(ExternalResourceCategory category)
		{
		// Subcategories are handled before the category's own descriptors.
		for (ExternalResourceCategory subCategory : category.getSubCategories())
			registerFromCategory(subCategory);
		// The loop works on a copy because deleting a descriptor changes the live list.
		for (ExternalResourceDescriptor descriptor : category.getDescriptors().toArray(
				new ExternalResourceDescriptor[0]))
			{
			ExternalResourceHandle erh = registerFromDescriptor(descriptor);
			// descriptors that cannot be registered are dropped from the model
			if (erh == null)
				EcoreUtil.delete(descriptor);
			}
		}
	}
