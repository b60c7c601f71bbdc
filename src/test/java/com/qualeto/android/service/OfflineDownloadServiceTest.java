/*
 * End-to-end check of offline download: it opens the settings screen from the main screen's
 * button, confirms that no service starts until rows are checked, runs the service directly and
 * reads back the saved module files. It then checks that ImageLoader.download leaves no cache file
 * under the final name when a server response is cut short.
 */
package com.qualeto.android.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.controller.activity.*;
import com.qualeto.android.model.helper.ImageLoader;

import java.io.*;
import java.net.*;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadServiceTest {
	@Test
	public void downloadsCheckedItems() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.right_text_btn).performClick();
		OfflineDownloadSettingActivity settings = Robolectric.buildActivity(OfflineDownloadSettingActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = settings.getListView();
		// Row 3 is the download control after the three selectable rows; clicking it with nothing
		// checked starts no service.
		View download = list.getAdapter().getView(3, null, list);
		download.performClick();
		assertNull(shadowOf(settings).getNextStartedService());
		for (int i = 0; i < 3; i++) {
			list.setItemChecked(i, true);
		}
		download.performClick();
		Intent intent = shadowOf(settings).getNextStartedService();
		OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class, intent).create().get();
		service.onHandleIntent(intent);
		// Each checked entry's module is saved under its name; read reduces the JSON to the titles
		// followed by the pageMark, here -1.
		assertEquals("新手机发布 芯片短缺缓解 油价下调 -1", read(service, "我的赞"));
		assertEquals("新手机发布 芯片短缺缓解 火箭回收成功 -1", read(service, "科技"));
		assertEquals("股市收涨 -1", read(service, "财经"));
		// Images fetched during the run are cached under their hash names, and five separate files
		// are expected.
		assertEquals(5, new File(service.getCacheDir(), "images").list().length);
		// The server declares a 9-byte chunk, sends only two bytes and closes the connection, so
		// the copy fails partway; the final file must not exist, and the .part file is not
		// checked.
		ServerSocket server = new ServerSocket(0);
		new Thread(() -> {
			try (Socket socket = server.accept()) {
				socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n9\r\nab".getBytes());
			} catch (IOException e) {
			}
		}).start();
		String url = "http://localhost:" + server.getLocalPort() + "/";
		assertThrows(IOException.class, () -> new ImageLoader(service).download(url));
		assertFalse(new File(service.getCacheDir(), "images/" + Integer.toHexString(url.hashCode())).exists());
	}

	private String read(OfflineDownloadService service, String name) throws Exception {
		String json = new String(Files.readAllBytes(new File(service.getFilesDir(), "reader_modules/" + name).toPath()), "UTF-8");
		// Each match of the first alternative keeps one title, and once no title remains the
		// second alternative keeps the pageMark number and consumes the rest. For example, two
		// titles a and b followed by pageMark -1 reduce to "a b -1" after spaces are collapsed and
		// the ends are trimmed.
		return json.replaceAll(".*?\"title\":\"([^\"]*)\"|.*\"pageMark\":(-?\\d+).*", "$1 $2").replaceAll("\\s+", " ").trim();
	}
}
