/*
 * Shows article items with one row layout, where each thumbnail fills the screen width minus
 * margins and keeps a fixed aspect ratio. The constructor works out imageWidth from the display
 * metrics. createArticleItem returns an ArticleItem whose initializer sizes the thumbnail's
 * RelativeLayout parent and whose displayImage builds a cropped-thumbnail URL from the first big
 * image id.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.domain.ImageDisplayPolicy;
import com.qualeto.android.model.domain.ImageOperator;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.android.util.AppConstants;
import com.qualeto.android.util.Utils;
import com.qualeto.model.domain.mobile.MobileReaderItemEntry;

public class ItemInfoListAdapter extends ItemInfoListBaseAdapter {
	private int imageWidth;

	public ItemInfoListAdapter(Context context,
			ImageLoader imageLoader, DisplayMetrics displayMetrics) {
		super(context, imageLoader);
		Resources res = context.getResources();
		// Example: a 1080 px wide screen with a 16 px article_image_margin gives 1080 - 2 * 16 =
		// 1048 px.
		imageWidth = displayMetrics.widthPixels
				- res.getDimensionPixelSize(R.dimen.article_image_margin) * 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same layout, so any recycled row can serve any position.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	protected ArticleItem createArticleItem(View convertView) {
		return new ArticleItem(convertView) {
			{
				ImageView imageView = getContentThumbnail();
				RelativeLayout parentView = (RelativeLayout) imageView
						.getParent();
				ViewGroup.LayoutParams lp = parentView
						.getLayoutParams();
				lp.width = imageWidth;
				// The width is multiplied before dividing, so integer division keeps the template
				// height-to-width ratio instead of cutting it to zero or one.
				lp.height = (imageWidth * AppConstants.IMAGE_TEMPLATE_HEIGHT) / AppConstants.ARTICLE_ITEM_IMAGE_WIDTH;
			}

			protected void displayImage(ImageLoader imageLoader,
					MobileReaderItemEntry entry,
					ImageDisplayPolicy imageDisplayPolicy) {
				ImageView imageView = getContentThumbnail();
				RelativeLayout parentView = (RelativeLayout) imageView
						.getParent();
				String url = null;
				// With no big image ids the URL stays null, and null is passed on to the display
				// policy.
				if (!entry.getObBigImageIds().isEmpty()) {
					url = Utils.getImageUrl(entry.getObBigImageIds().get(0),
							ImageOperator.THUMBNAIL_CROP, entry.getItem()
									.getId(), AppConstants.ARTICLE_ITEM_IMAGE_WIDTH, AppConstants.IMAGE_TEMPLATE_HEIGHT);
				}

				imageDisplayPolicy.updateImage(imageLoader, imageView, url);
				// The frame takes the thumbnail's visibility, so whenever the policy hides the
				// image the whole frame is hidden too.
				parentView.setVisibility(imageView.getVisibility());
			};
		};
	}

}
