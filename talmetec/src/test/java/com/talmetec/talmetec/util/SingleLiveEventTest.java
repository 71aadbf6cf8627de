package com.talmetec.talmetec.util;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachEventIsDeliveredOnceAndNotAgainToAReturningObserver() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        event.observe(owner, first::add);

        event.setValue("saved");
        event.call();
        assertEquals(Arrays.asList("saved", null), first);

        Owner returning = new Owner();
        List<String> second = new ArrayList<>();
        event.observe(returning, second::add);
        returning.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(0, second.size());
    }
}
