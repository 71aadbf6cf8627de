// Stand-in for Mixpanel's push display (com.mixpanel.android:mixpanel-android before 6; the served 7.3.1 has no push
// support), whose push campaigns can't reach this device: a push handed to it shows nothing.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.content.Intent;

public class MixpanelFCMMessagingService {
    public static void showPushNotification(Context context, Intent messageIntent) {
    }
}
