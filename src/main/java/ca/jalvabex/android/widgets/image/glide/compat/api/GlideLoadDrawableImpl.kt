package ca.jalvabex.android.widgets.image.glide.compat.api

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.widgets.image.glide.compat.drawableRequestBuilder
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.utils.AnimatedWebpSniff
import ca.jalvabex.android.widgets.image.glide.utils.isAnimatedWebpUrl

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File

/**
 * Implementation of the Glide image loading API using the Drawable resource type
 */
class GlideLoadDrawableImpl : GlideLoadBaseImpl<Drawable>(), GlideLoadDrawableApi {

    /**
     * Leaves the options untouched unless the URL is recognised as animated WebP. Every caller
     * reaches this only through `option?.`, so a null option applies no options at all, even for
     * an animated WebP URL.
     */
    private fun RequestOptions?.toWebpSafeOptions(url: String?): RequestOptions? {
        return if (!url.isAnimatedWebpUrl()) {
            this
        } else {
            // A new RequestOptions is built so the caller's instance is never the receiver here.
            // The caller's options go in first and animatedWebpRequestOptions goes in last, so its
            // disk cache strategy and dontTransform win over anything the caller set. For example,
            // a caller that asked for a circle crop with DiskCacheStrategy.ALL ends up with DATA
            // and no transformation for an animated WebP URL.
            RequestOptions().apply(this ?: RequestOptions()).apply(animatedWebpRequestOptions)
        }
    }

    /**
     * Works like toWebpSafeOptions, except the animated check is done by the caller (by sniffing a
     * resource, file or bytes) and passed in as a flag.
     */
    private fun RequestOptions?.toAnimatedWebpSniffSafeOptions(shouldUseSafeWebpLoad: Boolean): RequestOptions? {
        if (!shouldUseSafeWebpLoad) return this
        // As in toWebpSafeOptions, the merge runs on a fresh instance so the caller's options are
        // left unchanged. The caller's settings come first and the animated settings override them.
        val safeOptionsWithBaseline = this?.let { RequestOptions().apply(it).apply(animatedWebpRequestOptions) }
        // With a null receiver, the shared companion instance is returned as is. So a null option
        // is still upgraded to the animated settings when the flag is true, unlike the URL path.
        return safeOptionsWithBaseline ?: animatedWebpRequestOptions
    }

