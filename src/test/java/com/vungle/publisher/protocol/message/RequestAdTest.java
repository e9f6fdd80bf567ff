/*
 * Checks the JSON that RequestAd.toJson writes, using a bare subclass Request that binds
 * RequestAd's type parameter to itself. One test covers a fully set request with nested objects
 * and enums. The other covers which unset or default fields are left out.
 */
package com.vungle.publisher.protocol.message;

import static org.junit.Assert.assertEquals;

import com.vungle.publisher.ConnectionType;
import com.vungle.publisher.Demographic$Gender;

import org.junit.Test;

public class RequestAdTest {
    static class Request extends RequestAd<Request> {
    }

    @Test
    public void requestSerialisesWithNestedObjectsAndEnumsByName() {
        RequestAd$Demographic$Location location = new RequestAd$Demographic$Location();
        location.latitude = 35.5;
        location.longitude = 139.25;
        RequestAd$Demographic demographic = new RequestAd$Demographic();
        demographic.age = 20;
        demographic.gender = Demographic$Gender.female;
        demographic.location = location;
        RequestAd$DeviceInfo$DisplayDimension dimensions = new RequestAd$DeviceInfo$DisplayDimension();
        dimensions.height = 640;
        dimensions.width = 360;
        RequestAd$DeviceInfo deviceInfo = new RequestAd$DeviceInfo();
        deviceInfo.connection = ConnectionType.wifi;
        deviceInfo.dimensions = dimensions;
        deviceInfo.sdCardAvailable = true;
        deviceInfo.soundEnabled = false;
        deviceInfo.model = "Pixel";
        deviceInfo.platform = RequestAd$DeviceInfo$PlatformType.android;
        deviceInfo.volume = 0.5f;
        Request request = new Request();
        request.ifa = "ad-id";
        request.demographic = demographic;
        request.deviceInfo = deviceInfo;
        request.adTrackingEnabled = false;
        request.pubAppId = "app";

        // The expected string fixes both names and order. demographic is written as demo,
        // dimensions as dim, latitude and longitude as lat and long, and sdCardAvailable as
        // isSdCardAvailable with 1. Enums appear by name, and adTrackingEnabled appears because it
        // is false.
        assertEquals("{\"ifa\":\"ad-id\",\"demo\":{\"age\":20,\"gender\":\"female\",\"location\":{\"lat\":35.5,\"long\":139.25}},"
                + "\"deviceInfo\":{\"connection\":\"wifi\",\"dim\":{\"height\":640,\"width\":360},\"isSdCardAvailable\":1,"
                + "\"soundEnabled\":false,\"model\":\"Pixel\",\"platform\":\"android\",\"volume\":0.5},"
                + "\"adTrackingEnabled\":false,\"pubAppId\":\"app\"}", request.toJson().toString());
    }

    @Test
    public void unsetFieldsAndEnabledAdTrackingAreLeftOut() {
        Request request = new Request();
        request.adTrackingEnabled = true;
        // With only adTrackingEnabled set to true, the object is empty: unset fields and a true
        // tracking flag are both left out.
        assertEquals("{}", request.toJson().toString());

        request.deviceInfo = new RequestAd$DeviceInfo();
        request.deviceInfo.sdCardAvailable = false;
        // A false SD card flag is written as 0 rather than omitted, while the other unset members
        // of deviceInfo are left out.
        assertEquals("{\"deviceInfo\":{\"isSdCardAvailable\":0}}", request.toJson().toString());
    }
}
