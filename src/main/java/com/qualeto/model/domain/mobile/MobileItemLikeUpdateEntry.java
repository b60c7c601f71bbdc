/*
 * Update entry for a like on an item.
 */
package com.qualeto.model.domain.mobile;

public class MobileItemLikeUpdateEntry extends MobileUpdateEntry {
	private MobileItemEntry itemEntry;
	public MobileItemEntry getItemEntry() {
		return itemEntry;
	}
}
