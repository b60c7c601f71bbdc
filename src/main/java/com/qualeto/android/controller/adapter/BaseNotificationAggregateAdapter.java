/*
 * Adapter for comment notification groups in which each row is a single TextView inflated from
 * R.layout.text. getView inflates a view only when there is none to recycle, and stores a
 * subclass-made holder in the view's tag. Each display call builds a fresh text through
 * displayUpdateItem, which subclasses can override. An override can use appendUserSpan to add
 * coloured user names before the base step appends the comment content.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.*;
import android.view.*;
import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.helper.ImageLoader;
import com.qualeto.model.domain.mobile.MobileCommentNotificationGroup;

public abstract class BaseNotificationAggregateAdapter extends ListBaseAdapter<MobileCommentNotificationGroup> {
	public BaseNotificationAggregateAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.text, parent, false);
			// Caching the holder in the tag lets recycled rows skip the factory call.
			convertView.setTag(createNotificationAggregateView(convertView));
		}
		((NotificationAggregateView) convertView.getTag()).display(getItem(position));
		return convertView;
	}

	protected abstract NotificationAggregateView createNotificationAggregateView(View view);

	/**
	 * The spans cover only the newly appended name. Example: content "ab" plus name "cd" spans
	 * offsets 2 to 4. Flags 0 give the default span behaviour.
	 */
	protected void appendUserSpan(SpannableStringBuilder content, String name, int colorResId, boolean bold) {
		int start = content.length();
		content.append(name);
		content.setSpan(new ForegroundColorSpan(inflater.getContext().getResources().getColor(colorResId)), start, content.length(), 0);
		if (bold) {
			content.setSpan(new StyleSpan(Typeface.BOLD), start, content.length(), 0);
		}
	}

	protected static class NotificationAggregateView {
		private TextView textView;

		protected NotificationAggregateView(View view) {
			// Assumes the root of the inflated layout is the TextView itself.
			textView = (TextView) view;
		}

		private void display(MobileCommentNotificationGroup commentNotificationGroup) {
			// A new builder per call keeps spans from a previously shown row from carrying over.
			NotificationUpdateItem updateItem = new NotificationUpdateItem();
			displayUpdateItem(updateItem, commentNotificationGroup);
			textView.setText(updateItem.content);
		}

		protected void displayUpdateItem(NotificationUpdateItem updateItem,
				MobileCommentNotificationGroup commentNotificationGroup) {
			updateItem.content.append(commentNotificationGroup.getDetail().getComment().getContent());
		}
	}

	protected static class NotificationUpdateItem {
		protected SpannableStringBuilder content = new SpannableStringBuilder();
	}
}
