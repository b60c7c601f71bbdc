/*
 * Defines the channel entries for the tab bar, each pairing a display name with a normal and a
 * selected icon resource id. Built-in channels are fixed static constants with their own icons,
 * while channels built from a server category get the default channel icons. Equality and hashing
 * extend the base class's with both icon ids.
 */
package com.qualeto.android.model.domain;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.model.domain.mobile.MobileSiteCategory;

public class ChannelItem extends BaseChannelItem {
	/**
	 * Built-in channels pass null for the two other base fields, so only the name comes from here.
	 */
	public static final ChannelItem MAIN = new ChannelItem("首页",
			R.drawable.ic_main_normal, R.drawable.ic_main_selected);
	public static final ChannelItem TODAY_HOT = new ChannelItem("今日热门",
			R.drawable.ic_today_hot_normal, R.drawable.ic_today_hot_selected);
	public static final ChannelItem UPDATE = new ChannelItem("动态", R.drawable.ic_update_normal,
			R.drawable.ic_update_selected);
	public static final ChannelItem NOTIFICATION = new ChannelItem("提醒", 
			R.drawable.ic_notification_normal,R.drawable.ic_notification_selected);
	public static final ChannelItem RECOMMENDATION = new ChannelItem("精彩推荐",
			R.drawable.ic_recommendation_normal, R.drawable.ic_recommendation_selected);


	private int normalResId;
	private int selectedResId;

	/**
	 * Leaves both icon ids at 0.
	 */
	@SuppressWarnings("unused")
	ChannelItem() {
	}
	
	private ChannelItem(String name, int normalId, int selectedId) {
		super(null, name, null);
		this.normalResId = normalId;
		this.selectedResId = selectedId;
	}
	
	/**
	 * Every category-based item gets the same default icon pair, so two such items can differ only
	 * in their base fields.
	 */
	public ChannelItem(MobileSiteCategory category) {
		super(category);
		normalResId = R.drawable.default_channel_icon_normal;
		selectedResId = R.drawable.default_channel_icon_selected;
	}

	public int getNormalResId() {
		return normalResId;
	}

	public int getSelectedResId() {
		return selectedResId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + normalResId;
		result = prime * result + selectedResId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Compares exact classes, so an instance of a subclass is never equal to a plain
		// ChannelItem.
		if (getClass() != obj.getClass())
			return false;
		ChannelItem other = (ChannelItem) obj;
		if (normalResId != other.normalResId)
			return false;
		if (selectedResId != other.selectedResId)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints only the icon ids, not the name or other base fields.
		return "ChannelItem [normalResId=" + normalResId + ", selectedResId="
				+ selectedResId + "]";
	}

	
}
