/*
 * Provides RequestStreamingAdResponse$Factory instances. get() constructs a new one with the
 * no-arg constructor, then has the stored MembersInjector inject its members before handing it
 * out, with no caching between calls.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestStreamingAdResponse$Factory_Factory implements
    Factory<RequestStreamingAdResponse$Factory> {
  private final MembersInjector<RequestStreamingAdResponse$Factory> factoryMembersInjector;

  public RequestStreamingAdResponse$Factory_Factory(
      MembersInjector<RequestStreamingAdResponse$Factory> factoryMembersInjector) {  
    // Null is caught here only if assertions are enabled.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
  }

  @Override
  public final RequestStreamingAdResponse$Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new RequestStreamingAdResponse$Factory());
  }

  /**
   * Static helper that builds this provider around the given injector.
   */
  public static Factory<RequestStreamingAdResponse$Factory> create(MembersInjector<RequestStreamingAdResponse$Factory> factoryMembersInjector) {    return new RequestStreamingAdResponse$Factory_Factory(factoryMembersInjector);
  }
}
