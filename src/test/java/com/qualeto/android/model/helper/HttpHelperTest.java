package com.qualeto.android.model.helper;

import static org.junit.Assert.*;

import com.qualeto.model.domain.mobile.*;

import java.util.*;

import org.codehaus.jackson.type.TypeReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
	@Test
	public void readsItemsAndUpdatesAsModel() throws Exception {
		HttpHelper httpHelper = new HttpHelper(RuntimeEnvironment.getApplication(), new JacksonMapper());
		Map<String, Object> params = new HashMap<>();
		params.put("obSiteId", "DXNCltx7");
		MobileReaderModule module = httpHelper.get("auto/site/items", params, new TypeReference<MobileReaderModule>() {
		}, "readerModule");
		assertEquals("m1", module.getEntries().get(0).getObBigImageIds().get(0));
		assertEquals("芯片短缺缓解", module.getEntries().get(1).getItem().getTitle());
		assertEquals(2, module.getPageMark());
		TypeReference<List<MobileUpdateEntry>> type = new TypeReference<List<MobileUpdateEntry>>() {
		};
		List<MobileUpdateEntry> updates = httpHelper.get("user/update/v2/get", params, type, "updateEntries");
		MobileCommentDetail comment = ((MobileCommentUpdateEntry) updates.get(0)).getCommentDetail();
		assertTrue(comment.isLikedByLogin());
		assertEquals("同意", comment.getComment().getContent());
		assertEquals(3, ((MobileCommentLikeUpdateEntry) updates.get(1)).getCommentDetail().getLikeCount());
		params.put("type", "LIKED_ITEM");
		MobileItemLikeUpdateEntry like = (MobileItemLikeUpdateEntry) httpHelper.get("user/update/v2/get", params, type, "updateEntries").get(0);
		assertEquals("i1", like.getItemEntry().getId());
		assertEquals(30, like.getActionTime());
	}
}