    /**
     * Load image into the given ImageView from the given URL string
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param headers the headers when loading the image
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // The built request is handed to loaderEngineer together with the target view and
        // listener. The builder block only configures the request and does not start it.
        loaderEngineer.load(
            builder = context.drawableRequestBuilder {
                // The options are applied before the source is set. A null url is still passed on
                // to the builder.
                option?.toWebpSafeOptions(url)?.let(::apply)

                load(url, headers)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given URL string
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param headers the headers when loading the image
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = fragment.drawableRequestBuilder {
                // The options are applied before the source is set, as in the Context overload.
                option?.toWebpSafeOptions(url)?.let(::apply)

                load(url, headers)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given URL string
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param headers the headers when loading the image
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = activity.drawableRequestBuilder {
                // The options are applied before the source is set, as in the Context overload.
                option?.toWebpSafeOptions(url)?.let(::apply)

                load(url, headers)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given resource id
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param resId the res id to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = context.drawableRequestBuilder {
                // The resource is sniffed once per call, while the request is being built. The
                // result decides whether the animated baseline is merged into the options.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpResource(
                        context = context,
                        resId = resId
                    )
                )?.let(::apply)

                load(resId)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given resource id
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param resId the res id to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = fragment.drawableRequestBuilder {
                // requireContext throws when the fragment is not attached. The sniff therefore
                // needs an attached fragment at the moment the builder block runs.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpResource(
                        context = fragment.requireContext(),
                        resId = resId
                    )
                )?.let(::apply)

                load(resId)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given resource id
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param resId the res id to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        resId: Int,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = activity.drawableRequestBuilder {
                // The activity serves as the Context for reading the resource during the sniff.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpResource(
                        context = activity,
                        resId = resId
                    )
                )?.let(::apply)

                load(resId)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given image File
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param file the image file to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = context.drawableRequestBuilder {
                // The file is sniffed while the request is built, so a null or unreadable file is
                // handled by whatever AnimatedWebpSniff returns for it. The file is then passed on
                // to the builder unchanged.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpFile(file)
                )?.let(::apply)

                load(file)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given image File
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param file the image file to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = fragment.drawableRequestBuilder {
                // The file is sniffed as in the Context overload.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpFile(file)
                )?.let(::apply)

                load(file)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given image File
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param file the image file to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        file: File?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = activity.drawableRequestBuilder {
                // The file is sniffed as in the Context overload.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpFile(file)
                )?.let(::apply)

                load(file)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given ByteArray object
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param bytes the ByteArray object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = context.drawableRequestBuilder {
                // The header of the byte array is sniffed before the same array is handed to the
                // builder. A null array is passed to both calls as is.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpBytes(bytes)
                )?.let(::apply)

                load(bytes)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given ByteArray object
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param bytes the ByteArray object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = fragment.drawableRequestBuilder {
                // The bytes are sniffed as in the Context overload.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpBytes(bytes)
                )?.let(::apply)

                load(bytes)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given ByteArray object
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param bytes the ByteArray object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        bytes: ByteArray?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = activity.drawableRequestBuilder {
                // The bytes are sniffed as in the Context overload.
                option.toAnimatedWebpSniffSafeOptions(
                    AnimatedWebpSniff.isAnimatedWebpBytes(bytes)
                )?.let(::apply)

                load(bytes)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given Uri object
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param uri the Uri object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = context.drawableRequestBuilder {
                // Uri sources get no animated WebP check, so the options are applied exactly as
                // given.
                option?.let(::apply)

                load(uri)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given Uri object
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param uri the Uri object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = fragment.drawableRequestBuilder {
                // There is no WebP check for a Uri; the options are applied as given.
                option?.let(::apply)

                load(uri)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given Uri object
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param uri the Uri object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        uri: Uri?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = activity.drawableRequestBuilder {
                // There is no WebP check for a Uri; the options are applied as given.
                option?.let(::apply)

                load(uri)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given Drawable object
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param drawable the Drawable object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = context.drawableRequestBuilder {
                // A Drawable is already decoded, so no WebP handling applies and the options are
                // used as given.
                option?.let(::apply)

                load(drawable)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given Drawable object
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param drawable the Drawable object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = fragment.drawableRequestBuilder {
                // The Drawable is already decoded; the options are used as given.
                option?.let(::apply)

                load(drawable)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given Drawable object
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param drawable the Drawable object to load
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        drawable: Drawable?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = activity.drawableRequestBuilder {
                // The Drawable is already decoded; the options are used as given.
                option?.let(::apply)

                load(drawable)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load image into the given ImageView from the given URL string
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param headers the headers when loading the image
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // The placeholder and error ids are turned into options, so the URL-based WebP merge
        // applies to this overload as well.
        load(context, view, url, headers, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given URL string
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param headers the headers when loading the image
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based Fragment overload after converting the placeholder
        // and error ids.
        load(fragment, view, url, headers, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given URL string
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param headers the headers when loading the image
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based activity overload after converting the placeholder
        // and error ids.
        load(activity, view, url, headers, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given resource id
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param resId the res id to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        @RawRes @DrawableRes resId: Int,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, so the resource is still sniffed for
        // animated WebP.
        load(context, view, resId, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given resource id
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param resId the res id to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        @RawRes @DrawableRes resId: Int,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, so the resource sniff still runs and needs
        // an attached fragment.
        load(fragment, view, resId, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given resource id
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param resId the res id to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        @RawRes @DrawableRes resId: Int,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, where the resource sniff runs.
        load(activity, view, resId, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given image File
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param file the image file to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        file: File?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // The file here is non-null but goes to the nullable option-based overload, which sniffs
        // it.
        load(context, view, file, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given image File
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param file the image file to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        file: File?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, where the file sniff runs.
        load(fragment, view, file, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given image File
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param file the image file to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        file: File?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, where the file sniff runs.
        load(activity, view, file, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given ByteArray object
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param bytes the ByteArray to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, where the byte sniff runs.
        load(context, view, bytes, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given ByteArray object
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param bytes the ByteArray to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, where the byte sniff runs.
        load(fragment, view, bytes, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given ByteArray object
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param bytes the ByteArray to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload, where the byte sniff runs.
        load(activity, view, bytes, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given Uri object
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param uri the Uri to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        uri: Uri?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload; no WebP handling applies to a Uri.
        load(context, view, uri, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given Uri object
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param uri the Uri to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        uri: Uri?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload; no WebP handling applies to a Uri.
        load(fragment, view, uri, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given Uri object
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param uri the Uri to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        uri: Uri?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload; no WebP handling applies to a Uri.
        load(activity, view, uri, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given Drawable object
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param drawable the Drawable to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        context: Context,
        view: ImageView,
        drawable: Drawable?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload; the options pass through unchanged.
        load(context, view, drawable, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given Drawable object
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param drawable the Drawable to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        fragment: Fragment,
        view: ImageView,
        drawable: Drawable?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload; the options pass through unchanged.
        load(fragment, view, drawable, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load image into the given ImageView from the given Drawable object
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param drawable the Drawable to load
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun load(
        activity: FragmentActivity,
        view: ImageView,
        drawable: Drawable?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        // This delegates to the option-based overload; the options pass through unchanged.
        load(activity, view, drawable, requestOptions(placeHolder, error), listener)
    }

    /**
     * Load the thumbnail into the given ImageView from the given URL string
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param quality the thumbnail quality
     * @param headers the headers when loading the image
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun loadThumbnail(
        context: Context,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) = loadThumbnail(
        context = context,
        view = view,
        url = url,
        quality = quality,
        headers = headers,
        option = requestOptions(placeHolder, error),
        listener = listener
    )

    /**
     * Load the thumbnail into the given ImageView from the given URL string
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param quality the thumbnail quality
     * @param headers the headers when loading the image
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun loadThumbnail(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = fragment.drawableRequestBuilder {
                // Thumbnail requests set the source first and apply the options afterwards, which
                // is the reverse of the plain load paths. As with those paths, the WebP handling
                // keys off the URL string.
                loadThumbnail(url, quality, headers)

                // A null option skips the WebP baseline entirely, as in the plain URL loads.
                option?.toWebpSafeOptions(url)?.let(::apply)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load the thumbnail into the given ImageView from the given URL string
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param quality the thumbnail quality
     * @param headers the headers when loading the image
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = activity.drawableRequestBuilder {
                // Same order as the Fragment overload: the source first, then the URL-based WebP
                // options.
                loadThumbnail(url, quality, headers)

                // A null option skips the WebP baseline entirely.
                option?.toWebpSafeOptions(url)?.let(::apply)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load the thumbnail into the given ImageView from the given URL string
     *
     * @param context the context
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param quality the thumbnail quality
     * @param headers the headers when loading the image
     * @param option the RequestOptions to create transformations
     * @param listener the image load listener to observe the image load result
     */
    override fun loadThumbnail(
        context: Context,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        option: RequestOptions?,
        listener: OnImageLoaderListener<Drawable>?
    ) {
        loaderEngineer.load(
            builder = context.drawableRequestBuilder {
                // Same order as the other thumbnail overloads: the source first, then the
                // URL-based WebP options.
                loadThumbnail(url, quality, headers)

                // A null option skips the WebP baseline entirely.
                option?.toWebpSafeOptions(url)?.let(::apply)
            },
            view = view,
            listener = listener
        )
    }

