/*
 * Channel with an id, a name and an optional category. Equality and hashing use only id and name,
 * so two items with the same id and name but different categories compare equal.
 */
package com.qualeto.android.model.domain;

import com.qualeto.model.domain.mobile.MobileSiteCategory;

import java.util.Objects;

public class BaseChannelItem {
	private String id;
	private String name;
	private MobileSiteCategory category;

	/**
	 * Leaves every field null.
	 */
	BaseChannelItem() {
	}

	public BaseChannelItem(String id, String name, MobileSiteCategory category) {
		this.id = id;
		this.name = name;
		this.category = category;
	}

	public BaseChannelItem(MobileSiteCategory category) {
		// The category must be non-null; its id and name become this item's own.
		this(category.getId(), category.getName(), category);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BaseChannelItem))
			return false;
		BaseChannelItem other = (BaseChannelItem) obj;
		return Objects.equals(id, other.id) && Objects.equals(name, other.name);
	}
}
