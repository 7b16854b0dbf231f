/*
 * Combo box bound to a feature whose choices come from the feature's type: reachable objects for a
 * reference, literals for an enum, or the enumeration facet of another data type. itemList holds
 * the choice values in the order of the labels given to setItems, so a selection index maps
 * straight to a value. Picks go through the Modify listener to the binder, and model values come
 * back through setWValue, which selects by position in itemList. For a reference, the choices are
 * rebuilt each time the binder receives a model object.
 */
package org.d2002.emf.ewidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.d2002.emf.ewidget.binder.FeatureBinder;
import org.d2002.emf.ewidget.binder.IEFeatureBindedControl;
import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class ECombo extends Combo implements IEFeatureBindedControl<Object> {

	private FeatureBinder<Object> binder;

	private ILabelProvider labelProvider;

	public ECombo(Composite parent, int style) {
		super(parent, style);
		// The listener field is already initialised when this constructor body runs.
		addListener(SWT.Modify, listener);
	}

	public ECombo(Composite parent, int style, EStructuralFeature eFeature, ILabelProvider labelProvider) {
		this(parent, style);
		this.labelProvider = labelProvider;
		// With no model object yet, a reference has no reachable objects, so a single-valued one
		// offers only the null choice.
		updateComboBoxItemList(null, eFeature);
		// Labels are built from itemList with the given label provider.
		String[] items=ExtendedComboBoxCellEditor.createItems(itemList, labelProvider, true); 
		setItems(items);
		getBinder().setEStructuralFeature(eFeature);
	}

	private void setBinding(EObject eObject, EStructuralFeature eFeature, ILabelProvider labelProvider) {
		updateComboBoxItemList(eObject, eFeature);
		String[] items=ExtendedComboBoxCellEditor.createItems(itemList, labelProvider, true); 
		setItems(items);
		getBinder().setEStructuralFeature(eFeature);
	}

	protected void checkSubclass() {
		//Disable the check that prevents subclassing of SWT components
	}

	private List<?> itemList;

	private Listener listener=new Listener() {
		@Override
		public void handleEvent(Event event) {
			try {
				// Index -1 means no list item is selected, and nothing is written.
				if(getSelectionIndex()!=-1) getBinder().setEValue(itemList.get(getSelectionIndex()), false);
			} catch(Throwable e) {
				MessageDialog.openError(getShell(), "Entrée non valide", e.toString());
				// A value missing from itemList gives -1, which select ignores, leaving the
				// selection unchanged.
				select(itemList.indexOf(getBinder().getEValue()));
			}
		}
	};

	/* (non-Javadoc)
	 * @see org.d2002.emf.ewidget.binder.IEFeatureBindedControl#getBinder()
	 */
	public FeatureBinder<Object> getBinder() {
		if(binder==null) binder=new FeatureBinder<Object>(this) {
			@Override
			protected void setWValue(Object o) {
				// Same lookup as the rollback: an unlisted value leaves the current selection.
				select(itemList.indexOf(o));
			}

			@Override
			public void setModelInternal(EObject eObject) {
				// the choices of a reference are the objects reachable from its model
				if (eObject != null && getEStructuralFeature() instanceof EReference) setBinding(eObject, getEStructuralFeature(), labelProvider);
				// The choices are rebuilt before super.setModelInternal runs.
				super.setModelInternal(eObject);
			}
		};
		return binder;
	}

	protected void updateComboBoxItemList(EObject eObject, EStructuralFeature eStructuralFeature) {
		// itemList stays null when a plain data type has an empty enumeration facet.
		itemList=null;
		if(eStructuralFeature instanceof EReference) {
			Collection<EObject> result=eObject==null ? new ArrayList<EObject>() : ItemPropertyDescriptor.getReachableObjectsOfType(eObject, eStructuralFeature.getEType());
			// A single-valued reference gets a null choice so it can be cleared, so 2 reachable
			// objects give 3 choices.
			if(!eStructuralFeature.isMany() && !result.contains(null)) result.add(null);
			List<EObject> filteredResult=new ArrayList<EObject>();
			// Only null and objects held in a resource are kept.
			for(EObject eObj:result) if(eObj==null || eObj.eResource()!=null) filteredResult.add(eObj);
			itemList=filteredResult;
			return;
		}
		else if(eStructuralFeature.getEType() instanceof EEnum) {
			EEnum eEnum=(EEnum) eStructuralFeature.getEType();
			List<Enumerator> enumerators=new ArrayList<Enumerator>();
			// Enumerator instances are listed in literal order, matching what an enum feature
			// stores.
			for(EEnumLiteral eEnumLiteral:eEnum.getELiterals()) enumerators.add(eEnumLiteral.getInstance());
			itemList=enumerators;
			return;
		} else {
			EDataType eDataType=(EDataType) eStructuralFeature.getEType();
			List<String> enumeration=ExtendedMetaData.INSTANCE.getEnumerationFacet(eDataType);
			if(!enumeration.isEmpty()) {
				List<Object> enumerators=new ArrayList<Object>();
				// Each facet string is converted to a value of the data type, so items compare
				// equal with values read from the model.
				for(String enumerator:enumeration) enumerators.add(EcoreUtil.createFromString(eDataType, enumerator));
				itemList=enumerators;
				return;
			}
		}
	}
}
