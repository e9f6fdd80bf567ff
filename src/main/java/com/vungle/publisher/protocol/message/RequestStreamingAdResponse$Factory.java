package com.vungle.publisher.protocol.message;

/**
 * Factory object that RequestStreamingAdResponse$Factory_Factory provides, built with its no-argument constructor.
 */
public final class RequestStreamingAdResponse$Factory {
}
