package com.vungle.publisher.protocol.message;

/**
 * Factory object that RequestConfigResponse$Factory_Factory provides, built with its no-argument constructor.
 */
public final class RequestConfigResponse$Factory {
}
