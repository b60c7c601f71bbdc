/*
 * Background service that stores reader lists for offline use, one process item at a time on the
 * service's worker thread. For each item, a subclass builds the request parameters and fetches
 * pages through httpGet, and every page's entries are gathered. The service then downloads each
 * entry's big images and gives the combined module to save. An IOException logs a warning and
 * moves on to the next item.
 */
package com.qualeto.android.service;

import android.content.Intent;
import android.util.Log;

import com.google.inject.Inject;
import com.qualeto.android.model.domain.ProcessItem;
import com.qualeto.android.model.helper.*;
import com.qualeto.android.util.Constants;
import com.qualeto.model.domain.mobile.*;

import java.io.IOException;
import java.util.*;

import roboguice.service.RoboIntentService;

public abstract class BaseOfflineDownloadService extends RoboIntentService {
	/**
	 * Intent extra key shared with the settings activity.
	 */
	public static final String EXTRA_PROCESS_ITEMS = "processItems";

	@Inject
	protected HttpHelper httpHelper;
	@Inject
	protected JacksonMapper jacksonMapper;
	@Inject
	protected FileHelper fileHelper;
	@Inject
	private ImageLoader imageLoader;

	public BaseOfflineDownloadService() {
		super("OfflineDownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		for (ProcessItem process : (List<ProcessItem>) intent.getSerializableExtra(EXTRA_PROCESS_ITEMS)) {
			try {
				Map<String, Object> httpParams = createReqParams(process);
				List<MobileReaderItemEntry> entries = new ArrayList<>();
				MobileReaderModule module;
				// Counts fetched pages to enforce the page limit.
				int pages = 0;
				do {
					module = httpGet(httpParams, process);
					entries.addAll(module.getEntries());
					// Stores the returned mark under the subclass's parameter name so the next
					// request continues after this page.
					httpParams.put(nextPageMarkParam(process), module.getPageMark());
				} while (module.getPageMark() != -1 && ++pages < Constants.OFFLINE_DOWNLOAD_MAX_PAGES);
				// Every image is requested before anything is saved for this item.
				for (MobileReaderItemEntry entry : entries) {
					for (String imageId : entry.getObBigImageIds()) {
						imageLoader.download(getItemImageUrl(imageId, entry.getItem().getId()));
					}
				}
				// The saved module keeps the last page mark: -1 if the end was reached, otherwise
				// where the page limit cut it off.
				save(new MobileReaderModule(entries, module.getPageMark()), process);
			} catch (IOException e) {
				Log.w("OfflineDownload", process.getName(), e);
			}
		}
	}

	protected abstract Map<String, Object> createReqParams(ProcessItem process);

	protected abstract MobileReaderModule httpGet(Map<String, Object> httpParams, ProcessItem process) throws IOException;

	protected abstract String nextPageMarkParam(ProcessItem process);

	protected abstract String getItemImageUrl(String imageId, String itemId);

	protected abstract void save(MobileReaderModule readerModule, ProcessItem process) throws IOException;
}
