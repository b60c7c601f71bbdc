/*
 * Supplies the request, fetch, paging, image and save steps that the base offline downloader calls
 * for each ProcessItem. Each step takes one of two paths: the MY_LIKES process ("my likes") or an
 * ordinary channel. For likes it reads the user's like updates and turns each one into a reader
 * item stamped with the like's action time. For a channel it fetches site items using the site id
 * from the app's manifest metadata and the channel id. Either result is written under
 * reader_modules in a file named after the process.
 */
package com.qualeto.android.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.qualeto.android.controller.activity.OfflineDownloadSettingActivity;
import com.qualeto.android.model.domain.ImageOperator;
import com.qualeto.android.model.domain.ProcessItem;
import com.qualeto.android.model.domain.UserUpdateType;
import com.qualeto.android.util.AppConstants;
import com.qualeto.android.util.Utils;
import com.qualeto.model.domain.mobile.MobileItemLikeUpdateEntry;
import com.qualeto.model.domain.mobile.MobileReaderItemEntry;
import com.qualeto.model.domain.mobile.MobileReaderModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * 下载 频道下的最新资讯，"我的赞"等离线数据
 */
public class OfflineDownloadService extends BaseOfflineDownloadService {

	@Override
	protected Map<String, Object> createReqParams(ProcessItem process) {

		Map<String, Object> httpParams = new HashMap<String, Object>();
		// 我的赞
		if (OfflineDownloadSettingActivity.MY_LIKES.equals(process)) {
			// The likes request carries only the update type and no site or channel ids.
			httpParams.put("type", UserUpdateType.LIKED_ITEM.name());
		} else {

			try {
				// The site id comes from the manifest's meta-data. A missing package is rethrown
				// unchecked, so callers see a RuntimeException, not a checked one.
				ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
				String siteId = info.metaData.getString(AppConstants.META_QUALETO_ID);
				httpParams.put("obSiteId", siteId);
				httpParams.put("obCateId", process.getChannelId());	
			} catch (PackageManager.NameNotFoundException e) {

				throw new RuntimeException(e);
			}
		}
		return httpParams;
	}

	@Override
	protected MobileReaderModule httpGet(Map<String, Object> httpParams, ProcessItem process) throws IOException {

		MobileReaderModule module;
		if (OfflineDownloadSettingActivity.MY_LIKES.equals(process)) {

			JsonNode jsonNode = httpHelper.get("user/update/v2/get", httpParams);
			// Parses the "updateEntries" field of the response as a list of like entries.
			LinkedList<MobileItemLikeUpdateEntry> updateInfos =jacksonMapper.fromJson(jsonNode, new TypeReference<LinkedList<MobileItemLikeUpdateEntry>>() {
			}, "updateEntries");
			List<MobileReaderItemEntry> itemInfos = new ArrayList<MobileReaderItemEntry>();
			for (MobileItemLikeUpdateEntry update : updateInfos) {
				// Each like becomes a reader item with null as the middle argument and the like's
				// action time as the third.
				itemInfos.add(new MobileReaderItemEntry(update.getItemEntry(), null, update.getActionTime()));
			}
			Long maxActionTimeInMs = jacksonMapper.fromJson(jsonNode, Long.class, "maxActionTimeInMs");
			// When the response has no maxActionTimeInMs, -1 is stored instead.
			module = new MobileReaderModule(itemInfos, maxActionTimeInMs == null ? -1l : maxActionTimeInMs);
		} else {
			module = httpHelper.get("auto/site/items", httpParams,
					new TypeReference<MobileReaderModule>() {
					}, "readerModule");
		}
		return module;
	}

	@Override
	protected String nextPageMarkParam(ProcessItem process) {
		// 我的赞 参数为m 其他为pageMark
		return OfflineDownloadSettingActivity.MY_LIKES.equals(process) ? "m" : "pageMark";
	}

	@Override
	protected String getItemImageUrl(String imageId, String itemId) {
		// Thumbnails are crop-resized to 466 wide by 315 high, using the values in AppConstants.
		return Utils.getImageUrl(imageId, ImageOperator.THUMBNAIL_CROP, itemId,
				AppConstants.ARTICLE_ITEM_IMAGE_WIDTH, AppConstants.IMAGE_TEMPLATE_HEIGHT);
	}

	@Override
	protected void save(MobileReaderModule readerModule, ProcessItem process) throws IOException {

		String filename = Utils.filePath("reader_modules", process.getName());
		// The third argument to write is true only for the likes process.
		fileHelper.write(readerModule, filename, OfflineDownloadSettingActivity.MY_LIKES.equals(process));
	}
	
	
}
