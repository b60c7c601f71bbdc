/*
 * User with an id and a screen name; the update rows only read the screen name.
 */
package com.qualeto.model.domain.mobile;

public class MobileUser {
	private String id;
	private String screenName;
	public String getScreenName() {
		return screenName;
	}
}
