/*
 * Declares what an image loader offers: starting a load from an ImageConfig scoped to a Context or
 * a Fragment, reacting to memory pressure, clearing the memory cache, fetching a downloaded file
 * and getting a Bitmap through a callback.
 */
package ca.jalvabex.android.widgets.image.glide.loader;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ca.jalvabex.android.widgets.image.glide.config.ImageConfig;

import java.io.File;

/**
 * 加载器
 */

public interface ILoader {

    /**
     * 请求加载图片
     */
    void request(Context context, ImageConfig config);

    void request(Fragment fragment, ImageConfig config);

    /**
     * 监听低内存情况，调用
     * context.registerComponentCallbacks(this);重写ComponentCallbacks2此方法确定具体调用方法
     */
    void trimMemory(Context context, int level);

    /**
     * 清除内存缓存
     */
    void clearAllMemoryCaches(Context context);

    /**
     * 获取从服务器下载到本地的文件位置
     */
    File getDownloadOnlyFile(Context context, Object uri);

    /**
     * 获取图片的Bitmap
     */
    void getImageBitmap(Context context, String url, ImageBitmapListener listener);
}
