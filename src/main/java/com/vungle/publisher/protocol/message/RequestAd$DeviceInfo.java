/*
 * Describes the device making an ad request and serializes it to a JSON object on top of the base
 * class's output. It covers connection type, display size, storage and sound state, model, OS,
 * platform, volume and user agent. Every value goes through putOpt, so any null field is omitted
 * rather than written as null.
 */
package com.vungle.publisher.protocol.message;

import com.vungle.publisher.ConnectionType;
import com.vungle.publisher.JsonUtils;

import org.json.JSONObject;

public final class RequestAd$DeviceInfo extends BaseJsonObject {

    protected RequestAd$DeviceInfo() {
    }

    /*
     * properties
     */

    protected ConnectionType connection;

    protected RequestAd$DeviceInfo$DisplayDimension dimensions;

    protected Boolean sdCardAvailable;

    protected Boolean soundEnabled;

    protected String mac;

    protected String networkOperator;

    protected String model;

    protected String osVersion;

    protected RequestAd$DeviceInfo$PlatformType platform;

    protected Float volume;

    protected String userAgent;

    @Override
    public final Object toJson() {
        return toJsonObject();
    }

    /*
     * JSON serialization
     */

    @Override
    public final JSONObject toJsonObject() {
        try {
            JSONObject jsonObj = super.toJsonObject();
            jsonObj.putOpt("connection", this.connection);
            // The nested display dimensions are converted through JsonUtils.toJsonObject and
            // stored under the short key dim.
            jsonObj.putOpt("dim", JsonUtils.toJsonObject(this.dimensions));
            // sent as 1/0, or omitted when unknown
            Boolean sdCardAvailable = this.sdCardAvailable;
            // Unlike soundEnabled, which goes out as a Boolean, this field is mapped to an
            // Integer: true becomes 1 and false becomes 0.
            jsonObj.putOpt("isSdCardAvailable", sdCardAvailable == null ? null
                    : Integer.valueOf(sdCardAvailable.booleanValue() ? 1 : 0));
            jsonObj.putOpt("soundEnabled", this.soundEnabled);
            jsonObj.putOpt("mac", this.mac);
            jsonObj.putOpt("model", this.model);
            jsonObj.putOpt("networkOperator", this.networkOperator);
            jsonObj.putOpt("osVersion", this.osVersion);
            jsonObj.putOpt("platform", this.platform);
            jsonObj.putOpt("volume", volume);
            jsonObj.putOpt("userAgent", userAgent);
            return jsonObj;
        } catch (Throwable exception) {
            // A checked JSONException from putOpt is rethrown as is, not wrapped.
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
