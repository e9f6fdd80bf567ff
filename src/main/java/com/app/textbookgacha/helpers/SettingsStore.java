/*
 * Persists booleans, longs and ints in the private "settings" preferences file of the given
 * context. Each put takes a fresh editor and commits at once, so the write happens synchronously
 * on the calling thread. Each get returns the default when the key is missing.
 */
package com.app.textbookgacha.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    Context context;
    public SettingsStore(Context context) {
        this.context = context;
    }
    SharedPreferences getPreferences() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException, so each key must
     * keep one type across put and get.
     */
    public boolean getBoolean2(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong2(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt2(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }
}
