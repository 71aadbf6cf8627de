/*
 * Starts Glide downloads that hand a Bitmap, Drawable, GifDrawable or File to an
 * OnImageLoaderListener, with one overload for each host: Context, Fragment or FragmentActivity.
 * Each method gets a request builder from the helper for its result type and host, applies the
 * caller's RequestOptions when given, and attaches the source with load or loadThumbnail using the
 * url and headers. It then passes the builder to the engineer field for that result type. The file
 * download and all thumbnail variants first apply a shared set of default options. The plain
 * bitmap, drawable and gif downloads use only what the caller passes.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.widgets.image.glide.compat.DiskCacheEnum
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderEngineerImpl
import ca.jalvabex.android.widgets.image.glide.compat.LoadPriority
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.compat.bitmapRequestBuilder
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.android.widgets.image.glide.compat.drawableRequestBuilder
import ca.jalvabex.android.widgets.image.glide.compat.fileRequestBuilder
import ca.jalvabex.android.widgets.image.glide.compat.gifRequestBuilder

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions

import java.io.File

/**
 * Each instance creates its own four engineers, so two GlideDownloadImpl objects never share one.
 */
class GlideDownloadImpl : GlideDownloadApi {

    /**
     * There is one engineer per result type, and every overload with that type goes through the
     * same instance. For example, all six Bitmap entry points use this field: three downloadBitmap
     * and three downloadThumbnailBitmap.
     */
    private val bitmapLoaderEngineer = GlideLoaderEngineerImpl<Bitmap>()
    private val fileLoaderEngineer = GlideLoaderEngineerImpl<File>()
    /**
     * Only the three downloadGifDrawable overloads use this engineer.
     */
    private val gifLoaderEngineer = GlideLoaderEngineerImpl<GifDrawable>()
    private val drawableLoaderEngineer = GlideLoaderEngineerImpl<Drawable>()

    companion object {
        // Built once in the companion and shared by every instance, but only the file and
        // thumbnail methods apply it. It sets disk cache mode DATA, asks to skip the memory cache
        // and gives the request LOW priority.
        private val defaultDownloadOptions = createRequestOption {
            diskCacheStrategy(DiskCacheEnum.DATA)
            skipMemoryCache(true)
            priority(LoadPriority.LOW)
        }
    }

