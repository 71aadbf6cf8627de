/*
 * Supplies XPopup's image viewer with Glide-backed loading: a quick snapshot from an existing
 * thumbnail, a full image per page in a new PhotoView with a progress indicator, and a local file
 * for the image through GlideUtils.
 */
package ca.jalvabex.common.ui.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * XPopup 大图浏览的图片加载实现
 *
 */
public class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadSnapshot(Object uri, PhotoView snapshotView, ImageView relatedImageView) {
                // Reuses the drawable already shown in the related view so the snapshot appears
                // without a new request; Glide is used only when there is no related view or it
                // has no drawable.
                if (relatedImageView != null) {
                        Drawable drawable = relatedImageView.getDrawable();
                        if (drawable != null) {
                                snapshotView.setImageDrawable(drawable);
                                return;
                        }
                }
                Glide.with(snapshotView.getContext()).load(uri).into(snapshotView);
        }

        @Override
        public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView targetImageView, ProgressBar progressBar) {
                progressBar.setVisibility(View.VISIBLE);
                // A new PhotoView is created for each call and returned right away, before the
                // image finishes loading.
                PhotoView photoView = new PhotoView(popupView.getContext());
                Glide.with(popupView.getContext()).load(uri).listener(new RequestListener<Drawable>() {
                        // Returning false from both callbacks lets Glide still deliver the failure
                        // or the image to the PhotoView; the listener only hides the progress bar
                        // in either case.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                        }
                }).into(photoView);

                return photoView;
        }

        @Override
        public File getImageFile(Context context, Object uri) {
                File file = null;
                // Any exception from the download is printed and turned into a null result.
                try {
                        file = GlideUtils.getInstance().downloadOnly(context, uri);
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return file;
        }

}
