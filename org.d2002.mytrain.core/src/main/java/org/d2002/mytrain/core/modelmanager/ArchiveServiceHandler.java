/*
 * Serves a download of the whole database folder as a zip archive. It first saves the model
 * without a dialog. It then zips the folder returned by ModelManager straight into the response
 * stream, naming the attachment after the request's archive parameter.
 */
package org.d2002.mytrain.core.modelmanager;

import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

import org.d2002.crossplatform.org.eclipse.rwt.service.AbstractServiceHandler;
import org.d2002.util.misc.ZipHelper;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ArchiveServiceHandler extends AbstractServiceHandler {

	public ArchiveServiceHandler() {
		super(ArchiveServiceHandler.class.getName());
	}

	private static final String ARCHIVE_PARAM = "archive";

	@SuppressWarnings("unchecked")
	public String getURL() {
		// The URL carries the archive parameter, and serviceProcess reads it back as the
		// attachment file name.
		return getURL(new Object[] {ARCHIVE_PARAM, "mycube.full.zip"});
	}

	@Override
	public final void serviceProcess() throws Exception {
		// The model is saved first so the zip holds the current state; silent is true because no
		// dialog can be shown while serving this request.
		ModelManager.getInstance().getResourceManager().save(new NullProgressMonitor(), false, true);
		String fileName = getRequestParameter(ARCHIVE_PARAM);
		// Keep the request value from breaking out of the header
		if (fileName != null) {
			fileName = fileName.replaceAll("[\"\\r\\n]", "_");
		}
		setResponseContentType("application/octet-stream");
		String contentDisposition = new StringBuilder()
			.append("attachment; filename=\"")
			.append(fileName)
			.append("\"")
			.toString();
		setResponseHeader("Content-Disposition", contentDisposition);
		OutputStream out = getResponseOutputStream();
		ZipOutputStream zos = new ZipOutputStream(out);
		ZipHelper.zipFile (
				null, 
				ModelManager.getInstance().getDatabasePath(), 
				zos
		);
		// Closing the zip stream writes the archive's closing records; without this the downloaded
		// file would not open as a zip.
		zos.close();
		out.close();
	}

}
