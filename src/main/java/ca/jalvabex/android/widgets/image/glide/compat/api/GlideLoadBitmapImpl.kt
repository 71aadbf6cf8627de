/*
 * Loads a Bitmap into an ImageView from six kinds of source: a URL with optional headers, a
 * resource id, a File, a byte array, a Uri or a Drawable. Each source can be started from a
 * Context, a Fragment or a FragmentActivity. The overloads that take a RequestOptions build a
 * request with the host's bitmapRequestBuilder and pass it, with the view and listener, to the
 * inherited loaderEngineer. The overloads that take placeholder and error ids turn them into
 * options with the inherited requestOptions and forward to the option overload for the same host
 * and source. Thumbnail loads follow the same path but set their source before applying the
 * options.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.compat.bitmapRequestBuilder

import com.bumptech.glide.request.RequestOptions

import java.io.File

/**
 * Loads images as [Bitmap] by building a bitmap request through the DSL and handing it to the loader engineer.
 */
internal class GlideLoadBitmapImpl : GlideLoadBaseImpl<Bitmap>(), GlideLoadBitmapApi {

    /**
     * Applies the caller's options first and then sets the URL and headers, all inside the builder
     * lambda. Because the lambda has the builder as its receiver, apply and load here run on the
     * builder, not on this class's load overloads. When option is null the also block is skipped
     * and the builder keeps whatever bitmapRequestBuilder set up. The url and headers are passed
     * on unchanged, so null handling belongs to the builder.
     */
    override fun load(
        context: Context,
        view: ImageView, url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // The three overloads for each source differ only in the host that bitmapRequestBuilder is
        // called on (Context, Fragment or FragmentActivity). A change to one of them usually has
        // to be made to all three.
        loaderEngineer.load(context.bitmapRequestBuilder {
            // Options go on before the source here. The thumbnail overloads further down use the
            // reverse order.
            option?.also { apply(it) }
            load(url, headers)
        }, view, listener)
    }

