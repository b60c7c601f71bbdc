/*
 * Reads and writes the default shared preferences using the entry name of a resource id as the
 * key, so callers pass R ids instead of string keys.
 */
package com.qualeto.android.model.helper;

import android.content.*;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.google.inject.Inject;

public class PreferencesHelper {
	private SharedPreferences preferences;
	private Resources resources;

	@Inject
	public PreferencesHelper(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		resources = context.getResources();
	}

	public <T> T get(Class<T> type, int id, T defaultValue) {
		// A missing key gives defaultValue; a stored value of another type makes type.cast throw
		// ClassCastException.
		Object value = preferences.getAll().get(resources.getResourceEntryName(id));
		return value == null ? defaultValue : type.cast(value);
	}

	public void put(int id, boolean value) {
		// apply stores the change in memory at once and writes it to disk in the background.
		preferences.edit().putBoolean(resources.getResourceEntryName(id), value).apply();
	}
}
