package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Date;

import org.d2002.mytrain.core.model.MyTrain.ItemStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ProductItem;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Product Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.ProductItemImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.ProductItemImpl#isModified <em>Modified</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.ProductItemImpl#getModifications <em>Modifications</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.ProductItemImpl#getAcquisitionDate <em>Acquisition Date</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.ProductItemImpl#getDisposalDate <em>Disposal Date</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.ProductItemImpl#getPrice <em>Price</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProductItemImpl extends ItemContentImpl implements ProductItem {
	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final ItemStatus STATUS_EDEFAULT = ItemStatus.PLANNED;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected ItemStatus status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #isModified() <em>Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isModified()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MODIFIED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isModified() <em>Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isModified()
	 * @generated
	 * @ordered
	 */
	protected boolean modified = MODIFIED_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifications() <em>Modifications</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifications()
	 * @generated
	 * @ordered
	 */
	protected static final String MODIFICATIONS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifications() <em>Modifications</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifications()
	 * @generated
	 * @ordered
	 */
	protected String modifications = MODIFICATIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getAcquisitionDate() <em>Acquisition Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAcquisitionDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date ACQUISITION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAcquisitionDate() <em>Acquisition Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAcquisitionDate()
	 * @generated
	 * @ordered
	 */
	protected Date acquisitionDate = ACQUISITION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisposalDate() <em>Disposal Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisposalDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date DISPOSAL_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisposalDate() <em>Disposal Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisposalDate()
	 * @generated
	 * @ordered
	 */
	protected Date disposalDate = DISPOSAL_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrice() <em>Price</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrice()
	 * @generated
	 * @ordered
	 */
	protected static final String PRICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrice() <em>Price</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrice()
	 * @generated
	 * @ordered
	 */
	protected String price = PRICE_EDEFAULT;

	protected ProductItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.PRODUCT_ITEM;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public void setStatus(ItemStatus newStatus) {
		ItemStatus oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__STATUS, oldStatus, status));
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean newModified) {
		boolean oldModified = modified;
		modified = newModified;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__MODIFIED, oldModified, modified));
	}

	public String getModifications() {
		return modifications;
	}

	public void setModifications(String newModifications) {
		String oldModifications = modifications;
		modifications = newModifications;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS, oldModifications, modifications));
	}

	public Date getAcquisitionDate() {
		return acquisitionDate;
	}

	public void setAcquisitionDate(Date newAcquisitionDate) {
		Date oldAcquisitionDate = acquisitionDate;
		acquisitionDate = newAcquisitionDate;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE, oldAcquisitionDate, acquisitionDate));
	}

	public Date getDisposalDate() {
		return disposalDate;
	}

	public void setDisposalDate(Date newDisposalDate) {
		Date oldDisposalDate = disposalDate;
		disposalDate = newDisposalDate;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE, oldDisposalDate, disposalDate));
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String newPrice) {
		String oldPrice = price;
		price = newPrice;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__PRICE, oldPrice, price));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				return getStatus();
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				return isModified();
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				return getModifications();
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				return getAcquisitionDate();
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				return getDisposalDate();
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				return getPrice();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				setStatus((ItemStatus)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				setModified((Boolean)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				setModifications((String)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				setAcquisitionDate((Date)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				setDisposalDate((Date)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				setPrice((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				setModified(MODIFIED_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				setModifications(MODIFICATIONS_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				setAcquisitionDate(ACQUISITION_DATE_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				setDisposalDate(DISPOSAL_DATE_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				setPrice(PRICE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				return status != STATUS_EDEFAULT;
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				return modified != MODIFIED_EDEFAULT;
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				return MODIFICATIONS_EDEFAULT == null ? modifications != null : !MODIFICATIONS_EDEFAULT.equals(modifications);
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				return ACQUISITION_DATE_EDEFAULT == null ? acquisitionDate != null : !ACQUISITION_DATE_EDEFAULT.equals(acquisitionDate);
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				return DISPOSAL_DATE_EDEFAULT == null ? disposalDate != null : !DISPOSAL_DATE_EDEFAULT.equals(disposalDate);
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				return PRICE_EDEFAULT == null ? price != null : !PRICE_EDEFAULT.equals(price);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", modified: ");
		result.append(modified);
		result.append(", modifications: ");
		result.append(modifications);
		result.append(", acquisitionDate: ");
		result.append(acquisitionDate);
		result.append(", disposalDate: ");
		result.append(disposalDate);
		result.append(", price: ");
		result.append(price);
		result.append(')');
		return result.toString();
	}

} //ProductItemImpl
