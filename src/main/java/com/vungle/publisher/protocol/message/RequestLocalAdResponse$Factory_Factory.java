/*
 * Provides RequestLocalAdResponse$Factory instances. Every get() returns a newly constructed
 * object after the stored MembersInjector has filled its injected members, so no instance is
 * cached or shared.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestLocalAdResponse$Factory_Factory implements
    Factory<RequestLocalAdResponse$Factory> {
  private final MembersInjector<RequestLocalAdResponse$Factory> factoryMembersInjector;

  public RequestLocalAdResponse$Factory_Factory(MembersInjector<RequestLocalAdResponse$Factory> factoryMembersInjector) {  
    // A null injector is caught here only when assertions are enabled.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
  }

  @Override
  public final RequestLocalAdResponse$Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new RequestLocalAdResponse$Factory());
  }

  public static Factory<RequestLocalAdResponse$Factory> create(MembersInjector<RequestLocalAdResponse$Factory> factoryMembersInjector) {    return new RequestLocalAdResponse$Factory_Factory(factoryMembersInjector);
  }
}
