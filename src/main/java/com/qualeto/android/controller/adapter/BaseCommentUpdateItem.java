/*
 * Binds an update row for a comment entry: the main text is the author's screen name and comment,
 * and a second block shows the comment that was replied to, if there is one.
 */
package com.qualeto.android.controller.adapter;

import android.view.View;
import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.domain.ImageDisplayPolicy;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.model.domain.mobile.*;

public class BaseCommentUpdateItem extends UpdateItem {
	private View replied;
	private TextView repliedContent;

	public BaseCommentUpdateItem(View view) {
		super(view);
		replied = view.findViewById(R.id.replied);
		repliedContent = view.findViewById(R.id.replied_content);
	}

	@Override
	protected void displaySpecific(int position, MobileUpdateEntry updateEntry, ImageLoader imageLoader,
			ImageDisplayPolicy imageDisplayPolicy) {
		// Only comment entries may reach this holder; any other entry type fails here with
		// ClassCastException.
		MobileCommentUpdateEntry commentUpdateEntry = (MobileCommentUpdateEntry) updateEntry;
		content.setText(updateEntry.getUser().getScreenName() + "：" + commentUpdateEntry.getCommentDetail().getComment().getContent());
		MobileCommentDetail repliedCommentDetail = commentUpdateEntry.getRepliedCommentDetail();
		// Visibility is set on every call so a row bound earlier to a reply does not keep showing
		// that reply block.
		replied.setVisibility(repliedCommentDetail == null ? View.GONE : View.VISIBLE);
		if (repliedCommentDetail != null) {
			MobileComment repliedComment = repliedCommentDetail.getComment();
			repliedContent.setText(repliedComment.getUser().getScreenName() + "：" + repliedComment.getContent());
		}
	}
}
