/*
 * Static helpers for location-service state, runtime permission checks and sending the user to
 * system settings. checkLocationServerEnable reads LocationManager, and the permission checks
 * compare ContextCompat results. applyPermissionDialog shows a prompt whose confirm button calls
 * getAppDetailSettingIntent. requestNotificationPermission either makes the system
 * POST_NOTIFICATIONS request, whose answer arrives in the activity's permission-result callback,
 * or reports false straight to an OnPermissionAuthListener.
 */
package com.ca.jalvabex.customer.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.FTApplication;
import com.lxj.xpopup.core.BasePopupView;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

public class PermissionManager {

    /**
     * 检查定位服务是否打开了
     */
    public static boolean isOpenLocationServer(Activity activity) {
        // 判断gps是否开启
        return checkLocationServerEnable(activity);
    }

    /**
     * 判断Gps是否可用
     *
     * @param context context
     * @return 是否可用
     */
    public static boolean checkLocationServerEnable(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean locationServiceIsOpen;
        // From API 28 a single system-wide switch is read. Older releases count the service as on
        // when either the network or GPS provider is enabled, so GPS off with network on still
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationServiceIsOpen = locationManager.isLocationEnabled();
        } else {
            locationServiceIsOpen =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                            || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return locationServiceIsOpen;
    }

    public static boolean checkPermissionDenied(Context context, String permission) {
        // Uses the caller's context, unlike isHavePermissions, which always checks against the
        // application.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 是否拥有权限
     *
     * @param permissionCode permissionCode
     * @return whether have permission
     */
    public static boolean isHavePermissions(String permissionCode) {
        return ContextCompat.checkSelfPermission(FTApplication.getApp(), permissionCode) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 已拥有权限或系统建议展示权限说明时返回true
     */
    public static boolean shouldShowRequestPermissionRationale(final Activity activity, String permissionCode) {
        // Short-circuits: a granted permission returns true without asking the activity. Callers
        // must check isHavePermissions separately to tell the two true cases apart.
        return isHavePermissions(permissionCode) || activity.shouldShowRequestPermissionRationale(permissionCode);
    }

    /**
     * app权限设置
     *
     * @param context context
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI is built from the context's own package name, so the settings screen
        // opens for this app.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }


    /**
     * 跳转设置界面提示开启系统权限弹框。
     *
     * @param context       context
     * @param promptContent promptContent
     */
    public static void applyPermissionDialog(Context context, String promptContent) {
        // The cancel button has no listener. Only the confirm button acts, opening this app's
        // settings page where the user can grant the permission by hand.
        new PromptDialog.Builder()
                .setTitle(promptContent)
                .setLeftButton(context.getResources().getString(R.string.dialogBtn_cancel), null)
                .setRightButton(context.getResources().getString(R.string.dialogBtn_do), new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View view, BasePopupView pop) {
                        PermissionManager.getAppDetailSettingIntent(context);
                    }
                }).build(context).showDialog();
    }

    /**
     * 请求通知栏权限
     *
     * @param activity activity
     */
    public static void requestNotificationPermission(final Activity activity, final OnPermissionAuthListener mPermissionAuthListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is sent only when no rationale is due. When one is due, the listener
            // gets false and no system dialog appears.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                // On this path the listener is not called. The outcome reaches the activity's
                // onRequestPermissionsResult under NotificationShowManager's request code.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NotificationShowManager.REQUEST_CODE_PERMISSION_NOTIFICATION);
            } else {
                if (null != mPermissionAuthListener) {
                    mPermissionAuthListener.onPermissionAuthCallBack(false);
                }
            }
        } else {
            // Below API 33 no request is made and the listener receives false.
            if (null != mPermissionAuthListener) {
                mPermissionAuthListener.onPermissionAuthCallBack(false);
            }
        }
    }

    /**
     * Empty default methods let callers override only the callbacks they need. Within this class
     * only onPermissionAuthCallBack is invoked, and always with false.
     */
    public static class OnPermissionAuthListener {
        /**
         * 权限授权之后的回掉函数
         *
         * @param isLocationServiceOpen 是否所有的权限都已经打开
         */
        public void onPermissionAuthCallBack(Boolean isLocationServiceOpen) {

        }

        /**
         * 后续权限授权之后的回调函数
         */
        public void onAllPermissionAuthCallBack() {

        }
    }


}
