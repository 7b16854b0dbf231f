package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * <p>
 * A {@link FileResourceHandle} represents a file relative to an external
 * resource.
 * </p>
 * 
 */
public class FileResourceHandle extends ExternalResourceHandle {

	/**
	 * <p>
	 * Allows to create a new {@link FileResourceHandle} from an InputStream.
	 * </p>
	 * <p>
	 * This method reads the content of the InputStream and compute its MD5
	 * signature. If there is already a
	 * {@link FileResourceHandle#getSignature()} with this signature, it will
	 * return the already defined {@link FileResourceHandle} with this
	 * signature. Else it will create a new {@link FileResourceHandle}
	 * </p>
	 * 
	 * @throws IOException
	 */
	public static ExternalResourceHandle registerFromInputStream(
			ExternalResourceManager externalResourceManager, InputStream in,
			String category, String fileName, Dimension maxSize)
			throws IOException {

		System.out
				.println(">>>ERM>>>register a FileResourceHandle for file "
						+ fileName);

		ByteArrayOutputStream bos = null;

		// copy the input stream to a byte array output stream
		bos = new ByteArrayOutputStream();
		// The whole stream is buffered in memory because the same bytes are first hashed and then
		// written to the file.
		Misc.copyStream(in, bos);

		// analyse the content of the stream to compute an unique signature
		String signature;
		try {
			// The MD5 digest is used as the content key. Identical bytes under another name or
			// category return the first handle unchanged. BigInteger drops leading zeros, so a
			// digest that starts with 0x0a gives 31 hex digits; all signatures are built the same
			// way, so they remain comparable.
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(bos.toByteArray());
			BigInteger bigInt = new BigInteger(1, digest);
			signature = bigInt.toString(16);
		} catch (Exception e) {
			Activator.logger.error("Unable to compute MD5 signature", e);
			// The fallback uses the hash code of this buffer object, which differs on each call,
			// so such content never matches an existing handle.
			signature = "NoAlgo." + bos.hashCode();
		}
		System.out.println(">>>ERM>>>   - computed signature " + signature);

		// check if a FileResourceHandler already exists with this signature
		FileResourceHandle frh = (FileResourceHandle) externalResourceManager
				.getExternalResourceHandleBySignature(signature);
		if (frh != null) {
			System.out.println(">>>ERM>>>   - already exists under "
					+ frh.toString());
			return frh;
		}
		// else create a new one
		frh = new FileResourceHandle();
		// The descriptor fields are filled in before getServerSideFile is called, because the file
		// path is built from the descriptor's file name.
		frh.isNew = true;
		frh.descriptor = MyTrainFactory.eINSTANCE
				.createFileResourceDescriptor();
		frh.getDescriptor().setType(FileResourceType.UNDETECTED);
		frh.getDescriptor().setSignature(signature);
		frh.getDescriptor().setFileName(baseName(fileName));
		externalResourceManager.getExternalResourceCategory(category)
				.getDescriptors().add(frh.descriptor);
		System.out.println(">>>ERM>>>   - registered under " + frh.toString());
		File file = frh.getServerSideFile();
		// A new signature must not already have a file on disk; the Assert fails otherwise.
		Assert.isTrue(file.exists() == false);
		file.getParentFile().mkdirs();

		FileOutputStream fos = new FileOutputStream(file);
		fos.write(bos.toByteArray());
		fos.close();

		// Type detection reads the file from disk, so it must run after the write. It may rewrite
		// the file smaller, while the signature stays that of the original bytes.
		frh.detectType(maxSize);
		System.out.println(">>>ERM>>>   - file created with size of "
				+ frh.getServerSideFile().length());
		externalResourceManager.addExternalResourceHandle(frh);

		return frh;
	}

	/**
	 * <p>
	 * Return the last component of a file name, without any directory part.
	 * </p>
	 */
	private static String baseName(String fileName) {
		// Both '/' and '\\' are treated as separators: "C:\\img\\a.png" gives "a.png". With no
		// separator, the index is -1 and the whole name is kept.
		if (fileName == null) {
			return null;
		}
		int index = Math.max(fileName.lastIndexOf('/'),
				fileName.lastIndexOf('\\'));
		return fileName.substring(index + 1);
	}

