/*
 * Holds an optional location fix and serializes it by adding its fields to the JSON object that
 * the base class's toJsonObject() produces.
 */
package com.vungle.publisher.protocol.message;

import javax.inject.Inject;

import org.json.JSONObject;

public final class RequestAd$Demographic$Location extends BaseJsonObject {

    protected Float accuracyMeters;

    protected Double latitude;

    protected Double longitude;

    protected Float speedMetersPerSecond;

    protected Long timestampMillis;

    @Inject
    RequestAd$Demographic$Location() {

    }

    /*
     * end properties
     */

    @Override
    public final Object toJson() {
        // Returns the JSONObject itself, so both serialization entry points give the same result.
        return toJsonObject();
    }

    /*
     * JSON serialization
     */

    @Override
    public final JSONObject toJsonObject() {
        try {
            JSONObject jsonObj = super.toJsonObject();
            // putOpt skips null values, so any field that was never set is left out; latitude and
            // longitude go out under the short keys lat and long.
            jsonObj.putOpt("accuracyMeters", this.accuracyMeters);
            jsonObj.putOpt("lat", this.latitude);
            jsonObj.putOpt("long", this.longitude);
            jsonObj.putOpt("speedMetersPerSecond", this.speedMetersPerSecond);
            jsonObj.putOpt("timestampMillis", this.timestampMillis);
            return jsonObj;
        } catch (Throwable exception) {
            // Any failure, including the checked JSONException that putOpt declares, is rethrown
            // unchanged instead of being wrapped.
            throw sneakyThrow(exception);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /*
     * end JSON serialization
     */
}
