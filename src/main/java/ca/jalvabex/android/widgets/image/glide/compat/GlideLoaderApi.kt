/*
 * Declares the entry points of the Glide wrapper: loaders chosen by result type, a download
 * helper, setup of cache sizes, cache directory and flags, and forwarding of system memory
 * callbacks.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideDownloadImpl
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideLoadResourceApi
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * tips: 以 asXxx 开头的方法都是返回对应资源类型的加载器
 */
interface GlideLoaderApi {
    /**
     * Each asXxx fixes the decoded type that its loader yields.
     */
    fun asBitmap(): GlideLoadResourceApi<Bitmap>
    fun asDrawable(): GlideLoadResourceApi<Drawable>
    fun asGif(): GlideLoadResourceApi<GifDrawable>

    /**
     * 图片下载工具，详见 [GlideDownloadImpl] 类
     */
    fun asDownload(): GlideDownloadImpl

    /**
     * Sizes are in bytes; the defaults are 30 MiB of memory cache and 100 MiB of disk cache in a
     * directory named glide.
     */
    fun initGlide(
        context: Context,
        isDebug: Boolean = false,
        memoryCacheSize: Long = DEFAULT_MEMORY_CACHE_SIZE,
        diskCacheSize: Long = DEFAULT_DISK_CACHE_SIZE,
        diskCacheFile: String = DEFAULT_DISK_CACHE_DIR,
        isSupportHostDynamicSelection: Boolean = true,
        loggerEnable: Boolean = false
    )

    /**
     * 使用默认的缓存大小和缓存目录
     */
    fun initGlide(
        context: Context,
        isDebug: Boolean = false,
        isSupportHostDynamicSelection: Boolean = true,
        loggerEnable: Boolean = false
    )

    fun onTrimMemory(context: Context, level: Int)
    fun onLowMemory(context: Context)
}