    /**
     * Load the thumbnail into the given ImageView from the given URL string
     *
     * @param fragment the Fragment
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param quality the thumbnail quality
     * @param headers the headers when loading the image
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun loadThumbnail(
        fragment: Fragment,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) = loadThumbnail(
        fragment = fragment,
        view = view,
        url = url,
        quality = quality,
        headers = headers,
        option = requestOptions(placeHolder, error),
        listener = listener
    )

    /**
     * Load the thumbnail into the given ImageView from the given URL string
     *
     * @param activity the FragmentActivity
     * @param view the ImageView to load the image into
     * @param url the url string to load
     * @param quality the thumbnail quality
     * @param headers the headers when loading the image
     * @param placeHolder the default visible resource
     * @param error the error visible resource
     * @param listener the image load listener to observe the image load result
     */
    override fun loadThumbnail(
        activity: FragmentActivity,
        view: ImageView,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        @DrawableRes placeHolder: Int?,
        @DrawableRes error: Int?,
        listener: OnImageLoaderListener<Drawable>?
    ) = loadThumbnail(
        activity = activity,
        view = view,
        url = url,
        quality = quality,
        headers = headers,
        option = requestOptions(placeHolder, error),
        listener = listener
    )

    /**
     * This is the baseline merged in for animated WebP sources. DATA caches the fetched source
     * data rather than a decoded or transformed result, and dontTransform keeps transformations
     * off the decoded image.
     */
    companion object {
        // This single instance is shared by every call. Keep it unmodified, since the null-option
        // path hands it straight to the request builder.
        private val animatedWebpRequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontTransform()
    }
}
