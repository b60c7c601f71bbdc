/*
 * Shows a comment-like update as one line: the liker's screen name, "赞了" ("liked"), the comment
 * author's screen name, a full-width colon, then the comment text.
 */
package com.qualeto.android.controller.adapter;

import android.view.View;

import com.qualeto.android.model.domain.ImageDisplayPolicy;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.model.domain.mobile.*;

public class BaseCommentLikeUpdateItem extends UpdateItem {
	public BaseCommentLikeUpdateItem(View view) {
		super(view);
	}

	@Override
	protected void displaySpecific(int position, MobileUpdateEntry updateEntry, ImageLoader imageLoader,
			ImageDisplayPolicy imageDisplayPolicy) {
		// The cast only succeeds for MobileCommentLikeUpdateEntry; any other entry type throws
		// ClassCastException here.
		MobileComment comment = ((MobileCommentLikeUpdateEntry) updateEntry).getCommentDetail().getComment();
		content.setText(updateEntry.getUser().getScreenName() + " 赞了 " + comment.getUser().getScreenName() + "：" + comment.getContent());
	}
}
