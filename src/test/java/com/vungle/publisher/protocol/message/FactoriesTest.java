/*
 * Checks each listed Dagger factory built from a members injector. get must return a new instance
 * on every call and hand each one to the injector once, in call order.
 */
package com.vungle.publisher.protocol.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

public class FactoriesTest {
    @Test
    public void eachFactoryProvidesANewInjectedInstance() {
        check(RequestAd$Demographic$Location_Factory::create);
        check(RequestAd$DeviceInfo$DisplayDimension_Factory::create);
        check(RequestAd$Demographic$Factory_Factory::create);
        check(RequestAd$Demographic$Location$Factory_Factory::create);
        check(RequestAd$DeviceInfo$Factory_Factory::create);
        check(RequestAd$DeviceInfo$DisplayDimension$Factory_Factory::create);
        check(RequestConfigResponse$Factory_Factory::create);
        check(RequestLocalAdResponse$Factory_Factory::create);
        check(RequestStreamingAdResponse$Factory_Factory::create);
    }

    private static <T> void check(Function<MembersInjector<T>, Factory<T>> create) {
        List<T> injected = new ArrayList<>();
        // The injector only records what it receives, so the list shows which instances were
        // injected and in what order.
        Factory<T> factory = create.apply(injected::add);
        T first = factory.get();
        T second = factory.get();
        assertNotSame(first, second);
        // Two gets must give two distinct instances, injected first then second and nothing else.
        assertEquals(Arrays.asList(first, second), injected);
    }
}
