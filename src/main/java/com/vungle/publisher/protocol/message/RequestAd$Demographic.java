/*
 * Carries optional age, gender and location for an ad request and turns them into a JSON object
 * layered on the base class's output.
 */
package com.vungle.publisher.protocol.message;

import com.vungle.publisher.Demographic$Gender;
import com.vungle.publisher.JsonUtils;

import org.json.JSONObject;

public final class RequestAd$Demographic extends BaseJsonObject {

    protected RequestAd$Demographic() {
    }

    /*
     * properties
     */

    protected Integer age;

    protected Demographic$Gender gender;

    protected RequestAd$Demographic$Location location;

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
            // Unset (null) fields are left out of the output because putOpt ignores null values.
            jsonObj.putOpt("age", this.age);
            jsonObj.putOpt("gender", this.gender);
            // The nested location is converted through JsonUtils.toJsonObject before it is stored
            // under the location key.
            jsonObj.putOpt("location", JsonUtils.toJsonObject(this.location));
            return jsonObj;
        } catch (Throwable exception) {
            // Failures, including a checked JSONException, escape unwrapped through sneakyThrow.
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
