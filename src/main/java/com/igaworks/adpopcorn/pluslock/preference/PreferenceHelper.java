/*
 * Static helpers over one private SharedPreferences file, which is opened by name on each call.
 * Each typed put writes one key and commits it, and each typed get returns the stored value, or
 * the given default when the key is absent.
 */
package com.igaworks.adpopcorn.pluslock.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's settings store; PlusLockStore.migratePreferences moves the old values into it.
 */
public class PreferenceHelper {
	private static final String NAME = "com.igaworks.adpopcorn.pluslock.preference";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, String value) {
		// commit() writes synchronously, so a put blocks its thread until the value is stored; the
		// boolean it returns is not used.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void put(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static void put(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String get(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static long get(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	/**
	 * As with SharedPreferences generally, reading a key that was stored under another type throws
	 * ClassCastException.
	 */
	public static boolean get(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}
}
