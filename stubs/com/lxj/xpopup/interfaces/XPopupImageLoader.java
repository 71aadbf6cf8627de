// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: how the image viewer loads each picture.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView targetImageView, ProgressBar progressBar);

    void loadSnapshot(Object uri, PhotoView snapshotView, ImageView relatedImageView);

    File getImageFile(Context context, Object uri);
}
