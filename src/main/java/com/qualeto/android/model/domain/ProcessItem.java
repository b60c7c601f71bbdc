/*
 * Serializable download target made of a display name and a channel id, passed between the
 * settings activity and the download service in intent extras. Equality and hashing cover both
 * fields. toString returns the name, which is the text an ArrayAdapter row shows.
 */
package com.qualeto.android.model.domain;

import java.io.Serializable;
import java.util.Objects;

public class ProcessItem implements Serializable {
	private String name;
	/**
	 * May be null, as in the fixed likes entry.
	 */
	private String channelId;

	public ProcessItem(String name, String channelId) {
		this.name = name;
		this.channelId = channelId;
	}

	public String getName() {
		return name;
	}

	public String getChannelId() {
		return channelId;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, channelId);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ProcessItem))
			return false;
		ProcessItem other = (ProcessItem) obj;
		return Objects.equals(name, other.name) && Objects.equals(channelId, other.channelId);
	}

	@Override
	public String toString() {
		return name;
	}
}
