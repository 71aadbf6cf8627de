/*
 * Turns local image files into content URIs that other apps can use, and copies content back into
 * local files. getUriForFile prefers a FileProvider URI and, from API 30 on, falls back to
 * inserting an image row in MediaStore; getMediaUriFromPath reuses an existing MediaStore row for
 * a path or creates one through getUriForFileName. setIntentDataAndType attaches such a URI to an
 * intent with grant flags, and getFilePathString copies what a content URI points to into a
 * temporary file. getUriForFile and getFilePathString log failures under the "lib_camera" tag
 * instead of throwing.
 */
package ca.jalvabex.android.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import ca.jalvabex.android.logger.FtLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileProviderHelper {

    /**
     * Any exception, including a failed insert, is logged and leaves the result null, so callers
     * must handle a null URI.
     */
    public static Uri getUriForFile(Context context, String authority,
                                    File file) {
        Uri uri = null;
        try {
            // From API 30 on, a MediaStore row is inserted only for a file outside the FileProvider
            // paths. The MIME type is always image/jpeg whatever the file is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    return getUriForFile24(context, authority, file);
                } catch (IllegalArgumentException e) {
                    // Not covered by the FileProvider paths; a MediaStore row is used instead.
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // The row stores the absolute path in the DATA column; the returned URI is
                // whatever the resolver gives back, which may be null.
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // Below API 30 only FileProvider is tried; a file outside its configured paths
                // makes it throw, and the outer catch turns that into null.
                uri = getUriForFile24(context, authority, file);
            }
        } catch (Exception e) {
            FtLogger.e("lib_camera", e.toString());
        }
        return uri;
    }

    /**
     * Inserts a new image row holding only a display name and the JPEG MIME type; no DATA path is
     * set.
     */
    public static Uri getUriForFileName(Context context, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static Uri getUriForFile24(Context context, String authority, File file) {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for the authority, which getUriForFile relies on for its fallback.
        return FileProvider.getUriForFile(context, authority, file);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.MediaColumns.DATA + "= ?";
        // Matching is by full path. When nothing matches, a new empty row is inserted under the
        // file name.
        String[] selectionArgs = new String[] {path};
        // The selection matches the DATA column exactly, with the path bound as an argument.
        Cursor cursor = context.getContentResolver().query(mediaUri, null, selection, selectionArgs, null);
        Uri uri = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            // Only the first matching row is used; its _ID is appended to the collection URI to
            // form the item URI.
            long id = cursor.getLong(columnIndex);
            uri = ContentUris.withAppendedId(mediaUri, id);
        } else {
            // The name is the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg";
            // with no slash lastIndexOf returns -1, so the whole path is used.
            uri = getUriForFileName(context, path.substring(path.lastIndexOf("/") + 1));
        }
        cursor.close();
        return uri;
    }

    /**
     * Copies the content behind uri into the file at tempPath; nothing is returned, so callers
     * read the file afterwards and failures show only in the log.
     */
    public static void getFilePathString(Context context, Uri uri, String tempPath) {
        File file;
        InputStream in = null;
        FileOutputStream outputStream = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (null != in) {
                //创建临时文件
                file = new File(tempPath);
                // The createNewFile result is not needed: FileOutputStream creates the file anyway
                // and truncates existing content.
                file.createNewFile();
                //写入
                outputStream = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outputStream = new FileOutputStream(file);
                    // From API 30 the framework's FileUtils.copy streams straight into the file.
                    FileUtils.copy(in, outputStream);
                } else {
                    ByteArrayOutputStream outputStream1 = new ByteArrayOutputStream();
                    // Reads in 10,240-byte chunks; a 25,000-byte source takes three reads before
                    // read returns -1.
                    byte[] buffer = new byte[10240];
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        outputStream1.write(buffer, 0, len);
                    }
                    outputStream1.close();
                    byte[] data = outputStream1.toByteArray();
                    // Below API 30 the whole stream is buffered in memory first. An empty source
                    // leaves the temp file empty.
                    outputStream = new FileOutputStream(file);
                    outputStream.write(data);
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (null != in) {
                    in.close();
                }
            }
        } catch (IOException e) {
            FtLogger.e("lib_camera", e.toString());
        }finally {
            // Streams may already be closed in the try block; closing here covers paths where an
            // exception skipped that step.
            try {
                if(outputStream != null){
                    outputStream.close();
                }
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                FtLogger.e("lib_camera", e.toString());
            }
        }
    }

    public static void setIntentDataAndType(Context context,
                                            String authority,
                                            Intent intent,
                                            String type,
                                            File file, boolean writeAble) {
        // getUriForFile may return null, in which case the intent carries the type with no data.
        intent.setDataAndType(getUriForFile(context, authority, file), type);
        // Read access is always granted to the receiver; write access is added only when writeAble
        // is true.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

}
