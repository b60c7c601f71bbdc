/*
 * Pairs a label with any value. The one-argument constructor uses the label as its own value.
 */
package com.qualeto.android.model.domain;

public class TopBarPopupItem {
	private String name;
	private Object value;

	public TopBarPopupItem(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public TopBarPopupItem(String name) {
		this(name, name);
	}

	public String getName() {
		return name;
	}
}
