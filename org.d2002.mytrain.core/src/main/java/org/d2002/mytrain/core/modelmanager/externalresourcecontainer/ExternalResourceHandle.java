package org.d2002.mytrain.core.modelmanager.externalresourcecontainer;

import java.io.File;
import java.net.URL;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.modelmanager.ModelManager;

/**
 * <p>
 * A {@link ExternalResourceHandle} gives access to the content of an external
 * resource described by an {@link ExternalResourceDescriptor}.
 * </p>
 */
public abstract class ExternalResourceHandle {

	/**
	 * true if the descriptor has been created during this session.
	 */
	boolean isNew;

	ExternalResourceDescriptor descriptor;

	public String getID() {
		return descriptor.getId();
	}

	ExternalResourceDescriptor getDescriptor() {
		return descriptor;
	}

	public ExternalResourceManager getExternalResourceManager() {
		return ModelManager.getInstance().getResourceManager().getExternalResourceManager();
	}

	/**
	 * @return the path of the descriptor's category below the root category, ending with a separator
	 */
	public String getCategoryPath() {
		// For a descriptor in category Locos under Photos under the root, this gives "Photos" +
		// separator + "Locos" + separator. A descriptor directly in the root gives "".
		String path = "";
		// The loop stops at the root, the category with no parent, so the root's name is never
		// part of the path.
		for (ExternalResourceCategory category = descriptor.getParent(); category != null && category.getParent() != null; category = category.getParent()) {
			path = category.getName() + File.separator + path;
		}
		return path;
	}

	public abstract URL getServerSideURL();

	public abstract String getClientSideURL();

	public abstract String getSignature();

	public abstract boolean isImage();
}
