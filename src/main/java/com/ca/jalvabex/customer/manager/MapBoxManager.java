/*
 * Wraps location lookups and location-related metrics. getMyLocation forwards a MapUtils location
 * callback to a MapBoxLocationCompletedListener. getLocation checks location permission,
 * subscribes on the main thread to LocationClientCompat, reports coordinates to an
 * OnLoadLocationInfoListener, and records a success or failure breadcrumb through addBreadCrumbs.
 * addBreadCrumbs and sendSentryEvent pass fixed category strings to SentryMetrics, so their
 * entries group under the location module.
 */
package com.ca.jalvabex.customer.manager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.metrics.SentryMetrics;

import com.ca.jalvabex.customer.base.FTApplication;
import com.jalvabex.ca.common.location.LocationClientCompat;
import com.jalvabex.ca.map.utils.MapUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MapBoxManager {
    public static final String FIRST_LOCATION_MODULE = "first_location_module";

    public static void addBreadCrumbs(String message, Map<String, Object> data) {
        SentryMetrics.addStepMetricsInfo(message, "location_module", data);
    }

    public static void sendSentryEvent(String flag, String module) {
        SentryMetrics.catchEvent(FIRST_LOCATION_MODULE, flag, module);
    }

    /**
     * Declared as a class with empty default methods rather than an interface, so callers override
     * only the outcome they care about.
     */
    public static class MapBoxLocationCompletedListener {
        public void onLocationSuccess(double latitude, double longitude) {
        }

        public void onLocationFailed() {

        }
    }


    public static void getMyLocation(MapBoxLocationCompletedListener listener) {
        MapUtils.INSTANCE.getCurrentLocation(FTApplication.getApp(), new MapUtils.OnLoadLocationCompleteListener() {
            @Override
            public void onLoadComplete(double latitude, double longitude) {
                // The listener is called without a null check, so getMyLocation requires a
                // non-null listener.
                listener.onLocationSuccess(latitude, longitude);
            }

            @Override
            public void onLoadFailed() {
                listener.onLocationFailed();
            }
        });
    }

    public static void getLocation(LifecycleOwner lifecycleOwner, OnLoadLocationInfoListener listener) {
        // checkLocationPermission returns true when neither location permission is granted. In
        // that case no lookup is made and the listener gets (0, 0) immediately.
        if (checkLocationPermission()) {
            if (null != listener) {
                listener.onLoad(0, 0);
            }
        } else {
            // Posting to the main looper builds the subscription on the main thread even when
            // getLocation is called from a background thread. observeOn then delivers results on
            // that thread too.
            Handler handler = new Handler(Looper.getMainLooper());
            // AutoDispose ties the subscription to lifecycleOwner, so it is disposed on the
            // matching lifecycle event and callbacks stop once the owner is torn down.
            handler.post(() -> LocationClientCompat.Companion.getInstance().getCurrentLocation(3, TimeUnit.MINUTES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                    .subscribe(result -> {
                        // A result without a location skips the listener entirely, yet it is still
                        // logged as a success breadcrumb below.
                        if (null != listener && null != result && null != result.getLocation()) {
                            listener.onLoad(result.getLocation().getLatitude(), result.getLocation().getLongitude());
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("time", System.currentTimeMillis());
                        MapBoxManager.addBreadCrumbs("location_information_success", params);
                    }, throwable -> {
                        if (null != listener) {
                            // A failure reports (0, 0), the same value as the no-permission path,
                            // so callers cannot tell these cases apart from the coordinates alone.
                            listener.onLoad(0, 0);
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("time", System.currentTimeMillis());
                        MapBoxManager.addBreadCrumbs("location_information_failed", params);
                    }));
        }
    }

    private static boolean checkLocationPermission() {
        // Fine and coarse permissions are checked together: granting either one makes this return
        // false.
        return ContextCompat.checkSelfPermission(FTApplication.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(FTApplication.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }


    public interface OnLoadLocationInfoListener {
        void onLoad(double latitude, double longitude);
    }

}
