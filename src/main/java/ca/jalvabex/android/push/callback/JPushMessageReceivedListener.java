/*
 * Callback pair for a push notification arriving and being opened; only the opened call also
 * receives a Context.
 */
package ca.jalvabex.android.push.callback;

import android.content.Context;

import ca.jalvabex.android.push.bean.JPushNotifyMessage;

public interface JPushMessageReceivedListener {
    void onJPushNotifyMessageArrived(JPushNotifyMessage message);
    void onJPushNotifyMessageOpened(Context context, JPushNotifyMessage message);
}
