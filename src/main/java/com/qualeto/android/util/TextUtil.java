/*
 * Shows a count on a TextView, hidden when not positive. The colour is the highlight when liked,
 * otherwise white in skin mode and gray outside it.
 */
package com.qualeto.android.util;

import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;

public class TextUtil {
	public static void setNum(TextView view, long count, boolean liked, boolean skinMode) {
		Utils.setViewNum(view, (int) count);
		view.setTextColor(view.getResources().getColor(liked ? R.color.highlight_clickable
				: skinMode ? android.R.color.white : R.color.gray));
	}
}
