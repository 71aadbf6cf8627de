// Stand-in for Appboy, the old name of Braze's SDK (com.appboy:android-sdk-ui), which no registry here serves; the
// served Braze core (com.braze:android-sdk-base) does the work where it can: an opened notification takes the user to the app's launch screen.
package com.appboy.push;

import android.content.Context;
import android.content.Intent;

public class AppboyNotificationUtils {
    public static void routeUserWithNotificationOpenedIntent(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
