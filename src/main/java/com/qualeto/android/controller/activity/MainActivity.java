/*
 * Builds the reader's main screen: a channel list (fixed channels, then site categories fetched
 * from the server) and a content list whose adapter and data depend on the chosen channel. Every
 * server fetch goes through load, which shows the top-bar progress indicator, runs an HTTP GET on
 * an AsyncTask and passes a non-null result to a callback on the main thread. select swaps the
 * content adapter and starts a fetch, and the selection counter makes late responses from an
 * earlier selection get dropped. The top bar offers an update-type picker and a button that opens
 * offline download settings with the categories collected so far.
 */
package com.qualeto.android.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.*;
import android.util.Log;
import android.widget.*;

import com.google.inject.Inject;
import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.controller.adapter.*;
import com.qualeto.android.model.domain.*;
import com.qualeto.android.model.helper.*;
import com.qualeto.android.service.BaseOfflineDownloadService;
import com.qualeto.android.util.AppConstants;
import com.qualeto.android.view.TopBar;
import com.qualeto.model.domain.mobile.*;

import java.io.IOException;
import java.util.*;
import java.util.function.Consumer;

import org.codehaus.jackson.type.TypeReference;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class MainActivity extends RoboActivity {
	@Inject
	private TopBar topBar;
	@Inject
	private HttpHelper httpHelper;
	@Inject
	private ImageLoader imageLoader;
	@Inject
	private PreferencesHelper prefHelper;
	private @InjectView(R.id.channel_list)
	ListView channelList;
	private @InjectView(R.id.list)
	ListView list;
	private @InjectView(R.id.push_important_news)
	CheckBox pushImportantNews;

	private String siteId;
	private ChannelListAdapter channelAdapter;
	private ItemInfoListAdapter itemInfoAdapter;
	private UpdateListAdapter updateAdapter;
	private NotificationAggregateAdapter notificationAdapter;
	private UpdateTypeAdapter updateTypeAdapter;
	/**
	 * Filled as categories arrive; the offline-download button passes the list as it stands when
	 * pressed, so it is empty if the categories request has not finished.
	 */
	private ArrayList<ProcessItem> processes = new ArrayList<>();
	/**
	 * Incremented by each select; every fetch captures its own value and applies its result only
	 * if no later select happened. For example, select(MAIN) in onCreate makes it 1 and clicks on
	 * channels 6 and 7 make it 2 and 3, so a response for 2 arriving after 3 is ignored.
	 */
	private int selection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		try {
			// The site id is read from the manifest meta-data; failing to find this package is
			// treated as fatal.
			siteId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getString(AppConstants.META_QUALETO_ID);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
		channelAdapter = new ChannelListAdapter(this);
		// The null entry has no channel, and the click listener below skips it; categories are
		// later appended at getCount(), after it.
		channelAdapter.setChannels(new ArrayList<>(Arrays.asList(ChannelItem.MAIN, ChannelItem.TODAY_HOT,
				ChannelItem.UPDATE, ChannelItem.NOTIFICATION, ChannelItem.RECOMMENDATION, null)));
		channelList.setAdapter(channelAdapter);
		channelList.setOnItemClickListener((parent, view, position, id) -> {
			if (channelAdapter.getItem(position) != null) {
				select(channelAdapter.getItem(position));
			}
		});
		itemInfoAdapter = new ItemInfoListAdapter(this, imageLoader, getResources().getDisplayMetrics());
		updateAdapter = new UpdateListAdapter(this, imageLoader);
		notificationAdapter = new NotificationAggregateAdapter(this, imageLoader);
		updateTypeAdapter = new UpdateTypeAdapter(this);
		updateTypeAdapter.setCurrentUpdateType(UpdateTypeAdapter.SITE_UPDATE);
		// Picking a type stores it and reloads the update channel, which reads the stored type to
		// decide whether to scope the request to the site.
		topBar.setRightBtn(R.drawable.ic_update_normal, v -> new AlertDialog.Builder(this)
				.setAdapter(updateTypeAdapter, (dialog, which) -> {
					updateTypeAdapter.setCurrentUpdateType(updateTypeAdapter.getItem(which));
					select(ChannelItem.UPDATE);
				}).show());
		topBar.setRightBtn("离线下载", v -> startActivity(new Intent(this, OfflineDownloadSettingActivity.class)
				.putExtra(BaseOfflineDownloadService.EXTRA_PROCESS_ITEMS, processes)));
		// The checkbox state is persisted under the view id and defaults to checked.
		pushImportantNews.setChecked(prefHelper.get(Boolean.class, R.id.push_important_news, true));
		pushImportantNews.setOnCheckedChangeListener((button, checked) -> prefHelper.put(R.id.push_important_news, checked));

		// Both requests start before select(MAIN), so three fetches run at startup and each
		// completion calls hideProgressing.
		load("auto/site/categories", siteParams(), new TypeReference<List<MobileSiteCategory>>() {
		}, "categories", categories -> {
			for (MobileSiteCategory category : categories) {
				channelAdapter.add(channelAdapter.getCount(), new ChannelItem(category));
				processes.add(new ProcessItem(category.getName(), category.getId()));
			}
		});
		load("user/notification/get", new HashMap<>(), new TypeReference<List<MobileCommentNotificationGroup>>() {
		}, "groups", groups -> {
			notificationAdapter.setItems(groups);
			// The notification channel's badge counts groups, not individual notifications.
			channelAdapter.setNotificationCount(groups.size());
		});
		select(ChannelItem.MAIN);
	}

	/**
	 * The notification channel reuses the groups loaded in onCreate and sends no new request.
	 */
	private void select(ChannelItem channel) {
		int current = ++selection;
		channelAdapter.setCurrentChannel(channel);
		topBar.setTitle(channel.getName());
		if (channel.equals(ChannelItem.UPDATE)) {
			list.setAdapter(updateAdapter);
			// With the site update type, the request carries obSiteId; with any other type an
			// empty parameter map is sent.
			Map<String, Object> params = UpdateTypeAdapter.SITE_UPDATE.equals(updateTypeAdapter.getCurrentUpdateType())
					? siteParams() : new HashMap<>();
			load("user/update/v2/get", params, new TypeReference<List<MobileUpdateEntry>>() {
			}, "updateEntries", entries -> {
				if (current == selection) {
					updateAdapter.setItems(entries);
				}
			});
		} else if (channel.equals(ChannelItem.NOTIFICATION)) {
			list.setAdapter(notificationAdapter);
		} else {
			list.setAdapter(itemInfoAdapter);
			// Every remaining channel, fixed or category, requests items with its own id as
			// obCateId.
			Map<String, Object> params = siteParams();
			params.put("obCateId", channel.getId());
			load("auto/site/items", params, new TypeReference<MobileReaderModule>() {
			}, "readerModule", module -> {
				if (current == selection) {
					itemInfoAdapter.setItems(module.getEntries());
				}
			});
		}
	}

	/**
	 * Returns a new mutable map on each call, so callers can add keys without affecting other
	 * requests.
	 */
	private Map<String, Object> siteParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("obSiteId", siteId);
		return params;
	}

	/**
	 * field is passed to httpHelper.get together with the result type. An IOException is logged
	 * and turned into null, so show is not called and only the progress indicator is hidden; show
	 * runs on the main thread in onPostExecute.
	 */
	private <T> void load(String path, Map<String, Object> params, TypeReference<T> type,
			String field, Consumer<T> show) {
		topBar.showProgressing();
		new AsyncTask<Void, Void, T>() {
			@Override
			protected T doInBackground(Void... nothing) {
				try {
					return httpHelper.get(path, params, type, field);
				} catch (IOException e) {
					Log.w("MainActivity", path, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(T result) {
				topBar.hideProgressing();
				if (result != null) {
					show.accept(result);
				}
			}
		}.execute();
	}
}
