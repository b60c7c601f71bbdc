/*
 * Holds the manifest meta-data keys and the fixed article thumbnail size, 466 wide by 315 high.
 */
package com.qualeto.android.util;

public class AppConstants extends Constants {

	public static final String META_QUALETO_ID = "QUALETO_ID";
	public static final String META_QUALETO_AUTO_APP_ID = "QUALETO_AUTO_APP_ID";
	
	public static final int IMAGE_TEMPLATE_HEIGHT = 315;
	public static final int ARTICLE_ITEM_IMAGE_WIDTH = 466;
}
