/*
 * Writes an object as JSON into a file under the app's private files directory, creating any
 * missing parent directories first.
 */
package com.qualeto.android.model.helper;

import android.content.Context;

import com.google.inject.Inject;

import java.io.*;

public class FileHelper {
	private Context context;
	private JacksonMapper jacksonMapper;

	@Inject
	public FileHelper(Context context, JacksonMapper jacksonMapper) {
		this.context = context;
		this.jacksonMapper = jacksonMapper;
	}

	public void write(Object value, String filename, boolean sync) throws IOException {
		File file = new File(context.getFilesDir(), filename);
		// Needed when the filename holds subdirectories, e.g. "a/b.json"; the result of mkdirs is
		// ignored.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(jacksonMapper.toJson(value));
			if (sync) {
				// Forces the bytes onto storage before the stream closes, at the cost of a slower
				// write.
				out.getFD().sync();
			}
		}
	}
}
