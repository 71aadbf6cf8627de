/*
 * Routes GIF requests from many overloads into one shared load step. Each direct overload gets a
 * GifDrawable builder from gifRequestBuilder for the given Context, Fragment or FragmentActivity.
 * It applies the caller's RequestOptions if any, sets the model (url with headers, resource id,
 * file, bytes, uri or drawable), then passes builder, ImageView and listener to
 * loaderEngineer.load, which this class does not declare. Placeholder overloads build nothing:
 * they turn two drawable ids into RequestOptions with requestOptions and call the matching option
 * overload. Thumbnail overloads follow the same path but set the thumbnail model before applying
 * options.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.compat.gifRequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Extends GlideLoadBaseImpl with GifDrawable as its type argument, so every listener here is typed
 * to GifDrawable. Each model kind appears as six overloads: three host kinds, each in an option
 * form and a placeholder form.
 */
internal class GlideLoadGifImpl : GlideLoadBaseImpl<GifDrawable>(), GlideLoadGifApi {

    /**
     * Inside the lambda the builder is the receiver. The finished builder, together with view and
     * listener, goes to loaderEngineer.load, and this expression-bodied override returns whatever
     * that call returns.
     */
    override fun load(
        context: Context,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(context) {
            // This apply takes a RequestOptions argument, not a lambda, so it resolves to the
            // builder's own apply and merges the caller's options. With a null option the step is
            // skipped and the builder keeps whatever gifRequestBuilder set up.
            option?.let { apply(it) }
            // A two-argument load taking url and headers is not a Glide RequestBuilder member, so
            // a helper from outside this class handles it. The nullable url and headers are passed
            // on unchanged, with no null check here.
            load(url, headers)
        },
        view,
        listener
    )

    /**
     * Same steps as the Context form; only the host passed to gifRequestBuilder changes, and the
     * model, options and delegation are identical.
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(fragment) {
            option?.let { apply(it) }
            load(url, headers)
        },
        view,
        listener
    )

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(activity) {
            option?.let { apply(it) }
            load(url, headers)
        },
        view,
        listener
    )

    /**
     * The resource id is a non-null Int, unlike the other models, so there is no null model to
     * forward. An id that names no GIF still reaches the builder unchecked here.
     */
    override fun load(
        context: Context,
        view: ImageView,
        resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(context) {
            option?.let { apply(it) }
            // A single Int argument picks the builder's resource-id load rather than any url form,
            // because the url forms take a String? together with a headers map.
            load(resId)
        },
        view,
        listener
    )

