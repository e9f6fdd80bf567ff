package com.vungle.publisher.protocol.message;

/**
 * Factory object that RequestLocalAdResponse$Factory_Factory provides, built with its no-argument constructor.
 */
public final class RequestLocalAdResponse$Factory {
}
