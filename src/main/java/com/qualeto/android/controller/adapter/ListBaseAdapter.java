/*
 * Generic list adapter base that holds the items, plus a layout inflater, an image loader and one
 * image display policy shared by subclasses. setItems swaps the whole list and asks the attached
 * list view to redraw.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.qualeto.android.model.domain.ImageDisplayPolicy;
import com.qualeto.android.model.helper.ImageLoader;

import java.util.*;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
	protected LayoutInflater inflater;
	protected ImageLoader imageLoader;
	protected ImageDisplayPolicy imageDisplayPolicy = new ImageDisplayPolicy();
	private List<T> items = new ArrayList<>();

	public ListBaseAdapter(Context context, ImageLoader imageLoader) {
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
	}

	public void setItems(List<T> items) {
		// The list is kept by reference. Later changes to it by the caller only appear after
		// another notifyDataSetChanged.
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
		// The id is just the position, so ids do not stay with an item across setItems.
		return position;
	}
}
