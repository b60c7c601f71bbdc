/*
 * Shows update entries using two row kinds that share the update_list_item layout. Comment updates
 * get a CommentUpdateItem holder (type 0), and every other entry gets a CommentLikeUpdateItem
 * holder (type 1). The holder in the view's tag then draws the entry.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.view.*;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.model.domain.mobile.*;

public class UpdateListAdapter extends ListBaseAdapter<MobileUpdateEntry> {
	public UpdateListAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType returns, so the list only recycles a view into
		// rows of its own type and the cached holder fits the entry.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position) instanceof MobileCommentUpdateEntry ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.update_list_item, parent, false);
			convertView.setTag(getItemViewType(position) == 0 ? new CommentUpdateItem(convertView)
					: new CommentLikeUpdateItem(convertView));
		}
		((UpdateItem) convertView.getTag()).displaySpecific(position, getItem(position), imageLoader, imageDisplayPolicy);
		return convertView;
	}
}
