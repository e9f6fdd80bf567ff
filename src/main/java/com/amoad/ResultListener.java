package com.amoad;

import org.json.JSONObject;

/**
 * Told the outcome of Native.load; the error info is null on success.
 */
public interface ResultListener {
	void onResult(String sid, String tag, Result result, JSONObject errorInfo);
}
