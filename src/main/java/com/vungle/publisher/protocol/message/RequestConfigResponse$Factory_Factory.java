/*
 * Provides RequestConfigResponse$Factory instances. get() builds a new one on each call with the
 * no-arg constructor and runs the stored MembersInjector over it, so injected members are set
 * before it is returned.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestConfigResponse$Factory_Factory implements Factory<RequestConfigResponse$Factory> {
  private final MembersInjector<RequestConfigResponse$Factory> factoryMembersInjector;

  public RequestConfigResponse$Factory_Factory(MembersInjector<RequestConfigResponse$Factory> factoryMembersInjector) {  
    // The non-null requirement is enforced only when assertions are enabled.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
  }

  @Override
  public final RequestConfigResponse$Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new RequestConfigResponse$Factory());
  }

  /**
   * Static helper that wraps the given injector in a new provider.
   */
  public static Factory<RequestConfigResponse$Factory> create(MembersInjector<RequestConfigResponse$Factory> factoryMembersInjector) {    return new RequestConfigResponse$Factory_Factory(factoryMembersInjector);
  }
}
