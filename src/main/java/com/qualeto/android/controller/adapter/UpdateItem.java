/*
 * Base holder for update rows: it finds the shared content text view, and each subclass fills it
 * and any views of its own for one entry type through displaySpecific.
 */
package com.qualeto.android.controller.adapter;

import android.view.View;
import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.domain.ImageDisplayPolicy;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.model.domain.mobile.MobileUpdateEntry;

public abstract class UpdateItem {
	protected TextView content;

	public UpdateItem(View view) {
		content = view.findViewById(R.id.content);
	}

	protected abstract void displaySpecific(int position, MobileUpdateEntry updateEntry, ImageLoader imageLoader,
			ImageDisplayPolicy imageDisplayPolicy);
}
