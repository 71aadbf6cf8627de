// Stand-in for Appboy, the old name of Braze's SDK (com.appboy:android-sdk-ui), which no registry here serves; the
// served Braze core (com.braze:android-sdk-base) does the work where it can: Braze's push display is in its UI library, not here, so no message is claimed
// and the caller handles each one.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}
