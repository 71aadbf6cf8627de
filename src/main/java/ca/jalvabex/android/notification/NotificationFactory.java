package ca.jalvabex.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Static helpers that post notifications and, on API 26 and above, register the channel first.
 */
public class NotificationFactory {

    /** 显示Notification
     * @param manager manager
     * @param notification notif
     * @param notificationId notifId
     */
    public static void showNotification(NotificationManager manager, Notification notification, int notificationId){
        // A null notification is silently ignored. A null manager is not checked.
        if(notification == null)
            return;
        manager.notify(notificationId, notification);
    }

    /** 显示Notification
     * @param context context
     * @param builder builder
     * @param channelId channelId
     * @param notificationId notificationId
     */
    public static void showNotification(Context context, NotificationCompat.Builder builder, String channelId, int notificationId) {
        // Does nothing when the builder is null.
        if(builder == null)
            return;
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel does not override settings the user has changed. The
            // name "mine" and default importance apply only the first time the channel is created.
            NotificationChannel channel = new NotificationChannel(channelId, "mine", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }
        // The public version is built and attached before the posted notification is built, so the
        // posted notification carries it.
        builder.setPublicVersion(builder.build());
        Notification lockNotification = builder.build();
        showNotification(manager, lockNotification, notificationId);
    }

    /**
     * Null config returns without posting. The channel id comes from the config, so it must be
     * non-null on API 26 and above.
     */
    public static void showNotification(Context context, NotificationConfig config, int notificationId){
        if (config == null)
            return;
        NotificationCompat.Builder builder = config.createNotification(context);
        showNotification(context, builder, config.getChannelId(), notificationId);
    }
}
