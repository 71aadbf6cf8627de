/*
 * Holds the settings of one notification and turns them into a NotificationCompat.Builder. Values
 * are set through the nested Builder's chained setters, and build() copies every Builder field
 * into a new instance through the private constructor. createNotification(Context) then passes
 * each stored value to a fresh NotificationCompat.Builder and adds fixed public visibility and a
 * heads-up full-screen flag. NotificationFactory's config overload builds the result and posts it.
 */
package ca.jalvabex.android.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/**
 * Has no setters: every value is fixed by the Builder at construction and read back through the
 * getters, which return the stored references directly.
 */
public class NotificationConfig {
    private String channelId;
    private int smallIconRes;
    private Bitmap largeIconBitmap;
    private String title;
    private String content;
    private String subText;
    private String tickerText;
    private long when;
    /**
     * These initial values never reach a built instance, because the constructor overwrites every
     * field from the Builder. The Builder's booleans default to false, so a flag left unset on the
     * Builder ends up false here.
     */
    private boolean ongoing = true;
    private boolean localOnly = true;
    private boolean showWhen = true;
    private boolean isAutoCancel = true;
    private int number;
    private boolean onlyAlertOnce = false;
    private Uri soundUri;
    /**
     * The vibration pattern is handed as-is to setVibrate. The same array object is shared with
     * the Builder and returned by getVibrate, so later writes to it change this config too.
     */
    private long[] vibrate;
    private PendingIntent contentIntent;
    private PendingIntent deleteIntent;
    private PendingIntent fullscreenIntent;
    private NotificationCompat.Style style;
    private Bundle extra;

    /**
     * Copies field by field, so a Builder can be changed and built again without touching
     * instances already built. The exception is shared mutable objects such as the vibrate array,
     * the Bundle or the Bitmap.
     */
    private NotificationConfig(Builder builder) {
        channelId = builder.channelId;
        smallIconRes = builder.smallIconRes;
        largeIconBitmap = builder.largeIconBitmap;
        title = builder.title;
        content = builder.content;
        subText = builder.subText;
        tickerText = builder.tickerText;
        when = builder.when;
        ongoing = builder.ongoing;
        localOnly = builder.localOnly;
        showWhen = builder.showWhen;
        isAutoCancel = builder.isAutoCancel;
        number = builder.number;
        onlyAlertOnce = builder.onlyAlertOnce;
        soundUri = builder.soundUri;
        vibrate = builder.vibrate;
        contentIntent = builder.contentIntent;
        deleteIntent = builder.deleteIntent;
        fullscreenIntent = builder.fullscreenIntent;
        style = builder.style;
        extra = builder.extra;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getSmallIconRes() {
        return smallIconRes;
    }

    public Bitmap getLargeIconBitmap() {
        return largeIconBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSubText() {
        return subText;
    }

    public String getTickerText() {
        return tickerText;
    }

    public long getWhen() {
        return when;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    public boolean isShowWhen() {
        return showWhen;
    }

    public boolean isAutoCancel() {
        return isAutoCancel;
    }

    public int getNumber() {
        return number;
    }

    public boolean isOnlyAlertOnce() {
        return onlyAlertOnce;
    }

    public Uri getSoundUri() {
        return soundUri;
    }

    public long[] getVibrate() {
        return vibrate;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    public PendingIntent getFullscreenIntent() {
        return fullscreenIntent;
    }

    public NotificationCompat.Style getStyle() {
        return style;
    }

    public Bundle getExtra() {
        return extra;
    }

    /**
     * create notification
     * @param context context
     * @return notification builder
     */
    public NotificationCompat.Builder createNotification(Context context) {
        // A new NotificationCompat.Builder is made on every call, so a caller can adjust the
        // returned builder before building without affecting other calls. Every stored value is
        // passed even when unset: smallIconRes 0, number 0 and when 0 all go through, and unset
        // objects pass null.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconRes)
                .setLargeIcon(largeIconBitmap)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(isAutoCancel)
                .setDeleteIntent(deleteIntent)
                .setNumber(number)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setSound(soundUri)
                .setVibrate(vibrate)
                .setSubText(subText)
                .setTicker(tickerText)
                .setUsesChronometer(false)
                .setWhen(when)
                .setShowWhen(showWhen)
                .setLocalOnly(localOnly)
                .setStyle(style)
                .setExtras(extra)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(fullscreenIntent,true);
        // No chronometer is used, so with showWhen the time of when is shown. Public visibility
        // and the full-screen intent with its heads-up flag are always applied here and cannot be
        // set through the Builder. A null fullscreenIntent adds no full-screen action.
        return builder;
    }

    /**
     * Mutable collector for NotificationConfig; no setter checks its argument. build() may be
     * called repeatedly, and each call takes the current values into a new config.
     */
    public static class Builder {
        private String channelId;
        private int smallIconRes;
        private Bitmap largeIconBitmap;
        private String title;
        private String content;
        private String subText;
        private String tickerText;
        /**
         * Timestamp for setWhen, in milliseconds since the epoch, as Notification.when uses.
         */
        private long when;
        private boolean ongoing;
        private boolean localOnly;
        private boolean showWhen;
        private boolean isAutoCancel;
        private int number;
        private boolean onlyAlertOnce;
        private Uri soundUri;
        private long[] vibrate;
        private PendingIntent contentIntent;
        private PendingIntent deleteIntent;
        private PendingIntent fullscreenIntent;
        private NotificationCompat.Style style;
        private Bundle extra;

        /**
         * Used for the NotificationCompat.Builder and, on Android O and later, by
         * NotificationFactory to create the channel with this id.
         */
        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * A drawable resource id. If left unset it stays 0 and is still passed to setSmallIcon.
         */
        public Builder setSmallIconRes(int smallIconRes) {
            this.smallIconRes = smallIconRes;
            return this;
        }

        public Builder setLargeIconBitmap(Bitmap largeIconBitmap) {
            this.largeIconBitmap = largeIconBitmap;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSubText(String subText) {
            this.subText = subText;
            return this;
        }

        public Builder setTickerText(String tickerText) {
            this.tickerText = tickerText;
            return this;
        }

        public Builder setWhen(long when) {
            this.when = when;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            this.ongoing = ongoing;
            return this;
        }

        public Builder setLocalOnly(boolean localOnly) {
            this.localOnly = localOnly;
            return this;
        }

        public Builder setShowWhen(boolean showWhen) {
            this.showWhen = showWhen;
            return this;
        }

        public Builder setAutoCancel(boolean isAutoCancel) {
            this.isAutoCancel = isAutoCancel;
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            this.onlyAlertOnce = onlyAlertOnce;
            return this;
        }

        public Builder setSoundUri(Uri soundUri) {
            this.soundUri = soundUri;
            return this;
        }

        public Builder setVibrate(long[] vibrate) {
            this.vibrate = vibrate;
            return this;
        }

        public Builder setContentIntent(PendingIntent contentIntent) {
            this.contentIntent = contentIntent;
            return this;
        }

        public Builder setDeleteIntent(PendingIntent deleteIntent) {
            this.deleteIntent = deleteIntent;
            return this;
        }

        public Builder setFullscreenIntent(PendingIntent fullscreenIntent) {
            this.fullscreenIntent = fullscreenIntent;
            return this;
        }

        public Builder setStyle(NotificationCompat.Style style) {
            this.style = style;
            return this;
        }

        /**
         * The Bundle is stored by reference and later passed to setExtras.
         */
        public Builder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Returns a new NotificationConfig each time and leaves the Builder's values in place. A
         * second build() after changing one field yields an independent config that shares the
         * same object references for the unchanged fields.
         */
        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
