/*
 * EMF implementation of a category tree. Each category has a name and owns its subcategories and
 * its resource descriptors through containment lists. Its parent is the EMF container. Both ends
 * of every link stay in step: setParent and the lists call eInverseAdd or eInverseRemove on the
 * other object, which updates only its own side. Notifications are queued in a NotificationChain
 * and dispatched once at the end. The reflective eGet, eSet, eUnset and eIsSet map MyTrainPackage
 * feature ids onto the same accessors.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class ExternalResourceCategoryImpl extends EObjectImpl implements ExternalResourceCategory {
	/**
	 * The default name is null; eUnset restores it and eIsSet compares against it.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Created on first access in getSubCategories. null means the list was never touched, which
	 * eIsSet treats as empty.
	 */
	protected EList<ExternalResourceCategory> subCategories;

	protected EList<ExternalResourceDescriptor> descriptors;

	protected ExternalResourceCategoryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXTERNAL_RESOURCE_CATEGORY;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// A notification is built only when some adapter listens. It carries the old and new names
		// even when they are equal.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME, oldName, name));
	}

	public EList<ExternalResourceCategory> getSubCategories() {
		if (subCategories == null) {
			// Adding a category to this list sets the child's container to this category through
			// the child's parent feature, and removing it clears that container.
			subCategories = new EObjectContainmentWithInverseEList<ExternalResourceCategory>(ExternalResourceCategory.class, this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT);
		}
		return subCategories;
	}

	public ExternalResourceCategory getParent() {
		// The container counts as the parent only when it holds this category through the parent
		// feature. A category held through any other feature reports null.
		if (eContainerFeatureID() != MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT) return null;
		return (ExternalResourceCategory)eInternalContainer();
	}

	/**
	 * Sets only the container reference and leaves the parent's list alone. Callers use it once
	 * the list side is already handled.
	 */
	public NotificationChain basicSetParent(ExternalResourceCategory newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT, msgs);
		return msgs;
	}

	public void setParent(ExternalResourceCategory newParent) {
		// The real change runs when the parent differs, or when the same container holds this
		// category through another feature and the new parent is non-null. Otherwise only a
		// notification with equal old and new values is sent.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT && newParent != null)) {
			// isAncestor is true when newParent is this category or lies anywhere below it.
			// Attaching it would form a cycle, e.g. making a grandchild the parent throws.
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first makes the old container drop this category from its list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The new parent's eInverseAdd puts this category into its subcategory list without
			// calling setParent back.
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES, ExternalResourceCategory.class, msgs);
			// The container reference is set last, and the removal, add and set notifications are
			// sent together.
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT, newParent, newParent));
	}

	public EList<ExternalResourceDescriptor> getDescriptors() {
		if (descriptors == null) {
			// The inverse id is the descriptor's parent feature, so adding a descriptor here makes
			// this category its container.
			descriptors = new EObjectContainmentWithInverseEList<ExternalResourceDescriptor>(ExternalResourceDescriptor.class, this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS, MyTrainPackage.EXTERNAL_RESOURCE_DESCRIPTOR__PARENT);
		}
		return descriptors;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the other end when a link is made from that side. Only the local side changes,
		// through basicAdd or basicSetParent, so there is no call back.
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubCategories()).basicAdd(otherEnd, msgs);
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT:
				// A category that is already contained elsewhere leaves that container before
				// taking the new parent.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((ExternalResourceCategory)otherEnd, msgs);
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDescriptors()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Mirror of eInverseAdd: the local side drops the other object and does not notify it
		// back.
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				return ((InternalEList<?>)getSubCategories()).basicRemove(otherEnd, msgs);
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT:
				return basicSetParent(null, msgs);
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				return ((InternalEList<?>)getDescriptors()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When a category leaves a parent, that parent is asked to remove it from its subcategory
		// list. Other container features go to the superclass.
		switch (eContainerFeatureID()) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT:
				return eInternalContainer().eInverseRemove(this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES, ExternalResourceCategory.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				return getName();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				return getSubCategories();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT:
				return getParent();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				return getDescriptors();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				// Replaces the whole list. clear() detaches the current subcategories, and addAll
				// then attaches each new one to this category.
				getSubCategories().clear();
				getSubCategories().addAll((Collection<? extends ExternalResourceCategory>)newValue);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT:
				setParent((ExternalResourceCategory)newValue);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				// Same replacement for descriptors: the old ones lose this category as their
				// container, and the new ones gain it.
				getDescriptors().clear();
				getDescriptors().addAll((Collection<? extends ExternalResourceDescriptor>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				// Unsetting restores the null default and sends the usual SET notification.
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				getSubCategories().clear();
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT:
				setParent((ExternalResourceCategory)null);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				getDescriptors().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				// With a null default, the name counts as set whenever it is non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				// A list that was never created, or is empty, is not set.
				return subCategories != null && !subCategories.isEmpty();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__PARENT:
				return getParent() != null;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				return descriptors != null && !descriptors.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the name.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //ExternalResourceCategoryImpl
