/*
 * Update entry for a new comment, with the detail of that comment and of the comment it replies
 * to. UpdateListAdapter gives these row type 0.
 */
package com.qualeto.model.domain.mobile;

public class MobileCommentUpdateEntry extends MobileUpdateEntry {
	private MobileCommentDetail commentDetail;
	private MobileCommentDetail repliedCommentDetail;
	public MobileCommentDetail getCommentDetail() {
		return commentDetail;
	}
	public MobileCommentDetail getRepliedCommentDetail() {
		return repliedCommentDetail;
	}
}