    /**
     * Fragment-hosted URL load. It matches the Context version step for step, except for the
     * receiver of bitmapRequestBuilder.
     */
    override fun load(
        fragment: Fragment,
        view: ImageView, url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(fragment.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(url, headers)
        }, view, listener)
    }

    /**
     * FragmentActivity-hosted URL load. The steps are the same as the Context and Fragment
     * versions.
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView, url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(activity.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(url, headers)
        }, view, listener)
    }

    /**
     * Resource-id loads take no headers. resId is a non-null Int, so unlike the other sources it
     * cannot be null.
     */
    override fun load(
        context: Context,
        view: ImageView, resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(context.bitmapRequestBuilder {
            option?.also { apply(it) }
            // Inside the lambda this resolves to the builder's single-argument load, not to this
            // class's five-argument overload.
            load(resId)
        }, view, listener)
    }

    /**
     * Fragment variant of the resource-id load. It has the same order: options first, then the
     * source.
     */
    override fun load(
        fragment: Fragment,
        view: ImageView, resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(fragment.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(resId)
        }, view, listener)
    }

    /**
     * Activity variant of the resource-id load.
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView, resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(activity.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(resId)
        }, view, listener)
    }

    /**
     * File loads accept a nullable File, which reaches the builder as is. Nothing here checks that
     * the file exists.
     */
    override fun load(
        context: Context,
        view: ImageView, file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(context.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(file)
        }, view, listener)
    }

    /**
     * Fragment variant of the File load.
     */
    override fun load(
        fragment: Fragment,
        view: ImageView, file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(fragment.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(file)
        }, view, listener)
    }

    /**
     * Activity variant of the File load.
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView, file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(activity.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(file)
        }, view, listener)
    }

    /**
     * Byte-array loads forward the array reference to the builder. Its length and contents are not
     * checked here.
     */
    override fun load(
        context: Context,
        view: ImageView, bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(context.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(bytes)
        }, view, listener)
    }

    /**
     * Fragment variant of the byte-array load.
     */
    override fun load(
        fragment: Fragment,
        view: ImageView, bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(fragment.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(bytes)
        }, view, listener)
    }

    /**
     * Activity variant of the byte-array load.
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView, bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(activity.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(bytes)
        }, view, listener)
    }

    /**
     * Uri loads pass a nullable Uri straight through to the builder.
     */
    override fun load(
        context: Context,
        view: ImageView, uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(context.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(uri)
        }, view, listener)
    }

    /**
     * Fragment variant of the Uri load.
     */
    override fun load(
        fragment: Fragment,
        view: ImageView, uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(fragment.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(uri)
        }, view, listener)
    }

    /**
     * Activity variant of the Uri load.
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView, uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(activity.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(uri)
        }, view, listener)
    }

    /**
     * Drawable loads still go through a Bitmap request, because every request in this class is
     * typed to Bitmap through OnImageLoaderListener<Bitmap>.
     */
    override fun load(
        context: Context,
        view: ImageView, drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(context.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(drawable)
        }, view, listener)
    }

    /**
     * Fragment variant of the Drawable load.
     */
    override fun load(
        fragment: Fragment,
        view: ImageView, drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(fragment.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(drawable)
        }, view, listener)
    }

    /**
     * Activity variant of the Drawable load.
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView, drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(activity.bitmapRequestBuilder {
            option?.also { apply(it) }
            load(drawable)
        }, view, listener)
    }

    // placeholder / error overloads: build the RequestOptions and delegate

    override fun load(
        context: Context,
        view: ImageView, url: String?,
        headers: Map<String, String>?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Passes the two ids to requestOptions and forwards six arguments. This overload itself
        // takes seven, so the call cannot resolve back to itself and lands on the option overload
        // for the same host and source. For example, load(ctx, v, url, h, p, e, l) becomes
        // load(ctx, v, url, h, requestOptions(p, e), l), which then runs the Context URL body
        // above.
        load(context, view, url, headers, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        fragment: Fragment,
        view: ImageView, url: String?,
        headers: Map<String, String>?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // The same forwarding for a Fragment host. A fresh options object is built on every call.
        load(fragment, view, url, headers, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        activity: FragmentActivity,
        view: ImageView, url: String?,
        headers: Map<String, String>?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // The same forwarding for a FragmentActivity host.
        load(activity, view, url, headers, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        context: Context,
        view: ImageView,
        resId: Int,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Forwards five arguments; this overload takes six. The call therefore picks the
        // option-taking resource overload rather than recursing.
        load(context, view, resId, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        fragment: Fragment,
        view: ImageView,
        resId: Int,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Fragment resource forwarding, which ends in the Fragment resource-id body.
        load(fragment, view, resId, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        resId: Int,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Activity resource forwarding.
        load(activity, view, resId, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        context: Context,
        view: ImageView,
        file: File?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // File forwarding. A null file reaches the builder unchanged through the option overload.
        load(context, view, file, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        fragment: Fragment,
        view: ImageView, file: File?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Fragment File forwarding.
        load(fragment, view, file, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        activity: FragmentActivity,
        view: ImageView, file: File?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Activity File forwarding.
        load(activity, view, file, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        context: Context,
        view: ImageView,
        bytes: ByteArray?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Byte-array forwarding for a Context host. The same array reference travels through both
        // calls.
        load(context, view, bytes, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        fragment: Fragment,
        view: ImageView,
        bytes: ByteArray?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Fragment byte-array forwarding.
        load(fragment, view, bytes, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        activity: FragmentActivity,
        view: ImageView, bytes: ByteArray?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Activity byte-array forwarding.
        load(activity, view, bytes, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        context: Context,
        view: ImageView, uri: Uri?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Uri forwarding for a Context host.
        load(context, view, uri, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        fragment: Fragment,
        view: ImageView, uri: Uri?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Fragment Uri forwarding.
        load(fragment, view, uri, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        activity: FragmentActivity,
        view: ImageView, uri: Uri?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Activity Uri forwarding.
        load(activity, view, uri, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        context: Context,
        view: ImageView, drawable: Drawable?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Drawable forwarding for a Context host.
        load(context, view, drawable, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        fragment: Fragment,
        view: ImageView, drawable: Drawable?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Fragment Drawable forwarding.
        load(fragment, view, drawable, requestOptions(placeHolder, error), listener)
    }

    override fun load(
        activity: FragmentActivity,
        view: ImageView, drawable: Drawable?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Activity Drawable forwarding. This is the last of the placeholder and error load
        // overloads.
        load(activity, view, drawable, requestOptions(placeHolder, error), listener)
    }

    /**
     * Turns the placeholder and error ids into options and hands off to the Context thumbnail
     * overload that takes a RequestOptions. Quality and headers pass through untouched.
     */
    override fun loadThumbnail(
        context: Context,
        view: ImageView, url: String?,
        quality: Int, headers: Map<String, String>?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        // Seven arguments go to a seven-argument loadThumbnail. Only the sixth parameter's type,
        // RequestOptions? instead of the Int? pair, separates this call from the eight-argument
        // overload it sits in.
        loadThumbnail(
            context,
            view,
            url,
            quality,
            headers,
            requestOptions(placeHolder, error),
            listener
        )
    }

    /**
     * Here the thumbnail source is set first and the caller's options are applied afterward, the
     * reverse of the plain load overloads. Any setting that both steps touch is decided by this
     * order, so keep the order the same across all three thumbnail hosts.
     */
    override fun loadThumbnail(
        fragment: Fragment,
        view: ImageView, url: String?,
        quality: Int, headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(fragment.bitmapRequestBuilder {
            // Resolves to the builder's three-argument loadThumbnail through the lambda receiver.
            // quality is not range-checked here.
            loadThumbnail(url, quality, headers)
            option?.also { apply(it) }
        }, view, listener)
    }

    /**
     * Activity-hosted thumbnail load. Its order matches the Fragment version: source and quality,
     * then options.
     */
    override fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView, url: String?,
        quality: Int, headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(activity.bitmapRequestBuilder {
            loadThumbnail(url, quality, headers)
            option?.also { apply(it) }
        }, view, listener)
    }

    /**
     * Context-hosted thumbnail load. It is the target of the placeholder overload above.
     */
    override fun loadThumbnail(
        context: Context,
        view: ImageView, url: String?,
        quality: Int, headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loaderEngineer.load(context.bitmapRequestBuilder {
            loadThumbnail(url, quality, headers)
            option?.also { apply(it) }
        }, view, listener)
    }

    /**
     * The Fragment placeholder thumbnail variant. It builds options from the two ids and forwards
     * to the Fragment option overload.
     */
    override fun loadThumbnail(
        fragment: Fragment,
        view: ImageView, url: String?,
        quality: Int, headers: Map<String, String>?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loadThumbnail(
            fragment,
            view,
            url,
            quality,
            headers,
            requestOptions(placeHolder, error),
            listener
        )
    }

    /**
     * The Activity placeholder thumbnail variant. It forwards to the Activity option overload,
     * which sets the thumbnail before applying the options.
     */
    override fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView, url: String?,
        quality: Int, headers: Map<String, String>?,
        placeHolder: Int?, error: Int?,
        listener: OnImageLoaderListener<Bitmap>?
    ) {
        loadThumbnail(
            activity,
            view,
            url,
            quality,
            headers,
            requestOptions(placeHolder, error),
            listener
        )
    }
}