    override fun load(
        fragment: Fragment,
        view: ImageView,
        resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(fragment) {
            option?.let { apply(it) }
            load(resId)
        },
        view,
        listener
    )

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(activity) {
            option?.let { apply(it) }
            load(resId)
        },
        view,
        listener
    )

    /**
     * A null file is forwarded as it is, so this method does no checking of its own. Any failure
     * for a missing or unreadable file surfaces through the builder and the listener handed to
     * loaderEngineer.load.
     */
    override fun load(
        context: Context,
        view: ImageView,
        file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(context) {
            option?.let { apply(it) }
            // Options are applied before the model here, as in every non-thumbnail overload, so
            // the model setter always sees a builder that already carries the caller's options.
            load(file)
        },
        view,
        listener
    )

    override fun load(
        fragment: Fragment,
        view: ImageView,
        file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(fragment) {
            option?.let { apply(it) }
            load(file)
        },
        view,
        listener
    )

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(activity) {
            option?.let { apply(it) }
            load(file)
        },
        view,
        listener
    )

    /**
     * The byte array is passed as the model without a null or length check. An empty or null array
     * reaches the builder the same way as a valid one.
     */
    override fun load(
        context: Context,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(context) {
            option?.let { apply(it) }
            load(bytes)
        },
        view,
        listener
    )

    override fun load(
        fragment: Fragment,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(fragment) {
            option?.let { apply(it) }
            load(bytes)
        },
        view,
        listener
    )

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(activity) {
            option?.let { apply(it) }
            load(bytes)
        },
        view,
        listener
    )

    /**
     * The Uri form follows the same build, apply and load order. Only the static type of the model
     * argument decides which builder load overload is chosen.
     */
    override fun load(
        context: Context,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(context) {
            option?.let { apply(it) }
            load(uri)
        },
        view,
        listener
    )

    override fun load(
        fragment: Fragment,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(fragment) {
            option?.let { apply(it) }
            load(uri)
        },
        view,
        listener
    )

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(activity) {
            option?.let { apply(it) }
            load(uri)
        },
        view,
        listener
    )

    /**
     * An already-built Drawable is the model here, yet the result type stays GifDrawable because
     * the builder comes from gifRequestBuilder, not from a generic drawable builder.
     */
    override fun load(
        context: Context,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(context) {
            option?.let { apply(it) }
            load(drawable)
        }, view, listener
    )

    override fun load(
        fragment: Fragment,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(fragment) {
            option?.let { apply(it) }
            load(drawable)
        }, view, listener
    )

    /**
     * This form is written on fewer lines but performs the same steps: build for the activity,
     * apply the optional options, set the drawable model, then delegate with view and listener.
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(gifRequestBuilder(activity) {
        option?.let { apply(it) }
        load(drawable)
    }, view, listener)

    /**
     * The placeholder forms hold no request logic, so changes to how requests are built only need
     * to be made in the option overloads. For example, load(context, view, url, headers, p, null,
     * listener) becomes load(context, view, url, headers, requestOptions(p, null), listener).
     */
    override fun load(
        context: Context,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(context, view, url, headers, requestOptions(placeHolder, error), listener)

    override fun load(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(fragment, view, url, headers, requestOptions(placeHolder, error), listener)

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(activity, view, url, headers, requestOptions(placeHolder, error), listener)

    /**
     * Here resId, placeHolder and error are all Ints, and only their position tells them apart.
     * The model id must come before the placeholder and error ids; swapping them would still
     * compile.
     */
    override fun load(
        context: Context,
        view: ImageView,
        resId: Int,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(context, view, resId, requestOptions(placeHolder, error), listener)

    override fun load(
        fragment: Fragment,
        view: ImageView,
        resId: Int,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(fragment, view, resId, requestOptions(placeHolder, error), listener)

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        resId: Int,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(activity, view, resId, requestOptions(placeHolder, error), listener)

    /**
     * The file is forwarded together with a RequestOptions built from the two ids. The call has
     * five arguments, the fourth a RequestOptions?, which selects the option overload instead of
     * this six-argument one.
     */
    override fun load(
        context: Context,
        view: ImageView,
        file: File?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(context, view, file, requestOptions(placeHolder, error), listener)

    override fun load(
        fragment: Fragment,
        view: ImageView,
        file: File?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(fragment, view, file, requestOptions(placeHolder, error), listener)

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        file: File?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(activity, view, file, requestOptions(placeHolder, error), listener)

    /**
     * Bytes placeholder form: the array goes to the option overload unchanged, so it still
     * receives no null or size check on this path.
     */
    override fun load(
        context: Context,
        view: ImageView,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(context, view, bytes, requestOptions(placeHolder, error), listener)

    override fun load(
        fragment: Fragment,
        view: ImageView,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(fragment, view, bytes, requestOptions(placeHolder, error), listener)

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(activity, view, bytes, requestOptions(placeHolder, error), listener)

    /**
     * Uri placeholder form; like the others it builds a fresh RequestOptions from placeHolder and
     * error on every call rather than reusing one.
     */
    override fun load(
        context: Context,
        view: ImageView,
        uri: Uri?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(context, view, uri, requestOptions(placeHolder, error), listener)

    override fun load(
        fragment: Fragment,
        view: ImageView,
        uri: Uri?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(fragment, view, uri, requestOptions(placeHolder, error), listener)

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        uri: Uri?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(activity, view, uri, requestOptions(placeHolder, error), listener)

    override fun load(
        context: Context,
        view: ImageView,
        drawable: Drawable?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(context, view, drawable, requestOptions(placeHolder, error), listener)

    override fun load(
        fragment: Fragment,
        view: ImageView,
        drawable: Drawable?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(fragment, view, drawable, requestOptions(placeHolder, error), listener)

    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        drawable: Drawable?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = load(activity, view, drawable, requestOptions(placeHolder, error), listener)

    /**
     * Context thumbnail with placeholder ids: it converts the ids with requestOptions and forwards
     * quality and headers unchanged to the Context option form further down.
     */
    override fun loadThumbnail(
        context: Context,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loadThumbnail(context, view, url, quality, headers, requestOptions(placeHolder, error), listener)

    /**
     * Thumbnail option forms reverse the order used by load. The thumbnail call on url, quality
     * and headers runs first, and the caller's options are applied afterward, so those options are
     * merged onto whatever that call set.
     */
    override fun loadThumbnail(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(fragment) {
            // A three-argument loadThumbnail on the builder is not a Glide member, so a helper
            // from outside this class handles it. The quality Int is passed through with no range
            // check here.
            loadThumbnail(url, quality, headers)
            option?.let { apply(it) }
        },
        view,
        listener
    )

    override fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(activity) {
            loadThumbnail(url, quality, headers)
            option?.let { apply(it) }
        },
        view,
        listener
    )

    /**
     * The Context thumbnail form keeps the same order: the thumbnail model is set first, then the
     * optional options, then the builder is delegated with view and listener.
     */
    override fun loadThumbnail(
        context: Context,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loaderEngineer.load(
        gifRequestBuilder(context) {
            loadThumbnail(url, quality, headers)
            option?.let { apply(it) }
        },
        view,
        listener
    )

    /**
     * Fragment thumbnail with placeholder ids; it resolves to the Fragment option form because
     * requestOptions returns a RequestOptions and the argument count drops from eight to seven.
     */
    override fun loadThumbnail(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loadThumbnail(fragment, view, url, quality, headers, requestOptions(placeHolder, error), listener)

    /**
     * Activity thumbnail with placeholder ids; like the other thumbnail placeholder forms, it
     * turns placeHolder and error into options and then takes the thumbnail-first path of the
     * matching option overload.
     */
    override fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<GifDrawable>?
    ) = loadThumbnail(activity, view, url, quality, headers, requestOptions(placeHolder, error), listener)
}
