/*
 * Provider for RequestAd$DeviceInfo$DisplayDimension$Factory. get() makes a new instance on each
 * call and lets the stored MembersInjector fill its injected members, so callers never receive an
 * uninjected object.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestAd$DeviceInfo$DisplayDimension$Factory_Factory
    implements Factory<RequestAd$DeviceInfo$DisplayDimension$Factory> {
  private final MembersInjector<RequestAd$DeviceInfo$DisplayDimension$Factory> factoryMembersInjector;

  public RequestAd$DeviceInfo$DisplayDimension$Factory_Factory(
      MembersInjector<RequestAd$DeviceInfo$DisplayDimension$Factory> factoryMembersInjector) {  
    // This null check runs only with assertions enabled; otherwise a null injector is stored as
    // is.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
  }

  /**
   * There is no caching: two calls yield two distinct instances.
   */
  @Override
  public final RequestAd$DeviceInfo$DisplayDimension$Factory get() {  
    return MembersInjectors.injectMembers(
        factoryMembersInjector, new RequestAd$DeviceInfo$DisplayDimension$Factory());
  }

  public static Factory<RequestAd$DeviceInfo$DisplayDimension$Factory> create(
      MembersInjector<RequestAd$DeviceInfo$DisplayDimension$Factory> factoryMembersInjector) {    return new RequestAd$DeviceInfo$DisplayDimension$Factory_Factory(factoryMembersInjector);
  }
}
