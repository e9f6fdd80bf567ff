package com.vungle.publisher;

/**
 * Network the device is on; sent in the device info by name.
 */
public enum ConnectionType {
    mobile,
    wifi
}
