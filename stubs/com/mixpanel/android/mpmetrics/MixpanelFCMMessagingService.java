// Stand-in for Mixpanel's push display (MixpanelFCMMessagingService.showPushNotification of
// com.mixpanel.android:mixpanel-android; the served 7.x has no push code): a Mixpanel push (the message's
// mp_message, under its mp_title or the app's name) is shown as a notification that opens the app; a message
// without mp_message is not Mixpanel's and shows nothing.
package com.mixpanel.android.mpmetrics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class MixpanelFCMMessagingService {
    private static final String CHANNEL_ID = "mp";

    public static void showPushNotification(Context context, Intent messageIntent) {
        String message = messageIntent.getStringExtra("mp_message");
        if (message == null) {
            return;
        }
        String title = messageIntent.getStringExtra("mp_title");
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Mixpanel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
