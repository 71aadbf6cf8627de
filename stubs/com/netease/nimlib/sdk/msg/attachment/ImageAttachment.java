// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: a picture kept as a local file: path, size, pixel width and height, name.
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;
import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment implements MsgAttachment {
    private final String path;
    private final long size;
    private final int width;
    private final int height;
    private final String displayName;
    private String nosTokenSceneKey;

    public ImageAttachment(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        this.path = file.getPath();
        this.size = file.length();
        this.width = Math.max(bounds.outWidth, 0);
        this.height = Math.max(bounds.outHeight, 0);
        this.displayName = file.getName();
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** No upload happens here, so no storage scene is set. */
    public String getNosTokenSceneKey() {
        return nosTokenSceneKey;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("path", path).put("size", size).put("w", width).put("h", height)
                    .put("name", displayName).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
