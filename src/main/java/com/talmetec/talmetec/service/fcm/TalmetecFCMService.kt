/*
 * Incoming FCM messages go first to Braze's handler. Only when that handler reports it did not
 * take the message is the message turned into an Intent and shown through Mixpanel's push display,
 * so each message is shown by at most one of the two.
 */
package com.talmetec.talmetec.service.fcm

import android.annotation.SuppressLint

import com.appboy.AppboyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class TalmetecFCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Call this method to forward a received push notification to Mixpanel.
        if (!AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            MixpanelFCMMessagingService.showPushNotification(this, remoteMessage.toIntent())
        }
    }
}
