/*
 * Supplies RequestAd$Demographic$Factory instances to the dependency graph. Each get() builds a
 * new instance with the no-arg constructor, then passes it to the stored MembersInjector so its
 * injected members are set before it is returned.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestAd$Demographic$Factory_Factory implements
    Factory<RequestAd$Demographic$Factory> {
  private final MembersInjector<RequestAd$Demographic$Factory> factoryMembersInjector;

  public RequestAd$Demographic$Factory_Factory(MembersInjector<RequestAd$Demographic$Factory> factoryMembersInjector) {  
    // A null injector is caught here only when assertions are enabled.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
  }

  @Override
  public final RequestAd$Demographic$Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new RequestAd$Demographic$Factory());
  }

  public static Factory<RequestAd$Demographic$Factory> create(MembersInjector<RequestAd$Demographic$Factory> factoryMembersInjector) {    return new RequestAd$Demographic$Factory_Factory(factoryMembersInjector);
  }
}
