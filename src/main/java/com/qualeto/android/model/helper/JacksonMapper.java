/*
 * Wraps one Jackson ObjectMapper that reads and writes objects only through their fields, at any
 * visibility, and ignores getters and setters. That lets model classes with private fields and few
 * getters round-trip whole.
 */
package com.qualeto.android.model.helper;

import java.io.*;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class JacksonMapper {
	private ObjectMapper mapper = new ObjectMapper().setVisibility(JsonMethod.ALL, Visibility.NONE)
			.setVisibility(JsonMethod.FIELD, Visibility.ANY);

	public JsonNode readTree(InputStream in) throws IOException {
		return mapper.readTree(in);
	}

	public byte[] toJson(Object value) throws IOException {
		return mapper.writeValueAsBytes(value);
	}

	public <T> T fromJson(JsonNode jsonNode, TypeReference<T> type, String field) throws IOException {
		// A missing field yields null rather than an exception.
		return jsonNode.has(field) ? mapper.<T>readValue(jsonNode.get(field), type) : null;
	}

	public <T> T fromJson(JsonNode jsonNode, Class<T> type, String field) throws IOException {
		return jsonNode.has(field) ? mapper.readValue(jsonNode.get(field), type) : null;
	}
}
