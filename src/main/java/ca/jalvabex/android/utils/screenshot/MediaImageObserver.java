package ca.jalvabex.android.utils.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for new images while registered; an image whose path names a screenshot
 * and that was added in the last few seconds is reported once to the listener.
 */
public class MediaImageObserver extends ContentObserver {

    private static final long RECENT_SECONDS = 10;

    private final Context context;
    private final boolean reportFailures;
    private OnScreenshotListener listener;
    private boolean registered;
    private String lastPath;

    /**
     * @param reportFailures whether failed media queries are handed to the listener's onSentryUpload
     */
    public MediaImageObserver(Context context, boolean reportFailures) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context.getApplicationContext();
        this.reportFailures = reportFailures;
    }

    public void setCaptureCallbackListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    public void registerCaptureListener() {
        if (registered) {
            return;
        }
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
        registered = true;
    }

    public void unregisterCaptureListener() {
        if (!registered) {
            return;
        }
        context.getContentResolver().unregisterContentObserver(this);
        registered = false;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long dateAdded = cursor.getLong(1);
            long now = System.currentTimeMillis() / 1000;
            if (path == null || !path.toLowerCase(Locale.ROOT).contains("screenshot")
                    || now - dateAdded > RECENT_SECONDS || path.equals(lastPath)) {
                return;
            }
            lastPath = path;
            if (listener != null) {
                listener.onScreenshotListener(path);
            }
        } catch (RuntimeException e) {
            // Missing read permission or a failing provider.
            if (reportFailures && listener != null) {
                listener.onSentryUpload("MediaImageObserver.onChange", "screenshot_query_fail", String.valueOf(e));
            }
        }
    }
}
