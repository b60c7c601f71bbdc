/*
 * Fetches JSON over HTTP GET from the server_url string resource plus a path and query parameters,
 * then parses the body into a tree. The typed overload maps one named field of that tree into an
 * object.
 */
package com.qualeto.android.model.helper;

import android.content.Context;

import com.google.inject.Inject;
import com.qualeto.android.SITE.app_DXNCltx7.R;

import java.io.*;
import java.net.*;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.type.TypeReference;

public class HttpHelper {
	private String baseUrl;
	private JacksonMapper jacksonMapper;

	@Inject
	public HttpHelper(Context context, JacksonMapper jacksonMapper) {
		baseUrl = context.getString(R.string.server_url);
		this.jacksonMapper = jacksonMapper;
	}

	public JsonNode get(String path, Map<String, Object> params) throws IOException {
		// The URL always gets a '?' and a trailing '&', and null-valued parameters are dropped.
		// Example: path "list" with {page=2, cid=null} gives baseUrl + "list?page=2&".
		StringBuilder url = new StringBuilder(baseUrl).append(path).append('?');
		for (Map.Entry<String, Object> param : params.entrySet()) {
			if (param.getValue() != null) {
				url.append(param.getKey()).append('=')
						.append(URLEncoder.encode(param.getValue().toString(), "UTF-8")).append('&');
			}
		}
		try (InputStream in = new URL(url.toString()).openStream()) {
			return jacksonMapper.readTree(in);
		}
	}

	public <T> T get(String path, Map<String, Object> params, TypeReference<T> type, String field) throws IOException {
		// Returns null when the response has no such field.
		return jacksonMapper.fromJson(get(path, params), type, field);
	}
}
