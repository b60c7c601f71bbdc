/*
 * Adds like counts for a comment and for the comment it replies to on top of the base comment
 * update row. The constructor turns two view stubs into TextViews, and displaySpecific lets the
 * base class draw first, then fills both counts. The cast in displaySpecific expects the row to be
 * bound to comment update entries.
 */
package com.qualeto.android.controller.adapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.domain.ImageDisplayPolicy;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.android.util.TextUtil;
import com.qualeto.model.domain.mobile.MobileCommentDetail;
import com.qualeto.model.domain.mobile.MobileCommentUpdateEntry;
import com.qualeto.model.domain.mobile.MobileUpdateEntry;

public class CommentUpdateItem extends BaseCommentUpdateItem {
	private TextView commentNumLikes;
	private TextView repliedCommentNumLikes;
	
	public CommentUpdateItem(View view) {
		super(view);

		ViewStub stub = view.findViewById(R.id.comment_stub);
		// Each ViewStub can inflate only once, so both stubs are replaced when the row is built
		// and the TextViews are reused for every entry shown later.
		commentNumLikes = (TextView) stub.inflate();
		
		stub = view.findViewById(R.id.replied_comment_stub);
		repliedCommentNumLikes = (TextView) stub.inflate();
	}

	@Override
	protected void displaySpecific(int position, MobileUpdateEntry updateEntry, ImageLoader imageLoader, ImageDisplayPolicy imageDisplayPolicy) {
		super.displaySpecific(position, updateEntry, imageLoader, imageDisplayPolicy);
		MobileCommentUpdateEntry commentUpdateEntry = (MobileCommentUpdateEntry) updateEntry;
		MobileCommentDetail displayCommentDetail = commentUpdateEntry.getCommentDetail();
		MobileCommentDetail repliedCommentDetail = commentUpdateEntry.getRepliedCommentDetail();
		TextUtil.setNum(commentNumLikes, displayCommentDetail.getLikeCount(), displayCommentDetail.isLikedByLogin(), imageLoader.skinMode());
		// The replied comment is optional; the replied count is set only when the entry carries
		// one.
		if (repliedCommentDetail != null) {
			TextUtil.setNum(repliedCommentNumLikes, repliedCommentDetail.getLikeCount(),
					repliedCommentDetail.isLikedByLogin(), imageLoader.skinMode());
		}
	}

}
