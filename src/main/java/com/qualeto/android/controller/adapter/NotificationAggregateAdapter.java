/*
 * Builds notification aggregate rows whose update items begin with the commenting user's screen
 * name and a " : " separator, with the rest of each row left to the base adapter. It does this by
 * overriding the view factory to return a private view subclass.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.view.View;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.model.domain.mobile.MobileComment;
import com.qualeto.model.domain.mobile.MobileCommentDetail;
import com.qualeto.model.domain.mobile.MobileCommentNotificationGroup;

public class NotificationAggregateAdapter extends
		BaseNotificationAggregateAdapter {

	public NotificationAggregateAdapter(Context context,
			ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	protected NotificationAggregateView createNotificationAggregateView(
			View view) {
		// Each view this factory creates is the V2 subclass, so its prefixed update rendering
		// applies to it.
		return new NotificationAggregateViewV2(view);
	}

	private class NotificationAggregateViewV2 extends
			NotificationAggregateView {

		NotificationAggregateViewV2(View view) {
			super(view);
		}
		
		protected void displayUpdateItem(
				NotificationUpdateItem updateItem,
				MobileCommentNotificationGroup commentNotificationGroup) {
			MobileCommentDetail commentDetail = commentNotificationGroup
					.getDetail();
			MobileComment comment = commentDetail.getComment();
			// The name span and separator are appended before the super call so the base text
			// follows them; for a user "ana" the content starts "ana : ". Group detail, comment
			// and user must be non-null here.
			appendUserSpan(updateItem.content, comment.getUser().getScreenName(),
					R.color.highlight_clickable,false);
			updateItem.content.append(" : ");
			super.displayUpdateItem(updateItem, commentNotificationGroup);
		}
	}
}
