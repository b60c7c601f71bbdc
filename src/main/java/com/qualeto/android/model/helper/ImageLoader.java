/*
 * Downloads images from paths resolved against the server URL into a cache folder, named by the
 * hash of the URL, and decodes them onto ImageViews off the main thread.
 */
package com.qualeto.android.model.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.*;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.qualeto.android.SITE.app_DXNCltx7.R;

import java.io.*;
import java.net.URL;
import java.nio.file.*;

public class ImageLoader {
	private Context context;

	@Inject
	public ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * True when the system's night UI mode is on.
	 */
	public boolean skinMode() {
		return (context.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	public File download(String url) throws IOException {
		// The file name is the hex hashCode of the URL, so two URLs with equal hash codes share
		// one cache file.
		File file = new File(context.getCacheDir(), "images/" + Integer.toHexString(url.hashCode()));
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			// The data is copied into a .part file first and renamed only after a complete copy,
			// so a failed download leaves nothing under the final name and the next call tries
			// again.
			File part = new File(file.getPath() + ".part");
			// A relative url is resolved against server_url; an absolute url replaces it.
			try (InputStream in = new URL(new URL(context.getString(R.string.server_url)), url).openStream()) {
				Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			part.renameTo(file);
		}
		return file;
	}

	public void loadImage(String url, ImageView imageView) {
		AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
			try {
				Bitmap bitmap = BitmapFactory.decodeFile(download(url).getPath());
				// The bitmap is applied through post because views must be changed on their UI
				// thread; a file that cannot be decoded gives a null bitmap.
				imageView.post(() -> imageView.setImageBitmap(bitmap));
			} catch (IOException e) {
				Log.w("ImageLoader", url, e);
			}
		});
	}
}
