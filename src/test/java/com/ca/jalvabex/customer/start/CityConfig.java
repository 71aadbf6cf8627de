package com.ca.jalvabex.customer.start;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigUseCaseV2;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The config load the main screen makes for the user's place, for the tests of other packages. */
public final class CityConfig {

    /** A lifecycle owner on screen, as the screens that run use cases are. */
    public static final class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        public Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private CityConfig() {
    }

    /** Loads the config of the city nearest to (lat, lng) from the backend; returns how it ended ("success" or the error). */
    public static String load(double lat, double lng) throws InterruptedException {
        NewUserWalk.startWorkManager(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        new SearchConfigUseCaseV2(new Owner()).execute(Map.of("lat", lat, "lng", lng),
                new BizResultObserver<SearchConfigBeanV2, ExtraData>() {
                    @Override
                    protected void onBusinessError(int code, String message, BaseResponse2<SearchConfigBeanV2, ExtraData> data) {
                        results.add("business " + code + " " + message);
                    }

                    @Override
                    protected void success(BaseResponse2<SearchConfigBeanV2, ExtraData> data) {
                        results.add("success");
                    }

                    @Override
                    protected void onApiError(int code, String message, Throwable e) {
                        results.add("api " + code + " " + message);
                    }
                });
        Screens.idleUntil(() -> !results.isEmpty(), NewUserWalk.NETWORK_TIMEOUT_MILLIS);
        return results.isEmpty() ? "no answer" : results.get(0);
    }
}
