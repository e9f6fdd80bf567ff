package com.vungle.publisher.protocol.message;

/**
 * Factory object that RequestAd$DeviceInfo$Factory_Factory provides, built with its no-argument constructor.
 */
public final class RequestAd$DeviceInfo$Factory {
}
