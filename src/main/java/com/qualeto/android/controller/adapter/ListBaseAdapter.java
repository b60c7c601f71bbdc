package com.qualeto.android.controller.adapter;

import android.widget.BaseAdapter;

import java.util.*;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
	private List<T> items = new ArrayList<>();

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
