/*
 * Represents a display's height and width and writes them into a JSON object built on the base
 * class's toJsonObject() result.
 */
package com.vungle.publisher.protocol.message;

import javax.inject.Inject;

import org.json.JSONObject;

public final class RequestAd$DeviceInfo$DisplayDimension extends BaseJsonObject {

        /*
         * properties
         */

        protected Integer height;

        protected Integer width;

        @Inject
        RequestAd$DeviceInfo$DisplayDimension() {
        }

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
                JSONObject dimObj = super.toJsonObject();
                // Both values are optional: putOpt drops a null, so a dimension that was never set
                // is missing from the output rather than written as null.
                dimObj.putOpt("height", height);
                dimObj.putOpt("width", width);
                return dimObj;
            } catch (Throwable exception) {
                // Checked exceptions from putOpt pass through unwrapped via sneakyThrow.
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
