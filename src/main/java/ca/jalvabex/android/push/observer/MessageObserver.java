/*
 * Observer for the same two events, a notification arriving and one being opened, with a Context
 * for the latter.
 */
package ca.jalvabex.android.push.observer;

import android.content.Context;

import ca.jalvabex.android.push.bean.JPushNotifyMessage;

public interface MessageObserver {
    void onMessageJPushMessageArrived(JPushNotifyMessage message);
    void onMessageJPushMessageOpened(Context context, JPushNotifyMessage message);
}
