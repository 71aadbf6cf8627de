/*
 * Reports the device position from a fix that an enabled provider already holds, without
 * requesting a new one. The listener is called on the calling thread before getCurrentLocation
 * returns. A missing location service, a missing permission or no cached fix all end in
 * onLocationFailed.
 */
package ca.jalvabex.android.payment.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 取当前位置：用系统最近一次的定位结果，取不到时回调失败
 */
public class LocationUtils {
    private final Context context;

    public LocationUtils(Context context) {
        this.context = context;
    }

    public void getCurrentLocation(LocationCompletedListener listener) {
        Location location = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            try {
                // Only enabled providers are asked, in the order the manager returns them; the
                // first non-null fix wins.
                for (String provider : manager.getProviders(true)) {
                    location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        break;
                    }
                }
            } catch (SecurityException ignored) {
                // no location permission
            }
        }
        if (location != null) {
            listener.onLocationSuccess(location.getLatitude(), location.getLongitude());
        } else {
            listener.onLocationFailed();
        }
    }

    /**
     * Both callbacks do nothing by default, so a subclass overrides only the ones it needs.
     */
    public abstract static class LocationCompletedListener {
        public void onLocationSuccess(double lat, double lng) {
        }

        public void onLocationFailed() {
        }
    }
}
