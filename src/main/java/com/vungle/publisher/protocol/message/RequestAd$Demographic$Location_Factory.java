/*
 * Provides RequestAd$Demographic$Location objects to the injection graph. Every get() calls the
 * package-private @Inject constructor, then runs the stored MembersInjector over the new object
 * before returning it.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestAd$Demographic$Location_Factory implements
    Factory<RequestAd$Demographic$Location> {
  private final MembersInjector<RequestAd$Demographic$Location> locationMembersInjector;

  public RequestAd$Demographic$Location_Factory(MembersInjector<RequestAd$Demographic$Location> locationMembersInjector) {  
    // A null injector is rejected here only when assertions are enabled.
    assert locationMembersInjector != null;
    this.locationMembersInjector = locationMembersInjector;
  }

  @Override
  public final RequestAd$Demographic$Location get() {  
    // A new instance is built on every call; none is kept between calls.
    return MembersInjectors.injectMembers(locationMembersInjector, new RequestAd$Demographic$Location());
  }

  public static Factory<RequestAd$Demographic$Location> create(MembersInjector<RequestAd$Demographic$Location> locationMembersInjector) {    return new RequestAd$Demographic$Location_Factory(locationMembersInjector);
  }
}
