/*
 * Image operation written, by constant name, into the op parameter of Utils.getImageUrl.
 */
package com.qualeto.android.model.domain;

public enum ImageOperator {
	THUMBNAIL_CROP
}