	/**
	 * <p>
	 * Build a the corresponding {@link FileResourceHandle} for an existing
	 * {@link FileResourceDescriptor}.
	 * </p>
	 */
	static ExternalResourceHandle registerFromDescriptor(
			ExternalResourceManager externalResourceManager,
			FileResourceDescriptor descriptor) {
		FileResourceHandle frh = new FileResourceHandle();
		frh.isNew = false;
		frh.descriptor = descriptor;
		externalResourceManager.addExternalResourceHandle(frh);
		return frh;
	}

	/**
	 * <p>
	 * Try to detect the type of the file (image, ...)
	 * </p>
	 * 
	 * @param maxSize
	 *            a max image size
	 */
	void detectType(Dimension maxSize) {
		// Detection runs only once; types already set to IMAGE or UNKNOWN are left as they are.
		if (getDescriptor().getType().equals(FileResourceType.UNDETECTED)) {
			ImageLoader imageLoader = new ImageLoader();
			try {
				// first try to see if it is an image
				imageLoader.load(getServerSideFile().getCanonicalPath());
				ImageData imageData = imageLoader.data[0];
				getDescriptor().setType(FileResourceType.IMAGE);

				// resize the image if necessary
				System.out.println(">>>ERM>>>   - image size "
						+ imageData.width + "x" + imageData.height);
				double width = imageData.width;
				double height = imageData.height;
				// The image is scaled to fit inside maxSize while keeping its aspect ratio. For
				// example, 1600x1200 in 800x800 gives ratios 0.5 and 0.667, so the result is
				// 800x600. A ratio of 1 or more never scales up, and a ratio of 0 (maxSize 0)
				// skips scaling.
				double ratioX = maxSize.width / width;
				double ratioY = maxSize.height / height;
				double ratio = Math.min(ratioX, ratioY);
				if (ratio < 1 && ratio > 0) {
					int x = (int) (width * ratio);
					int y = (int) (height * ratio);
					imageData = imageData.scaledTo(x, y);
					imageLoader.data[0] = imageData;
					System.out.println(">>>ERM>>>   >>>>> image resized "
							+ imageData.width + "x" + imageData.height);
					// The scaled image overwrites the file in its original format. Only the first
					// frame is kept.
					imageLoader.save(getServerSideFile().getCanonicalPath(),
							imageData.type);
				}
			} catch (Exception e) {
				// Any failure to load or resize marks the file UNKNOWN, so it is never retried.
				System.out.println(">>>ERM>>>   - not an image");
				getDescriptor().setType(FileResourceType.UNKNOWN);
			}
		}
	}

	@Override
	public String toString() {
		return "FRH-" + getID() + " (" + getDescriptor().getType() + "/"
				+ getDescriptor().getSignature() + ") url="
				+ getServerSideURL();
	}

	@Override
	FileResourceDescriptor getDescriptor() {
		return (FileResourceDescriptor) descriptor;
	}

	/**
	 * <p>
	 * Return a {@link File} corresponding to this {@link FileResourceHandle}.
	 * </p>
	 */
	public File getServerSideFile() {
		// The handle ID is prefixed to the file name, so two resources with the same file name in
		// one category get distinct files.
		return new File(getExternalResourceManager().getRepositoryPath(),
				getCategoryPath() + getID() + "."
						+ getDescriptor().getFileName());
	}

	@Override
	public URL getServerSideURL() {
		return Misc.makeFileURL(getServerSideFile().getAbsolutePath());
	}

	@Override
	public String getClientSideURL() {
		// Under RAP the file is served through the shared service handler rather than by a local
		// file URL.
		if (CrossPlatformHelper.isRAP()) {
			return getExternalResourceManager().getRapServiceHandler().getURL(
					descriptor);
		} else {
			return getServerSideURL().toString();
		}
	}

	@Override
	public String getSignature() {
		return getDescriptor().getSignature();
	}

	@Override
	public boolean isImage() {
		return getDescriptor().getType().equals(FileResourceType.IMAGE);
	}
}
