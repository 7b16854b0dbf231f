/*
 * Item content that describes a product. It holds a status, whether and how the product was
 * modified, its acquisition and disposal dates, and a price kept as a String.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Date;

public interface ProductItem extends ItemContent {
	ItemStatus getStatus();

	void setStatus(ItemStatus value);

	boolean isModified();

	void setModified(boolean value);

	String getModifications();

	void setModifications(String value);

	Date getAcquisitionDate();

	void setAcquisitionDate(Date value);

	Date getDisposalDate();

	void setDisposalDate(Date value);

	String getPrice();

	void setPrice(String value);

} // ProductItem
