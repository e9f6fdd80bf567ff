package com.vungle.publisher;

import com.vungle.publisher.protocol.message.BaseJsonObject;

import org.json.JSONObject;

/**
 * Turns a nested message into its JSON object; a missing message stays null, so putOpt leaves it out.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static JSONObject toJsonObject(BaseJsonObject object) {
        return object == null ? null : object.toJsonObject();
    }
}
