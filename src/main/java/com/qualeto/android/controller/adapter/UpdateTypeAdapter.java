/*
 * Backs a popup list of two fixed update-type entries, site updates first and friends updates
 * second, and shows a mark beside the chosen one. getView reuses rows through a holder kept in the
 * view tag. The holder reads the adapter's currentUpdateType, so it must be set before rows are
 * drawn. setCurrentUpdateType only stores the value, so rows on screen change their mark when the
 * list next redraws.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.domain.TopBarPopupItem;

import java.util.ArrayList;
import java.util.List;

public class UpdateTypeAdapter extends BaseAdapter {
	/**
	 * Shared static items; TopBarPopupItem.equals between these and currentUpdateType decides
	 * which row is marked.
	 */
	public static final TopBarPopupItem FRIENDS_UPDATE = new TopBarPopupItem("好友动态", null);
	public static final TopBarPopupItem SITE_UPDATE = new TopBarPopupItem("站内动态");
	
	private List<TopBarPopupItem> types;
	private LayoutInflater inflater;
	private TopBarPopupItem currentUpdateType;
	
	public UpdateTypeAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		types = new ArrayList<TopBarPopupItem>();
		types.add(SITE_UPDATE);
		types.add(FRIENDS_UPDATE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UpdateTypeViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.update_type_list_item, null);
			holder = new UpdateTypeViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (UpdateTypeViewHolder)convertView.getTag();
		}
		
		holder.display(getItem(position));
		
		return convertView;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public TopBarPopupItem getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * An inner class rather than a static one, so display can read the adapter's
	 * currentUpdateType.
	 */
	private final class UpdateTypeViewHolder {
		private TextView titleView;
		private ImageView imageView;
		
		UpdateTypeViewHolder(View convertView) {
			titleView = convertView.findViewById(R.id.title);
			imageView = convertView.findViewById(R.id.selected);
		}
		
		private void display(TopBarPopupItem item) {
			// INVISIBLE rather than GONE keeps the mark's space in the layout, so both titles line
			// up whichever row is chosen.
			imageView.setVisibility(currentUpdateType.equals(item) ? View.VISIBLE : View.INVISIBLE);
			titleView.setText(item.getName());
		}
	}
	
	public TopBarPopupItem getCurrentUpdateType() {
		return currentUpdateType;
	}
	
	public void setCurrentUpdateType(TopBarPopupItem currentUpdateType) {
		this.currentUpdateType = currentUpdateType;
	}

}
