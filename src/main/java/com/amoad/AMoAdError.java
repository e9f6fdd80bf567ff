/*
 * Carries the failure message of an ad load and turns it into a JSON object under a message key.
 */
package com.amoad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Why an ad load failed.
 */
final class AMoAdError {
	private final String message;

	AMoAdError(String message) {
		this.message = message;
	}

	JSONObject toJSONObject() {
		final JSONObject json = new JSONObject();
		try {
			json.put("message", message);
		} catch (JSONException e) {
			Logger.w("AMoAdError", e);
		}
		return json;
	}
}
