/*
 * Holds the process-wide Glide settings in a singleton and serves the GlideLoaderApi calls.
 * initGlide copies its arguments into the fields of the object and then calls ImageLoader.init,
 * and the shorter overload only supplies the default cache values. The loader and download objects
 * are created when the object is initialized, so every asXxx call returns the same instance. Cache
 * settings can be read from anywhere, but only initGlide can change them, and isLogEnable exposes
 * the logger flag to GlideLoaderEngineerImpl.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideDownloadImpl
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideLoadBitmapImpl
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideLoadDrawableImpl
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideLoadGifImpl
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideLoadResourceApi
import ca.jalvabex.android.widgets.image.glide.loader.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable

object GlideLoaderCompat : GlideLoaderApi {
    private var isDebug = false
    var memoryCacheSize =
        DEFAULT_MEMORY_CACHE_SIZE
        private set
    var diskCacheSize = DEFAULT_DISK_CACHE_SIZE
        private set
    var diskCacheFile =
        DEFAULT_DISK_CACHE_DIR
        private set
    /**
     * Publicly writable, and initGlide leaves it untouched, unlike the other settings.
     */
    var isSupportWebpThumbnail = true
    var isSupportHostDynamicSelection = true
        private set
    /**
     * Only the application context is kept here, not the Activity or other context passed in.
     */
    private var application: Context? = null
    private var loggerEnable = false
    private val loadBitmapApi: GlideLoadBitmapImpl = GlideLoadBitmapImpl()
    private val loadGifApi: GlideLoadGifImpl = GlideLoadGifImpl()
    private val loadDrawableApi = GlideLoadDrawableImpl()
    private val downloadApi = GlideDownloadImpl()

    override fun asBitmap(): GlideLoadResourceApi<Bitmap> {
        return loadBitmapApi
    }

    override fun asGif(): GlideLoadResourceApi<GifDrawable> {
        return loadGifApi
    }

    override fun asDrawable(): GlideLoadResourceApi<Drawable> {
        return loadDrawableApi
    }

    override fun asDownload(): GlideDownloadImpl {
        return downloadApi
    }

    override fun onTrimMemory(context: Context, level: Int) {
        // Forwards the trim level to the Glide instance obtained for this context.
        Glide.with(context).onTrimMemory(level)
    }

    override fun onLowMemory(context: Context) {
        Glide.with(context).onLowMemory()
    }

    override fun initGlide(
        context: Context,
        isDebug: Boolean,
        memoryCacheSize: Long,
        diskCacheSize: Long,
        diskCacheFile: String,
        isSupportHostDynamicSelection: Boolean,
        loggerEnable: Boolean
    ) {
        this.application = context.applicationContext
        this.isDebug = isDebug
        this.memoryCacheSize = memoryCacheSize
        this.diskCacheFile = diskCacheFile
        this.diskCacheSize = diskCacheSize
        this.isSupportHostDynamicSelection = isSupportHostDynamicSelection
        this.loggerEnable = loggerEnable
        // Runs after every field is assigned, so anything read back from this object during the
        // call already sees the new values; it receives the caller's context, not the stored
        // application context.
        ImageLoader.init(context, isDebug)
    }

    override fun initGlide(
        context: Context,
        isDebug: Boolean,
        isSupportHostDynamicSelection: Boolean,
        loggerEnable: Boolean
    ) {
        initGlide(
            context,
            isDebug,
            DEFAULT_MEMORY_CACHE_SIZE,
            DEFAULT_DISK_CACHE_SIZE,
            DEFAULT_DISK_CACHE_DIR,
            isSupportHostDynamicSelection,
            loggerEnable
        )
    }

    val isLogEnable: Boolean
        get() = loggerEnable
}
