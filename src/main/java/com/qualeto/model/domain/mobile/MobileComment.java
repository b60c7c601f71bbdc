/*
 * Comment with its author and text. The id is kept through JSON even without a getter, because the
 * mapper works on fields.
 */
package com.qualeto.model.domain.mobile;

public class MobileComment {
	private String id;
	private MobileUser user;
	private String content;
	public MobileUser getUser() {
		return user;
	}
	public String getContent() {
		return content;
	}
}
