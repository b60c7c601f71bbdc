/*
 * Drops news push messages when the user has switched off the important-news preference, and
 * otherwise passes them to the base receiver's handling.
 */
package com.qualeto.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.google.inject.Inject;
import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.helper.PreferencesHelper;

public class MessageReceiver extends BaseMessageReceiver {
	
	@Inject
	private PreferencesHelper prefHelper;

	@Override
	protected Intent handleNewsMessage(Context context, String itemId, String message) {
		// The preference defaults to true, so news gets through until the user turns it off;
		// returning null gives no intent for this message.
		if (!prefHelper.get(Boolean.class, R.id.push_important_news, true)) {
			return null;
		} else {
			return super.handleNewsMessage(context, itemId, message);
		}
	}
	
}
