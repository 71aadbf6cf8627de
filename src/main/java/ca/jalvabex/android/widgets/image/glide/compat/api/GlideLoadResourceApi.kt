/*
 * Loads an image into an ImageView through Glide, generic in the listener's result type T. Every
 * load method pairs a host (Fragment, Context or FragmentActivity) with one source (resource id,
 * Drawable, Uri, File, URL string with optional headers, or byte array). It offers that pairing in
 * two styling forms: one takes a Glide RequestOptions, the other takes placeholder and error
 * resource ids. Thumbnail methods take only URL sources, plus a quality that defaults to 85. The
 * styling arguments, headers and listener all default to null, so callers pass only what they
 * need, and the implementing class decides how each argument becomes a Glide request.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * T is used only as the type argument of OnImageLoaderListener, so one implementation serves one
 * result type. Because this is an interface, overriding methods inherit every default value
 * declared here, and Kotlin does not let them declare their own.
 */
interface GlideLoadResourceApi<T> {

    /**
     * resId is the only non-nullable source in the whole set. Every other source type accepts
     * null, and what happens with that null is left to the implementation.
     */
    fun load(
        fragment: Fragment,
        view: ImageView,
        resId: Int,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * Shares host, view and resId with the option form above, so the argument list of
     * load(fragment, view, R.drawable.x) fits both signatures. Naming placeHolder or error, or
     * passing a RequestOptions, points the call at one form.
     */
    fun load(
        fragment: Fragment,
        view: ImageView,
        resId: Int,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * Drawable is nullable, so a caller can hand over a possibly missing drawable without a check
     * of its own.
     */
    fun load(
        fragment: Fragment,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * placeHolder and error are both Int?, so their order matters for positional calls. For
     * example, load(f, v, d, 1, 2) passes 1 as placeHolder and 2 as error.
     */
    fun load(
        fragment: Fragment,
        view: ImageView,
        drawable: Drawable?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        fragment: Fragment,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        fragment: Fragment,
        view: ImageView,
        uri: Uri?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        fragment: Fragment,
        view: ImageView,
        file: File?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        fragment: Fragment,
        view: ImageView,
        file: File?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * headers appears only on URL-based methods and sits before option. Passing a RequestOptions
     * by position therefore needs a headers argument (or null) in front of it. load(fragment,
     * view, url) needs no map at all.
     */
    fun load(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * Here headers precedes placeHolder and error. A positional call such as load(f, v, url, null,
     * 1, 2) sets placeholder 1 and error 2 with no headers.
     */
    fun load(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        headers: Map<String, String>? = null,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        fragment: Fragment,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        fragment: Fragment,
        view: ImageView,
        bytes: ByteArray?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )


    /**
     * The Context group repeats the Fragment group source for source. Any change to one overload's
     * parameters should be mirrored in the matching Fragment and FragmentActivity overloads to
     * keep the three groups aligned.
     */
    fun load(
        context: Context,
        view: ImageView,
        resId: Int,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        resId: Int,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        drawable: Drawable?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        uri: Uri?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * File is nullable like the other non-resource sources. The signature puts no requirement on
     * whether the file exists or can be read.
     */
    fun load(
        context: Context,
        view: ImageView,
        file: File?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        file: File?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        url: String?,
        headers: Map<String, String>? = null,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        context: Context,
        view: ImageView,
        bytes: ByteArray?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )



    /**
     * A FragmentActivity is also a Context, so passing one matches both host groups. Kotlin picks
     * this FragmentActivity group as the more specific match.
     */
    fun load(
        activity: FragmentActivity,
        view: ImageView,
        resId: Int,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        resId: Int,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        drawable: Drawable?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        uri: Uri?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        file: File?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        file: File?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * As in the other host groups, headers is typed Map<String, String>?, which allows one value
     * per header name.
     */
    fun load(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        headers: Map<String, String>? = null,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        headers: Map<String, String>? = null,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    fun load(
        activity: FragmentActivity,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * This is the last load overload. Six sources in two forms give each host twelve load methods,
     * thirty-six in all. The six thumbnail methods that follow accept only URL sources.
     */
    fun load(
        activity: FragmentActivity,
        view: ImageView,
        bytes: ByteArray?,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * 缩率图加载
     * */
    fun loadThumbnail(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * 缩率图加载
     * */
    fun loadThumbnail(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * 缩率图加载
     * */
    fun loadThumbnail(
        context: Context,
        view: ImageView,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * 缩率图加载
     * */
    fun loadThumbnail(
        context: Context,
        view: ImageView,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * 缩率图加载
     * */
    fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        option: RequestOptions? = null,
        listener: OnImageLoaderListener<T>? = null
    )

    /**
     * 缩率图加载
     * */
    fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null,
        placeHolder: Int? = null,
        error: Int? = null,
        listener: OnImageLoaderListener<T>? = null
    )
}
