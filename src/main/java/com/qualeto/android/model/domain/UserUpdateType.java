/*
 * Kinds of user update; LIKED_ITEM is its one constant.
 */
package com.qualeto.android.model.domain;

public enum UserUpdateType {
	LIKED_ITEM
}
