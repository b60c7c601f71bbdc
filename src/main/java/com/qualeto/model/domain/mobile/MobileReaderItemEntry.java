/*
 * One reader list entry: an item, its category and an action time. getObBigImageIds reads through
 * the item, so the item must be non-null when it is called.
 */
package com.qualeto.model.domain.mobile;

import java.util.List;

public class MobileReaderItemEntry {
	private MobileItemEntry item;
	private MobileSiteCategory category;
	private long actionTime;
	MobileReaderItemEntry() {
	}
	public MobileReaderItemEntry(MobileItemEntry item, MobileSiteCategory category, long actionTime) {
		this.item = item;
		this.category = category;
		this.actionTime = actionTime;
	}
	public MobileItemEntry getItem() {
		return item;
	}
	public List<String> getObBigImageIds() {
		return item.getObBigImageIds();
	}
}
