/*
 * A warehouse section is itself an item content, so it sits inside a warehouse or another section,
 * and it also owns its own list of item contents, which lets sections nest. The items list links
 * back to each child's section feature, so a child placed here reports this section as its
 * container. Because the section extends ItemContentImpl rather than ItemContainerImpl, it carries
 * its own items field with its own feature id. It maps that id to and from ItemContainer's items
 * id, which is how the shared item code reaches this list.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.WareHouseSection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class WareHouseSectionImpl extends ItemContentImpl implements WareHouseSection {
	protected EList<ItemContent> items;

	protected WareHouseSectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.WARE_HOUSE_SECTION;
	}

	public EList<ItemContent> getItems() {
		if (items == null) {
			// Created on first access; children are contained, so adding one here removes it from
			// its previous warehouse or section.
			items = new EObjectContainmentWithInverseEList<ItemContent>(ItemContent.class, this, MyTrainPackage.WARE_HOUSE_SECTION__ITEMS, MyTrainPackage.ITEM_CONTENT__SECTION);
		}
		return items;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				// Called back from a child's setSection after the ItemContainer items id has been
				// mapped to this class's id.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getItems()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				return getItems();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				getItems().clear();
				getItems().addAll((Collection<? extends ItemContent>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				getItems().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ItemContainer.class) {
			switch (derivedFeatureID) {
				// Only the items feature has a counterpart in ItemContainer; other ids return -1.
				case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS: return MyTrainPackage.ITEM_CONTAINER__ITEMS;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ItemContainer.class) {
			switch (baseFeatureID) {
				// For example, ItemContentImpl passes ITEM_CONTAINER__ITEMS with
				// ItemContainer.class, and this method turns it into WARE_HOUSE_SECTION__ITEMS so
				// the add or remove lands in this section's list.
				case MyTrainPackage.ITEM_CONTAINER__ITEMS: return MyTrainPackage.WARE_HOUSE_SECTION__ITEMS;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //WareHouseSectionImpl
