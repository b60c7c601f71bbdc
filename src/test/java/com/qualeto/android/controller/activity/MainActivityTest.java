/*
 * Each test starts MainActivity with AsyncTasks run inline, so the startup fetches finish during
 * setup, then it clicks channels or controls and checks the resulting text, colours, top bar and
 * notifications.
 */
package com.qualeto.android.controller.activity;

import static com.qualeto.android.Start.text;
import static com.qualeto.android.receiver.BaseMessageReceiver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.*;
import android.widget.*;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.view.TopBar;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ListView channels;
	private ListView list;

	@Before
	public void start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.setupActivity(MainActivity.class);
		channels = activity.findViewById(R.id.channel_list);
		list = activity.findViewById(R.id.list);
	}

	/**
	 * Clicks a channel, then runs pending main-looper work so that results posted by the finished
	 * task are applied to the list.
	 */
	private void select(int position) {
		channels.performItemClick(null, position, position);
		idleMainLooper();
	}

	private int color(int id) {
		return activity.getResources().getColor(id);
	}

	private View row(ListView listView, int position) {
		return listView.getAdapter().getView(position, null, listView);
	}

	@Test
	public void channelMenu() {
		assertEquals("首页\n今日热门\n动态\n提醒\n1\n精彩推荐\n频道\n科技\n财经\n", text(channels));
		select(6);
		assertEquals("科技", ((TextView) activity.findViewById(R.id.top_bar_title)).getText());
		assertEquals(color(android.R.color.white), ((TextView) row(channels, 6).findViewById(R.id.name)).getCurrentTextColor());
		assertEquals(color(R.color.gray), ((TextView) row(channels, 0).findViewById(R.id.name)).getCurrentTextColor());
	}

	@Test
	public void articleList() {
		assertEquals("新手机发布\n芯片短缺缓解\n", text(list));
		ViewGroup.LayoutParams frame = ((View) row(list, 0).findViewById(R.id.content_thumbnail).getParent()).getLayoutParams();
		int width = activity.getResources().getDisplayMetrics().widthPixels
				- 2 * activity.getResources().getDimensionPixelSize(R.dimen.article_image_margin);
		assertEquals(width, frame.width);
		// The thumbnail frame spans the screen width minus both margins and keeps a 466:315 ratio;
		// for example, a width of 400 gives a height of 400 * 315 / 466 = 270.
		assertEquals(width * 315 / 466, frame.height);
		assertEquals(View.GONE, ((View) row(list, 1).findViewById(R.id.content_thumbnail).getParent()).getVisibility());
		// Tasks are queued rather than run, so the test controls their order: the fetch for
		// position 7 finishes before the one for 6, whose late result must be discarded, leaving
		// only the category at 7 in the list.
		List<Runnable> tasks = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		channels.performItemClick(null, 6, 6);
		channels.performItemClick(null, 7, 7);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.top_bar_progress).getVisibility());
		tasks.get(1).run();
		tasks.get(0).run();
		idleMainLooper();
		assertEquals(View.GONE, activity.findViewById(R.id.top_bar_progress).getVisibility());
		assertEquals("股市收涨\n", text(list));
	}

	@Test
	public void updateFeed() {
		select(2);
		assertEquals("小明：同意\n2\n小红：好文章\n小红 赞了 小明：同意\n3\n", text(list));
		TextView liked = (TextView) ((ViewGroup) row(list, 0)).getChildAt(1);
		assertEquals(color(R.color.highlight_clickable), liked.getCurrentTextColor());
		// Row 0 of the type dialog is marked selected because onCreate stores SITE_UPDATE;
		// choosing row 1 reloads the feed with different parameters, which changes the entries
		// shown.
		activity.findViewById(R.id.top_bar_image).performClick();
		ListView types = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(View.VISIBLE, row(types, 0).findViewById(R.id.selected).getVisibility());
		types.performItemClick(null, 1, 1);
		idleMainLooper();
		assertEquals("老王：不错\n1\n小明：同意\n2\n小红：好文章\n", text(list));
	}

	@Test
	public void commentNotifications() {
		select(3);
		assertEquals("小红 : 说得对\n", text(list));
		Spanned content = (Spanned) ((TextView) row(list, 0)).getText();
		// The group row text is styled: a highlight colour span covers the first two characters
		// and ends at index 2.
		ForegroundColorSpan span = content.getSpans(0, 2, ForegroundColorSpan.class)[0];
		assertEquals(color(R.color.highlight_clickable), span.getForegroundColor());
		assertEquals(2, content.getSpanEnd(span));
	}

	@Test
	public void topBar() {
		assertEquals(View.VISIBLE, activity.findViewById(R.id.right_text_btn).getVisibility());
		TopBar topBar = RoboGuice.getInjector(activity).getInstance(TopBar.class);
		activity.onContentChanged();
		topBar.setRightBtn("", null);
		// An empty label with no listener hides the right text button while keeping its space
		// (INVISIBLE rather than GONE).
		assertEquals(View.INVISIBLE, topBar.getRightTextButton().getVisibility());
	}

	@Test
	public void pushMessages() {
		// Sends a news message, then the same message with a different type, then a news message
		// after unchecking the push preference (checked by default); only the first is expected to
		// post a notification.
		Intent news = new Intent(ACTION_MESSAGE).putExtra(EXTRA_TYPE, TYPE_NEWS).putExtra(EXTRA_ITEM_ID, "i1").putExtra(EXTRA_MESSAGE, "新手机发布");
		activity.sendBroadcast(news);
		activity.sendBroadcast(new Intent(news).putExtra(EXTRA_TYPE, "other").putExtra(EXTRA_ITEM_ID, "i2"));
		idleMainLooper();
		((CheckBox) activity.findViewById(R.id.push_important_news)).performClick();
		activity.sendBroadcast(new Intent(news).putExtra(EXTRA_ITEM_ID, "i3"));
		idleMainLooper();
		List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("新手机发布", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
	}
}
