/*
 * Supplies RequestAd$DeviceInfo$Factory instances. Each get() creates one with the no-arg
 * constructor and applies the stored MembersInjector before returning it, so nothing is shared
 * between calls.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestAd$DeviceInfo$Factory_Factory implements
    Factory<RequestAd$DeviceInfo$Factory> {
  private final MembersInjector<RequestAd$DeviceInfo$Factory> factoryMembersInjector;

  public RequestAd$DeviceInfo$Factory_Factory(MembersInjector<RequestAd$DeviceInfo$Factory> factoryMembersInjector) {  
    // This is checked only when assertions are enabled; otherwise a null injector passes through.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
  }

  @Override
  public final RequestAd$DeviceInfo$Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new RequestAd$DeviceInfo$Factory());
  }

  /**
   * Static helper that builds this provider around the given injector.
   */
  public static Factory<RequestAd$DeviceInfo$Factory> create(MembersInjector<RequestAd$DeviceInfo$Factory> factoryMembersInjector) {    return new RequestAd$DeviceInfo$Factory_Factory(factoryMembersInjector);
  }
}
