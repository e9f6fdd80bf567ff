/*
 * Base for ad request messages. The self-typed parameter Q lets subclasses refer to their own
 * type. toJsonObject() adds the shared request fields to the base class's JSON and nests the
 * demographic and device info objects. Neither toJson nor toJsonObject is final, so subclasses can
 * extend the output.
 */
package com.vungle.publisher.protocol.message;

import com.vungle.publisher.JsonUtils;

import org.json.JSONObject;

public abstract class RequestAd<Q extends RequestAd<Q>>
        extends BaseJsonObject {

    // request message properties
    protected String isu;

    protected String ifa;

    protected RequestAd$Demographic demographic;

    protected RequestAd$DeviceInfo deviceInfo;

    protected Boolean adTrackingEnabled;

    protected String pubAppId;

    @Override
    public Object toJson() {
        return toJsonObject();
    }

    /*
     * JSON serialization
     */

    @Override
    public JSONObject toJsonObject() {
        try {
            JSONObject jsonObj = super.toJsonObject();

            jsonObj.putOpt("isu", isu);

            jsonObj.putOpt("ifa", ifa);

            // The nested objects go through JsonUtils.toJsonObject and are stored under the keys
            // demo and deviceInfo.
            jsonObj.putOpt("demo", JsonUtils.toJsonObject(demographic));
            jsonObj.putOpt("deviceInfo", JsonUtils.toJsonObject(deviceInfo));

            // only sent when ad tracking is explicitly disabled
            if (Boolean.FALSE.equals(adTrackingEnabled)) {
                jsonObj.putOpt("adTrackingEnabled", adTrackingEnabled);
            }

            jsonObj.putOpt("pubAppId", pubAppId);

            return jsonObj;
        } catch (Throwable exception) {
            // Failures propagate unwrapped through sneakyThrow.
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
