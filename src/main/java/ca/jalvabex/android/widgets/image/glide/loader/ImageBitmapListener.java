/*
 * Receives the outcome of a Bitmap load; only onLoadFail has a default, empty body, so
 * implementers may ignore failures.
 */
package ca.jalvabex.android.widgets.image.glide.loader;

import android.graphics.Bitmap;

/**
 * 加载获取图片后回调
 */

public interface ImageBitmapListener {

    /**
     * 获取的图片
     */
    void onResourceReady(Bitmap bitmap);

    /**
     * 清除图片回调 可能加载失败 也可能清除后占位 所以给个方法自己实现
     */
    void onLoadCleared();

    default void onLoadFail(){}
}
