package com.vungle.publisher.protocol.message;

/**
 * Platform named in the device info; sent by name.
 */
public enum RequestAd$DeviceInfo$PlatformType {
    android
}
