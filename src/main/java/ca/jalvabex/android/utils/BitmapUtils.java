package ca.jalvabex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked photos before they are uploaded; the results are JPEG files in the app's cache.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Scales the image so its longer side is at most 1280 px and writes it as a JPEG (quality
     * 80). Returns null when the file can't be read or written.
     */
    public static File scal(Context context, File file) {
        Bitmap bitmap = decodeScaled(file.getAbsolutePath(), MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        File out = new File(context.getCacheDir(), "scaled_" + System.currentTimeMillis() + "_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Scales the image like scal, then lowers the JPEG quality until it fits in maxSize bytes (or
     * the quality reaches 10). Returns the path of the written file, or "" on failure.
     */
    public static String compressImage(Context context, String path, long maxSize) {
        Bitmap bitmap = decodeScaled(path, MAX_SIDE);
        if (bitmap == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > maxSize && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            bitmap.recycle();
        }
    }

    private static Bitmap decodeScaled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