    /**
     * No default options here: the request carries only what option sets, and a null option leaves
     * the builder as the helper created it. The url and headers are forwarded as given, null
     * included, so any handling of a missing url happens inside load.
     */
    override fun downloadBitmap(
        context: Context,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    ) {
        val requestBuilder = context.bitmapRequestBuilder {
            if (option != null) apply(option)
            load(url, headers)
        }
        bitmapLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Same flow as the Context overload, except that the builder comes from the Fragment.
     */
    override fun downloadBitmap(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    ) {
        val requestBuilder = fragment.bitmapRequestBuilder {
            if (option != null) apply(option)
            load(url, headers)
        }
        bitmapLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Same flow as the Context overload, except that the builder comes from the FragmentActivity.
     */
    override fun downloadBitmap(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    ) {
        val requestBuilder = activity.bitmapRequestBuilder {
            if (option != null) apply(option)
            load(url, headers)
        }
        bitmapLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Mirrors downloadBitmap, but the builder produces a Drawable and the result goes through the
     * drawable engineer. Like downloadBitmap, it skips defaultDownloadOptions.
     */
    override fun downloadDrawable(
        context: Context,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    ) {
        val requestBuilder = context.drawableRequestBuilder {
            if (option != null) apply(option)
            load(url, headers)
        }
        drawableLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Fragment-hosted version of the Context drawable download.
     */
    override fun downloadDrawable(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    ) {
        val requestBuilder = fragment.drawableRequestBuilder {
            if (option != null) apply(option)
            load(url, headers)
        }
        drawableLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Activity-hosted version of the Context drawable download.
     */
    override fun downloadDrawable(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    ) {
        val requestBuilder = activity.drawableRequestBuilder {
            if (option != null) apply(option)
            load(url, headers)
        }
        drawableLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * The gif builder is a top-level helper that takes the host as an argument rather than an
     * extension on it. Otherwise the steps match downloadBitmap, again without the default
     * options.
     */
    override fun downloadGifDrawable(
        context: Context,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>
    ) {
        val requestBuilder = gifRequestBuilder(context) {
            if (option != null) apply(option)
            load(url, headers)
        }
        gifLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Fragment-hosted version of the Context gif download.
     */
    override fun downloadGifDrawable(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>
    ) {
        val requestBuilder = gifRequestBuilder(fragment) {
            if (option != null) apply(option)
            load(url, headers)
        }
        gifLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Activity-hosted version of the Context gif download.
     */
    override fun downloadGifDrawable(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>
    ) {
        val requestBuilder = gifRequestBuilder(activity) {
            if (option != null) apply(option)
            load(url, headers)
        }
        gifLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Unlike the bitmap, drawable and gif downloads, this starts from defaultDownloadOptions. The
     * caller's option is applied after them, so for any setting both touch, the caller's value is
     * the one applied last.
     */
    override fun downloadFile(
        context: Context,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    ) {
        val requestBuilder = fileRequestBuilder(context) {
            // The defaults must come before the caller's option. Reversing these two lines would
            // let DATA caching, the memory-cache skip and LOW priority be applied over anything
            // the caller chose.
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            load(url, headers)
        }
        fileLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Fragment-hosted version of downloadFile, with the same defaults-then-option order.
     */
    override fun downloadFile(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    ) {
        val requestBuilder = fileRequestBuilder(fragment) {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            load(url, headers)
        }
        fileLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Activity-hosted version of downloadFile, with the same defaults-then-option order.
     */
    override fun downloadFile(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    ) {
        val requestBuilder = fileRequestBuilder(activity) {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            load(url, headers)
        }
        fileLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * The quality value is forwarded untouched to loadThumbnail, which gives it its meaning; this
     * method does no range check. The result is a File, so it shares the file engineer with
     * downloadFile.
     */
    override fun downloadThumbnailFile(
        context: Context,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    ) {
        val requestBuilder = fileRequestBuilder(context) {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            // loadThumbnail replaces load as the last step, and the option handling before it is
            // identical to downloadFile.
            loadThumbnail(url, quality, headers)
        }
        fileLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Fragment-hosted version of downloadThumbnailFile.
     */
    override fun downloadThumbnailFile(
        fragment: Fragment,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    ) {
        val requestBuilder = fileRequestBuilder(fragment) {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        fileLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Activity-hosted version of downloadThumbnailFile.
     */
    override fun downloadThumbnailFile(
        activity: FragmentActivity,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    ) {
        val requestBuilder = fileRequestBuilder(activity) {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        fileLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Uses the same defaults-then-caller order as downloadFile, but the builder produces a Bitmap.
     * This is the one Bitmap path that applies defaultDownloadOptions, while downloadBitmap does
     * not.
     */
    override fun downloadThumbnailBitmap(
        context: Context,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    ) {
        val requestBuilder = context.bitmapRequestBuilder {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        bitmapLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Fragment-hosted version of downloadThumbnailBitmap.
     */
    override fun downloadThumbnailBitmap(
        fragment: Fragment,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    ) {
        val requestBuilder = fragment.bitmapRequestBuilder {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        bitmapLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Activity-hosted version of downloadThumbnailBitmap.
     */
    override fun downloadThumbnailBitmap(
        activity: FragmentActivity,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    ) {
        val requestBuilder = activity.bitmapRequestBuilder {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        bitmapLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Drawable counterpart of downloadThumbnailBitmap. It applies the defaults, then the caller's
     * option, then loadThumbnail, and routes the result through the drawable engineer shared with
     * downloadDrawable.
     */
    override fun downloadThumbnailDrawable(
        context: Context,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    ) {
        val requestBuilder = context.drawableRequestBuilder {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        drawableLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Fragment-hosted version of downloadThumbnailDrawable.
     */
    override fun downloadThumbnailDrawable(
        fragment: Fragment,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    ) {
        val requestBuilder = fragment.drawableRequestBuilder {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        drawableLoaderEngineer.load(requestBuilder, listener)
    }

    /**
     * Activity-hosted version of downloadThumbnailDrawable.
     */
    override fun downloadThumbnailDrawable(
        activity: FragmentActivity,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    ) {
        val requestBuilder = activity.drawableRequestBuilder {
            apply(defaultDownloadOptions)
            if (option != null) apply(option)
            loadThumbnail(url, quality, headers)
        }
        drawableLoaderEngineer.load(requestBuilder, listener)
    }
}
