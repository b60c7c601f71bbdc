/*
 * Item with an id, a title and big image ids. Offline download requests one image per id in
 * obBigImageIds.
 */
package com.qualeto.model.domain.mobile;

import java.util.List;

public class MobileItemEntry {
	private String id;
	private String title;
	private List<String> obBigImageIds;
	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public List<String> getObBigImageIds() {
		return obBigImageIds;
	}
}
