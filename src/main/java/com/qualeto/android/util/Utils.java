/*
 * Helpers for building relative image URLs, joining file paths and showing counts.
 */
package com.qualeto.android.util;

import android.view.View;
import android.widget.TextView;

import com.qualeto.android.model.domain.ImageOperator;

import java.io.File;

public class Utils {
	public static String getImageUrl(String imageId, ImageOperator operator, String itemId, int width, int height) {
		// Values are inserted without URL encoding. Example: ("x1", THUMBNAIL_CROP, "i9", 100, 80)
		// gives "image/x1?op=THUMBNAIL_CROP&itemId=i9&w=100&h=80".
		return "image/" + imageId + "?op=" + operator + "&itemId=" + itemId + "&w=" + width + "&h=" + height;
	}

	public static String filePath(String dir, String name) {
		return dir + File.separator + name;
	}

	public static void setViewNum(TextView view, int num) {
		// Zero or negative counts hide the view, though the text is still set.
		view.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
		view.setText(String.valueOf(num));
	}
}
