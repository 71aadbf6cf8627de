/*
 * Variant of the XPopup image loader that fetches the image file directly through Glide's file
 * request instead of GlideUtils, blocking until it finishes and returning null on failure.
 */
package ca.jalvabex.common.ui.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class LocalImageLoader extends ImageLoader {
    @Override
    public File getImageFile(Context context, Object uri){
        File file = null;
        try {
            file = Glide.with(context).asFile().load(uri).submit().get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file ;
    }

}
