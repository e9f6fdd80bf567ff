/*
 * Provides RequestAd$DeviceInfo$DisplayDimension objects. get() invokes the @Inject constructor
 * and runs the stored MembersInjector over the result, producing a new, member-injected instance
 * on every call.
 */
package com.vungle.publisher.protocol.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestAd$DeviceInfo$DisplayDimension_Factory implements
    Factory<RequestAd$DeviceInfo$DisplayDimension> {
  private final MembersInjector<RequestAd$DeviceInfo$DisplayDimension> displayDimensionMembersInjector;

  public RequestAd$DeviceInfo$DisplayDimension_Factory(
      MembersInjector<RequestAd$DeviceInfo$DisplayDimension> displayDimensionMembersInjector) {  
    // Null is rejected only with assertions enabled; the injector is then kept for the life of
    // this provider.
    assert displayDimensionMembersInjector != null;
    this.displayDimensionMembersInjector = displayDimensionMembersInjector;
  }

  @Override
  public final RequestAd$DeviceInfo$DisplayDimension get() {  
    return MembersInjectors.injectMembers(
        displayDimensionMembersInjector, new RequestAd$DeviceInfo$DisplayDimension());
  }

  /**
   * Static helper that wraps an injector in a new provider.
   */
  public static Factory<RequestAd$DeviceInfo$DisplayDimension> create(
      MembersInjector<RequestAd$DeviceInfo$DisplayDimension> displayDimensionMembersInjector) {    return new RequestAd$DeviceInfo$DisplayDimension_Factory(
        displayDimensionMembersInjector);
  }
}
