/*
 * Category id and name, copied by BaseChannelItem.
 */
package com.qualeto.model.domain.mobile;

public class MobileSiteCategory {
	private String id;
	private String name;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
