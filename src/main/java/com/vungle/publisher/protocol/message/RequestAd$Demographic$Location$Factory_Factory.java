/*
 * Supplies RequestAd$Demographic$Location$Factory instances. get() constructs a new one on every
 * call and runs it through the stored MembersInjector, so its injected members are set before the
 * caller gets it.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestAd$Demographic$Location$Factory_Factory implements
    Factory<RequestAd$Demographic$Location$Factory> {
  private final MembersInjector<RequestAd$Demographic$Location$Factory> factoryMembersInjector;

  public RequestAd$Demographic$Location$Factory_Factory(MembersInjector<RequestAd$Demographic$Location$Factory> factoryMembersInjector) {  
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
  }

  @Override
  public final RequestAd$Demographic$Location$Factory get() {  
    // Nothing is cached, so two calls return two distinct instances.
    return MembersInjectors.injectMembers(factoryMembersInjector, new RequestAd$Demographic$Location$Factory());
  }

  /**
   * Static entry point that wraps the given injector; the constructor's assertion-only null check
   * applies here too.
   */
  public static Factory<RequestAd$Demographic$Location$Factory> create(MembersInjector<RequestAd$Demographic$Location$Factory> factoryMembersInjector) {    return new RequestAd$Demographic$Location$Factory_Factory(factoryMembersInjector);
  }
}
