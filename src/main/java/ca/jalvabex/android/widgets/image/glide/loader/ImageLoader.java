/*
 * Static entry point that passes every call to one lazily created ILoader, by default a
 * GlideLoader; init replaces that loader and sets the public isDebug flag.
 */
package ca.jalvabex.android.widgets.image.glide.loader;

import android.content.Context;

import ca.jalvabex.android.widgets.image.glide.config.ImageConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class ImageLoader {

    /**
     * Shared by all static methods; stays null until getLoader or init first runs.
     */
    private static ILoader loader;

    public static boolean isDebug;

    public static ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }


    @Deprecated
    public static void init(Context applicationContext, boolean isDebug) {
        loader = new GlideLoader();
        ImageLoader.isDebug = isDebug;
    }


    /**
     * 监听低内存情况，调用
     * context.registerComponentCallbacks(this);重写ComponentCallbacks2此方法确定具体调用方法
     */
    public static void trimMemory(Context context, int level) {
        getLoader().trimMemory(context, level);
    }

    /**
     * 清除内存缓存
     */
    public static void clearAllMemoryCaches(Context context) {
        getLoader().clearAllMemoryCaches(context);
    }

    /**
     * 获取从服务器下载到本地的文件位置
     */
    public static File getDownloadOnlyFile(Context context, Object uri) {
        return getLoader().getDownloadOnlyFile(context, uri);
    }

    /**
     * 获取图片的Bitmap
     */
    public static void getImageBitmap(Context context, String url, ImageBitmapListener listener) {
        getLoader().getImageBitmap(context, url, listener);
    }

    /**
     * Starts a config that caches the original source data on disk and keeps the memory cache
     * enabled.
     */
    private static ImageConfig.ConfigBuilder getConfigBuilder(Context context) {
        return ImageConfig.with(context).diskCacheStrategy(DiskCacheStrategy.DATA).enableMemoryCache(true);
    }
}
