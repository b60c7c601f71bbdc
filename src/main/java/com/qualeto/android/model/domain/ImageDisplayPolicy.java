/*
 * Shows an image view only when there is a URL. A null URL sets the view GONE so it takes no
 * layout space; otherwise the view is made visible and loading goes to the ImageLoader.
 */
package com.qualeto.android.model.domain;

import android.view.View;
import android.widget.ImageView;

import com.qualeto.android.model.helper.ImageLoader;

public class ImageDisplayPolicy {
	public void updateImage(ImageLoader imageLoader, ImageView imageView, String url) {
		if (url == null) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			imageLoader.loadImage(url, imageView);
		}
	}
}
