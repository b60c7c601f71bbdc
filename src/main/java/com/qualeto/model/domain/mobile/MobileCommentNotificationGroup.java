/*
 * Notifications gathered under one comment. Only the comment detail has a getter; the notification
 * list still goes through JSON by field.
 */
package com.qualeto.model.domain.mobile;

import java.util.List;

public class MobileCommentNotificationGroup {
	private MobileCommentDetail detail;
	private List<MobileNotification> notifications;
	public MobileCommentDetail getDetail() {
		return detail;
	}
}
