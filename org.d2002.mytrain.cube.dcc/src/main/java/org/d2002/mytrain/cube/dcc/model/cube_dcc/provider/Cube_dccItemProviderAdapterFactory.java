/*
 * Hands out item providers for the objects of one package, making one provider per model class on
 * the first createAdapter call for that class and keeping it until dispose. The package is fixed
 * at construction, so a subclass can pass its own package and override createItemProvider while
 * reusing the type check, the lookup and caching, and the disposal.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainItemProviderAdapterFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

// The item providers of the objects of a package built on MyTrain's, one for each class, made at the first need
public class Cube_dccItemProviderAdapterFactory extends MyTrainItemProviderAdapterFactory {
	private final EPackage ePackage;

	/**
	 * Keyed by EClass, so all objects of one class share the same provider.
	 */
	private final Map<EClass, ItemProviderAdapter> itemProviders = new HashMap<EClass, ItemProviderAdapter>();

	public Cube_dccItemProviderAdapterFactory() {
		this(Cube_dccPackage.eINSTANCE);
	}

	protected Cube_dccItemProviderAdapterFactory(EPackage ePackage) {
		this.ePackage = ePackage;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// Besides the inherited supported types, it accepts the package itself and any EObject
		// whose class belongs to that package.
		return supportedTypes.contains(type) || type == ePackage || type instanceof EObject && ((EObject)type).eClass().getEPackage() == ePackage;
	}

	@Override
	public Adapter createAdapter(Notifier target) {
		// The target is cast to EObject, so only model objects are expected here.
		EClass eClass = ((EObject)target).eClass();
		ItemProviderAdapter itemProvider = itemProviders.get(eClass);
		if (itemProvider == null) {
			itemProvider = createItemProvider(eClass);
			itemProviders.put(eClass, itemProvider);
		}
		return itemProvider;
	}

	protected ItemProviderAdapter createItemProvider(EClass eClass) {
		// Decoders and folders get their own providers; any other class of the package gets the
		// generic Cube_dccItemProvider, built with its EClass.
		switch (eClass.getClassifierID()) {
			case Cube_dccPackage.DECODER: return new DecoderItemProvider(this);
			case Cube_dccPackage.FOLDER: return new FolderItemProvider(this);
			default: return new Cube_dccItemProvider(this, eClass);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		for (ItemProviderAdapter itemProvider : itemProviders.values())
			itemProvider.dispose();
	}

}
