/*
 * Helpers for the Glide loader that take a Bitmap from a Drawable and decide whether a placeholder
 * applies.
 */
package ca.jalvabex.android.widgets.image.glide.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import ca.jalvabex.android.widgets.image.glide.config.ImageConfig;

public class ImageUtil {

    /**
     * Only a BitmapDrawable yields a Bitmap; any other type fails the cast, which is caught, so
     * null is returned.
     */
    public static Bitmap convertDrawable2BitmapSimple(Drawable drawable) {
        if (null == drawable) {
            return null;
        }
        try {
            return ((BitmapDrawable) drawable).getBitmap();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 设置缺省图：
     * 如果设置了缺省图片，并且没有设置resId、filePath
     */
    public static boolean shouldSetPlaceHolder(ImageConfig config) {
        // Example: placeholder id 5, resId 0 and an empty filePath give true; the same placeholder
        // with resId 7 gives false.
        return (config.getPlaceHolderResId() > 0 || config.getPlaceHolderDrawable() != null)
                && (config.getResId() <= 0
                && TextUtils.isEmpty(config.getFilePath()));
    }
}
