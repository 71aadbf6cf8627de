/*
 * Asks for location permission for a FragmentActivity through FTPermissionManager. If the device
 * location service is off, it sends the user to the system location settings instead. Each grant
 * or denial reaches the listener and is tracked.
 */
package com.ca.jalvabex.customer.app.mainv2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address.analytics.AddressEventTracker;
import com.ca.jalvabex.customer.manager.PermissionManager;
import com.jalvabex.ca.permission.FTPermissionManager;
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener;
import com.jalvabex.ca.permission.model.LocationData;
import com.jalvabex.ca.permission.model.PermissionData;

/**
 * 功能描述：位置权限帮助类
 */
public class LocationPermissionUtils {
    /**
     * Fine and coarse location are requested together in one prompt.
     */
    private static final String[] LOCATION_PERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private static class Holder {
        static LocationPermissionUtils Instance = new LocationPermissionUtils();
    }

    public interface LocationPermissionUtilsListener {
        void allowPermission(boolean isAllow);
    }

    public static LocationPermissionUtils getInstance() {
        return LocationPermissionUtils.Holder.Instance;
    }

    /**
     * 功能描述：获取位置权限
     */
    public void getLocationPermission(final FragmentActivity activity, final LocationPermissionUtilsListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With the location service off, the method opens settings and returns without ever
        // calling the listener.
        if (!PermissionManager.isOpenLocationServer(activity)) {
            startLocationServerSettingActivity(activity);
            return;
        }
        FTPermissionManager permissionManager = new FTPermissionManager();
        permissionManager.request(activity.getSupportFragmentManager(), new LocationData(LOCATION_PERMISSION, activity.getString(R.string.address_location_permission_dialog_content)), new OnRequestPermissionListener() {

            @Override
            public void onSuccess(PermissionData permissionData) {
                // With a null listener, neither the callback nor the tracking event happens.
                if (listener != null) {
                    listener.allowPermission(true);
                    sendEventTracker(activity, true);
                }
            }

            @Override
            public void onFailed(PermissionData permissionData, int code, String message) {
                if (listener != null) {
                    listener.allowPermission(false);
                    sendEventTracker(activity, false);
                }
            }

            @Override
            public void onComplete(PermissionData permissionData) {

            }
        }, null);
    }


    /**
     * 功能描述：打开定位服务
     */
    private void startLocationServerSettingActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen's result returns to the activity's onActivityResult with request
        // code 1.
        activity.startActivityForResult(intent, 1);
    }

    private void sendEventTracker(Activity activity, boolean isAllow) {
        if (isAllow) {
            AddressEventTracker.getInstance().homePageLocationFloatViewClickAllowUse();
        } else {
            // If a rationale can still be shown for either permission, the denial is tracked as a
            // plain deny; if not for both, it is tracked as deny with don't-ask-again.
            if (PermissionManager.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    PermissionManager.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AddressEventTracker.getInstance().homePageLocationFloatViewClickDeny();
            } else {
                AddressEventTracker.getInstance().homePageLocationFloatViewClickDenyDontAsk();
            }
        }
    }
}
