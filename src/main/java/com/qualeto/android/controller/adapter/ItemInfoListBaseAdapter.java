/*
 * Base adapter for article rows. It inflates the article layout once per row view, keeps a holder
 * in the view's tag and rebinds the title and image when a view is reused. Subclasses choose the
 * holder type and how its image is shown.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.domain.ImageDisplayPolicy;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.model.domain.mobile.MobileReaderItemEntry;

public abstract class ItemInfoListBaseAdapter extends ListBaseAdapter<MobileReaderItemEntry> {
	public ItemInfoListBaseAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleItem articleItem;
		// A new view gets its holder from createArticleItem and stores it as the tag; a reused
		// view reads the tag back, so it must have been created by this adapter.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_list_item, parent, false);
			articleItem = createArticleItem(convertView);
			convertView.setTag(articleItem);
		} else {
			articleItem = (ArticleItem) convertView.getTag();
		}
		MobileReaderItemEntry entry = getItem(position);
		articleItem.title.setText(entry.getItem().getTitle());
		// Showing the image is left to the holder subclass, which receives the loader and the
		// adapter's display policy.
		articleItem.displayImage(imageLoader, entry, imageDisplayPolicy);
		return convertView;
	}

	protected abstract ArticleItem createArticleItem(View convertView);

	/**
	 * Holder that looks up the title and thumbnail views once per row view instead of on every
	 * bind.
	 */
	protected abstract static class ArticleItem {
		private TextView title;
		private ImageView contentThumbnail;

		protected ArticleItem(View view) {
			title = view.findViewById(R.id.title);
			contentThumbnail = view.findViewById(R.id.content_thumbnail);
		}

		protected ImageView getContentThumbnail() {
			return contentThumbnail;
		}

		protected abstract void displayImage(ImageLoader imageLoader, MobileReaderItemEntry entry,
				ImageDisplayPolicy imageDisplayPolicy);
	}
}
