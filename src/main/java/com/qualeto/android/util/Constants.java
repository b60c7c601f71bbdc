/*
 * Upper bound on page requests per process item during offline download.
 */
package com.qualeto.android.util;

public class Constants {
	public static final int OFFLINE_DOWNLOAD_MAX_PAGES = 10;
}
