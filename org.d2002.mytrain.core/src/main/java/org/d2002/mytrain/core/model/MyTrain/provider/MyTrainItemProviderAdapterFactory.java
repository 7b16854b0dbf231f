/*
 * Builds and caches the item providers that give each model class its labels, tree contents,
 * property rows, colours and fonts, one shared provider per class, created on first request. The
 * constructor records the provider interfaces the factory answers for. adapt checks a requested
 * type against those interfaces and the superclass's types, then hands off to the superclass,
 * whose hooks are overridden here by the create methods that return the cached providers. Change
 * notifications go from providers through fireNotifyChanged to local listeners and then up to any
 * parent composed factory. dispose releases every provider that was created.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.util.MyTrainAdapterFactory;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ChildCreationExtenderManager;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemFontProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class MyTrainItemProviderAdapterFactory extends MyTrainAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable,
		IChildCreationExtender {

	/**
	 * Composed factory this one is plugged into, or null when it is used on its own;
	 * getRootAdapterFactory and fireNotifyChanged forward to it when set.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners registered through addListener; fireNotifyChanged reaches them before
	 * the parent factory.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Finds child creation extenders registered for this model's namespace URI; also returned as
	 * this factory's resource locator.
	 */
	protected ChildCreationExtenderManager childCreationExtenderManager = new ChildCreationExtenderManager(
			MyTrainEditPlugin.INSTANCE, MyTrainPackage.eNS_URI);

	/**
	 * Interface class objects checked by isFactoryForType; filled once in the constructor and not
	 * changed afterwards.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Cached provider, null until createWareHouseAdapter first runs; the single instance then
	 * serves every WareHouse object, and dispose releases it. The provider fields below follow the
	 * same rule for their own classes.
	 */
	protected WareHouseItemProvider wareHouseItemProvider;

	protected ProductItemItemProvider productItemItemProvider;

	protected WareHouseSectionItemProvider wareHouseSectionItemProvider;

	protected IdentifiableItemItemProvider identifiableItemItemProvider;

	protected ObjectContainerDescriptorItemProvider objectContainerDescriptorItemProvider;

	protected ObjectReferenceListItemProvider objectReferenceListItemProvider;

	protected SingleObjectContainerDescriptorItemProvider singleObjectContainerDescriptorItemProvider;

	protected MultipleObjectContainerDescriptorItemProvider multipleObjectContainerDescriptorItemProvider;

	protected InternetResourceDescriptorItemProvider internetResourceDescriptorItemProvider;

	protected FileResourceDescriptorItemProvider fileResourceDescriptorItemProvider;

	protected ExternalResourceCategoryItemProvider externalResourceCategoryItemProvider;

	protected TerminalItemProvider terminalItemProvider;

	protected SymbolicLinkResourceDescriptorItemProvider symbolicLinkResourceDescriptorItemProvider;

	protected ObjectContainerItemProvider objectContainerItemProvider;

	/**
	 * Registering these ten interfaces lets isFactoryForType accept requests for any of them, so a
	 * viewer asking for a label or tree provider reaches this factory.
	 */
	public MyTrainItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
		supportedTypes.add(ITableItemLabelProvider.class);
		supportedTypes.add(ITableItemColorProvider.class);
		supportedTypes.add(ITableItemFontProvider.class);
		supportedTypes.add(IItemColorProvider.class);
		supportedTypes.add(IItemFontProvider.class);
	}

	/**
	 * Creates the provider on the first call and returns that same instance on every later call.
	 * Passing this factory lets the provider find the root factory and send notifications through
	 * it. Each create method below works the same way.
	 */
	@Override
	public Adapter createWareHouseAdapter() {
		if (wareHouseItemProvider == null) {
			wareHouseItemProvider = new WareHouseItemProvider(this);
		}

		return wareHouseItemProvider;
	}

	@Override
	public Adapter createProductItemAdapter() {
		if (productItemItemProvider == null) {
			productItemItemProvider = new ProductItemItemProvider(this);
		}

		return productItemItemProvider;
	}

	@Override
	public Adapter createWareHouseSectionAdapter() {
		if (wareHouseSectionItemProvider == null) {
			wareHouseSectionItemProvider = new WareHouseSectionItemProvider(this);
		}

		return wareHouseSectionItemProvider;
	}

	@Override
	public Adapter createIdentifiableItemAdapter() {
		if (identifiableItemItemProvider == null) {
			identifiableItemItemProvider = new IdentifiableItemItemProvider(this);
		}

		return identifiableItemItemProvider;
	}

	@Override
	public Adapter createObjectContainerDescriptorAdapter() {
		if (objectContainerDescriptorItemProvider == null) {
			objectContainerDescriptorItemProvider = new ObjectContainerDescriptorItemProvider(this);
		}

		return objectContainerDescriptorItemProvider;
	}

	@Override
	public Adapter createObjectReferenceListAdapter() {
		if (objectReferenceListItemProvider == null) {
			objectReferenceListItemProvider = new ObjectReferenceListItemProvider(this);
		}

		return objectReferenceListItemProvider;
	}

	@Override
	public Adapter createSingleObjectContainerDescriptorAdapter() {
		if (singleObjectContainerDescriptorItemProvider == null) {
			singleObjectContainerDescriptorItemProvider = new SingleObjectContainerDescriptorItemProvider(this);
		}

		return singleObjectContainerDescriptorItemProvider;
	}

	@Override
	public Adapter createMultipleObjectContainerDescriptorAdapter() {
		if (multipleObjectContainerDescriptorItemProvider == null) {
			multipleObjectContainerDescriptorItemProvider = new MultipleObjectContainerDescriptorItemProvider(this);
		}

		return multipleObjectContainerDescriptorItemProvider;
	}

	@Override
	public Adapter createInternetResourceDescriptorAdapter() {
		if (internetResourceDescriptorItemProvider == null) {
			internetResourceDescriptorItemProvider = new InternetResourceDescriptorItemProvider(this);
		}

		return internetResourceDescriptorItemProvider;
	}

	@Override
	public Adapter createFileResourceDescriptorAdapter() {
		if (fileResourceDescriptorItemProvider == null) {
			fileResourceDescriptorItemProvider = new FileResourceDescriptorItemProvider(this);
		}

		return fileResourceDescriptorItemProvider;
	}

	@Override
	public Adapter createExternalResourceCategoryAdapter() {
		if (externalResourceCategoryItemProvider == null) {
			externalResourceCategoryItemProvider = new ExternalResourceCategoryItemProvider(this);
		}

		return externalResourceCategoryItemProvider;
	}

	@Override
	public Adapter createTerminalAdapter() {
		if (terminalItemProvider == null) {
			terminalItemProvider = new TerminalItemProvider(this);
		}

		return terminalItemProvider;
	}

	@Override
	public Adapter createSymbolicLinkResourceDescriptorAdapter() {
		if (symbolicLinkResourceDescriptorItemProvider == null) {
			symbolicLinkResourceDescriptorItemProvider = new SymbolicLinkResourceDescriptorItemProvider(this);
		}

		return symbolicLinkResourceDescriptorItemProvider;
	}

	@Override
	public Adapter createObjectContainerAdapter() {
		if (objectContainerItemProvider == null) {
			objectContainerItemProvider = new ObjectContainerItemProvider(this);
		}

		return objectContainerItemProvider;
	}

	/**
	 * With no parent this factory is the root; otherwise the parent's root is returned. For
	 * example, if this factory sits inside composed factory A, which sits inside B, the call
	 * yields B's root, so property editors adapt values through the whole composition.
	 */
	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * Usually called by the composed factory that adds this one; until then the factory counts as
	 * its own root and notifies only its own listeners.
	 */
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * A type is accepted if it is one of the registered provider interfaces or if the superclass
	 * accepts it.
	 */
	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * Uses this factory itself as the type key instead of the caller's type. As a result, one
	 * adapter per notifier is found and reused for every supported interface, rather than a
	 * separate adapter being made for each.
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * Returns null when the type is not supported, or when the type is a Class that the produced
	 * adapter does not implement. Non-Class types pass without that check. For example, asking for
	 * ITreeItemContentProvider on a ProductItem returns its ProductItemItemProvider, which
	 * implements that interface.
	 */
	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
				return adapter;
			}
		}

		return null;
	}

	/**
	 * Extenders come from the manager, so their set depends on what is registered for this model's
	 * namespace.
	 */
	public List<IChildCreationExtender> getChildCreationExtenders() {
		return childCreationExtenderManager.getChildCreationExtenders();
	}

	/**
	 * Extra new-child descriptors come from the registered extenders for the given object and
	 * editing domain.
	 */
	public Collection<?> getNewChildDescriptors(Object object, EditingDomain editingDomain) {
		return childCreationExtenderManager.getNewChildDescriptors(object, editingDomain);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return childCreationExtenderManager;
	}

	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * Local listeners are notified first and then the parent, so a viewer listening on the
	 * composed root also sees changes raised by this factory's providers.
	 */
	@Override
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * Only providers whose create method has run are non-null, so the null checks skip classes
	 * that were never displayed.
	 */
	public void dispose() {
		if (wareHouseItemProvider != null)
			wareHouseItemProvider.dispose();
		if (productItemItemProvider != null)
			productItemItemProvider.dispose();
		if (wareHouseSectionItemProvider != null)
			wareHouseSectionItemProvider.dispose();
		if (identifiableItemItemProvider != null)
			identifiableItemItemProvider.dispose();
		if (objectContainerDescriptorItemProvider != null)
			objectContainerDescriptorItemProvider.dispose();
		if (objectReferenceListItemProvider != null)
			objectReferenceListItemProvider.dispose();
		if (singleObjectContainerDescriptorItemProvider != null)
			singleObjectContainerDescriptorItemProvider.dispose();
		if (multipleObjectContainerDescriptorItemProvider != null)
			multipleObjectContainerDescriptorItemProvider.dispose();
		if (internetResourceDescriptorItemProvider != null)
			internetResourceDescriptorItemProvider.dispose();
		if (fileResourceDescriptorItemProvider != null)
			fileResourceDescriptorItemProvider.dispose();
		if (externalResourceCategoryItemProvider != null)
			externalResourceCategoryItemProvider.dispose();
		if (terminalItemProvider != null)
			terminalItemProvider.dispose();
		if (symbolicLinkResourceDescriptorItemProvider != null)
			symbolicLinkResourceDescriptorItemProvider.dispose();
		if (objectContainerItemProvider != null)
			objectContainerItemProvider.dispose();
	}

}
