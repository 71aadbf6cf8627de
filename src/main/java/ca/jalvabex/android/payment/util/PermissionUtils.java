package ca.jalvabex.android.payment.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Permission helpers of the payment screens.
 */
public class PermissionUtils {

    /**
     * Opens this app's page of the system settings, where the user can grant a denied permission.
     */
    public static void startPermissionSettingActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
