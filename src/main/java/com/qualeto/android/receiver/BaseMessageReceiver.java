/*
 * Receiver for pushed messages that only acts on the news type. It asks handleNewsMessage for an
 * intent to open. When one comes back, it posts an auto-cancelling notification on the news
 * channel that opens that intent when tapped. Subclasses can override handleNewsMessage to change
 * the target or to return null, which posts nothing.
 */
package com.qualeto.android.receiver;

import android.app.*;
import android.content.*;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.controller.activity.MainActivity;

import roboguice.receiver.RoboBroadcastReceiver;

public class BaseMessageReceiver extends RoboBroadcastReceiver {
	public static final String ACTION_MESSAGE = "com.qualeto.android.intent.action.MESSAGE";
	public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_ITEM_ID = "itemId";
	public static final String EXTRA_MESSAGE = "message";
	public static final String TYPE_NEWS = "news";

	@Override
	protected void handleReceive(Context context, Intent intent) {
		if (!TYPE_NEWS.equals(intent.getStringExtra(EXTRA_TYPE))) {
			return;
		}
		String itemId = intent.getStringExtra(EXTRA_ITEM_ID);
		String message = intent.getStringExtra(EXTRA_MESSAGE);
		Intent newsIntent = handleNewsMessage(context, itemId, message);
		if (newsIntent != null) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Creating a channel whose id already exists does not replace it, so repeating this on
			// every message is harmless; the channel must exist before notify.
			manager.createNotificationChannel(new NotificationChannel(TYPE_NEWS, "重要新闻", NotificationManager.IMPORTANCE_DEFAULT));
			// The same hash serves as the notification id and the PendingIntent request code. A
			// later message for the same item therefore replaces the earlier notification rather
			// than adding another.
			int id = itemId.hashCode();
			manager.notify(id, new Notification.Builder(context, TYPE_NEWS).setSmallIcon(R.drawable.ic_main_normal)
					.setContentText(message).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(context, id, newsIntent, PendingIntent.FLAG_IMMUTABLE))
					.build());
		}
	}

	/**
	 * The default opens MainActivity with the item id.
	 */
	protected Intent handleNewsMessage(Context context, String itemId, String message) {
		return new Intent(context, MainActivity.class).putExtra(EXTRA_ITEM_ID, itemId);
	}
}
