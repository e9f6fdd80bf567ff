package com.vungle.publisher.protocol.message;

/**
 * Factory object that RequestAd$Demographic$Location$Factory_Factory provides, built with its no-argument constructor.
 */
public final class RequestAd$Demographic$Location$Factory {
}
