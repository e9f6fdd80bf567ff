package com.vungle.publisher.protocol.message;

import org.json.JSONObject;

/**
 * Base of the request messages: each subclass adds its fields to the fresh object built here.
 */
public abstract class BaseJsonObject {

    public abstract Object toJson();

    public JSONObject toJsonObject() {
        return new JSONObject();
    }
}
