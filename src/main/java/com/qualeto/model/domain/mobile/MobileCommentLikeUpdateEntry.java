/*
 * Update entry for a like on a comment; carries the liked comment's detail.
 */
package com.qualeto.model.domain.mobile;

public class MobileCommentLikeUpdateEntry extends MobileUpdateEntry {
	private MobileCommentDetail commentDetail;
	public MobileCommentDetail getCommentDetail() {
		return commentDetail;
	}
}
