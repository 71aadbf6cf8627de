/*
 * Declares the contract for downloading an image from a URL in four result forms: File, Bitmap,
 * Drawable or GifDrawable. Each form has three overloads, taking a Context, a FragmentActivity or
 * a Fragment as the request's owner. The File, Bitmap and Drawable forms also have thumbnail
 * variants, which add a quality argument defaulting to 85. No method returns a value, so the
 * outcome reaches the caller only through the OnImageLoaderListener, whose type parameter matches
 * the result form. Optional headers and a nullable RequestOptions travel with each URL.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions

import java.io.File

/**
 * Implementations inherit the default values declared here and Kotlin forbids them from restating
 * them, so changing a default such as 85 or null here changes what every caller of every
 * implementation gets.
 */
public interface GlideDownloadApi {
    /**
     * Headers has a default but option and listener do not, so a caller that leaves out headers
     * must pass option and listener by name. Because url is nullable, every implementation can be
     * handed null.
     */
    public fun downloadFile(
        context: Context,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    )

    public fun downloadFile(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    )

    public fun downloadFile(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    )

    /**
     * @param quality default 85
     */
    public fun downloadThumbnailFile(
        context: Context,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    )

    /**
     * In thumbnail variants quality comes before headers, so a positional call passes url,
     * quality, headers, option, listener in that order. The signature puts no bound on quality.
     */
    public fun downloadThumbnailFile(
        fragment: Fragment,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    )

    public fun downloadThumbnailFile(
        activity: FragmentActivity,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<File>
    )

    /**
     * FragmentActivity is itself a Context, so an argument statically typed as FragmentActivity
     * resolves to the FragmentActivity overload below. The same object held in a Context-typed
     * variable resolves to this one.
     */
    public fun downloadBitmap(
        context: Context,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    )

    public fun downloadBitmap(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    )

    public fun downloadBitmap(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    )

    /**
     * @param quality default 85
     */
    public fun downloadThumbnailBitmap(
        context: Context,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    )

    public fun downloadThumbnailBitmap(
        activity: FragmentActivity,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    )

    public fun downloadThumbnailBitmap(
        fragment: Fragment,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>
    )

    /**
     * The Drawable form's listener receives a plain Drawable, while the GIF form below narrows the
     * result to GifDrawable, which is itself a Drawable.
     */
    public fun downloadDrawable(
        context: Context,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    )

    public fun downloadDrawable(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    )

    public fun downloadDrawable(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    )

    /**
     * @param quality default 85
     */
    public fun downloadThumbnailDrawable(
        context: Context,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    )

    public fun downloadThumbnailDrawable(
        activity: FragmentActivity,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    )

    public fun downloadThumbnailDrawable(
        fragment: Fragment,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>
    )

    /**
     * Unlike the other three forms, the GIF form has no thumbnail variant.
     */
    public fun downloadGifDrawable(
        context: Context,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>
    )

    public fun downloadGifDrawable(
        activity: FragmentActivity,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>
    )

    public fun downloadGifDrawable(
        fragment: Fragment,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>
    )
}
