/*
 * Handles Braze push broadcasts by comparing the intent action with three actions built from the
 * app's package name, and logs each case through AnalyticsManager. Only the notification-opened
 * action does more: it hands the context and intent to AppboyNotificationUtils for routing.
 * Unknown actions are logged and then ignored.
 */
package com.talmetec.talmetec.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.appboy.push.AppboyNotificationUtils
import com.talmetec.talmetec.managers.AnalyticsManager

class BrazeServerEventBroadcastReceiver : BroadcastReceiver(){

    companion object {
        private val TAG = BrazeServerEventBroadcastReceiver::class.java.name
    }

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = context.packageName
        // Each action is the package name plus a fixed suffix, so the package "com.example" gives
        // "com.example.intent.APPBOY_PUSH_RECEIVED".
        val pushReceivedAction = packageName + ".intent.APPBOY_PUSH_RECEIVED"
        val notificationOpenedAction = packageName + ".intent.APPBOY_NOTIFICATION_OPENED"
        val pushDeletedAction = packageName + ".intent.APPBOY_PUSH_DELETED"
        val action = intent.action
        if (action == pushReceivedAction) {
            AnalyticsManager.log("Braze: Received push notification.")
        } else if (action == notificationOpenedAction) {
            AnalyticsManager.log("Braze: Opened notification")
            AppboyNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
        } else if (action == pushDeletedAction) {
            AnalyticsManager.log("Braze: Received push notification deleted intent.")
        } else {
            AnalyticsManager.log("Braze: Ignoring intent with unsupported action")
        }
    }
}
