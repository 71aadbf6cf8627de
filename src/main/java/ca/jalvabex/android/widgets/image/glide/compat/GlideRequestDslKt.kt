package ca.jalvabex.android.widgets.image.glide.compat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File

/**
 * Glide of the client
 */
private fun glideClient(context: Context): RequestManager = Glide.with(context)

/**
 * Binding to a Fragment ties the request to that fragment's lifecycle rather than the whole app.
 */
private fun glideClient(fragment: Fragment): RequestManager = Glide.with(fragment)

private fun glideClient(activity: FragmentActivity): RequestManager = Glide.with(activity)

/**
 * for bitmap request builder
 * @param context Context
 * @param block Block
 */
fun Context.bitmapRequestBuilder(
    block: (GlideRequestDsl<Bitmap>.() -> Unit)
): GlideRequestBuilder<Bitmap> {
    // The block runs on the wrapper after asBitmap, so every load call inside it targets a Bitmap
    // request.
    return GlideRequestBuilder(
        glideClient(this)
            .asBitmap()
    )
        .apply(block)
}

/**
 * for bitmap request builder
 * @param fragment Fragment
 * @param block Block
 */
fun Fragment.bitmapRequestBuilder(
    block: (GlideRequestDsl<Bitmap>.() -> Unit)
): GlideRequestBuilder<Bitmap> {
    return GlideRequestBuilder(
        glideClient(this)
            .asBitmap()
    )
        .apply(block)
}

/**
 * for bitmap request builder
 * @param activity FragmentActivity
 * @param block Block
 */
fun FragmentActivity.bitmapRequestBuilder(
    block: (GlideRequestDsl<Bitmap>.() -> Unit)
): GlideRequestBuilder<Bitmap> {
    return GlideRequestBuilder(
        glideClient(this)
            .asBitmap()
    )
        .apply(block)
}

/**
 * for drawable request builder
 * @param context Context
 * @param block Block
 */
fun Context.drawableRequestBuilder(
    block: (GlideRequestDsl<Drawable>.() -> Unit)
): GlideRequestBuilder<Drawable> {
    // asDrawable fixes the resource type before the block runs; loads in the block cannot change
    // it.
    return GlideRequestBuilder(
        glideClient(this)
            .asDrawable()
    )
        .apply(block)
}

/**
 * for drawable request builder
 * @param fragment Fragment
 * @param block Block
 */
fun Fragment.drawableRequestBuilder(
    block: (GlideRequestDsl<Drawable>.() -> Unit)
): GlideRequestBuilder<Drawable> {
    return GlideRequestBuilder(
        glideClient(this)
            .asDrawable()
    )
        .apply(block)
}

/**
 * for drawable request builder
 * @param activity FragmentActivity
 * @param block Block
 */
fun FragmentActivity.drawableRequestBuilder(
    block: (GlideRequestDsl<Drawable>.() -> Unit)
): GlideRequestBuilder<Drawable> {
    return GlideRequestBuilder(
        glideClient(this)
            .asDrawable()
    )
        .apply(block)
}

/**
 * For file request builder
 * @param context Context
 * @param block Block
 */
fun fileRequestBuilder(
    context: Context,
    block: (GlideRequestDsl<File>.() -> Unit)
): GlideRequestBuilder<File> {
    // Glide.with is called directly here, but it matches what glideClient returns for the same
    // argument.
    return GlideRequestBuilder(
        Glide.with(context)
            .asFile()
    )
        .apply(block)
}

/**
 * For file request builder
 * @param fragment Fragment
 * @param block Block
 */
fun fileRequestBuilder(
    fragment: Fragment,
    block: (GlideRequestDsl<File>.() -> Unit)
): GlideRequestBuilder<File> {
    return GlideRequestBuilder(
        Glide.with(fragment)
            .asFile()
    )
        .apply(block)
}

/**
 * For file request builder
 * @param activity FragmentActivity
 * @param block Block
 */
fun fileRequestBuilder(
    activity: FragmentActivity,
    block: (GlideRequestDsl<File>.() -> Unit)
): GlideRequestBuilder<File> {
    return GlideRequestBuilder(
        Glide.with(activity)
            .asFile()
    )
        .apply(block)
}

/**
 * For gif request builder
 * @param context Context
 * @param block Block
 */
fun gifRequestBuilder(
    context: Context,
    block: GlideRequestDsl<GifDrawable>.() -> Unit
): GlideRequestBuilder<GifDrawable> {
    // asGif makes a non-GIF source fail to decode instead of falling back to a still image.
    return GlideRequestBuilder(glideClient(context).asGif())
        .apply(block)
}

/**
 * For gif request builder
 * @param fragment Fragment
 * @param block Block
 */
fun gifRequestBuilder(
    fragment: Fragment,
    block: GlideRequestDsl<GifDrawable>.() -> Unit
): GlideRequestBuilder<GifDrawable> {
    return GlideRequestBuilder(glideClient(fragment).asGif())
        .apply(block)
}

/**
 * For gif request builder
 * @param activity FragmentActivity
 * @param block Block
 */
fun gifRequestBuilder(
    activity: FragmentActivity,
    block: GlideRequestDsl<GifDrawable>.() -> Unit
): GlideRequestBuilder<GifDrawable> {
    return GlideRequestBuilder(glideClient(activity).asGif())
        .apply(block)
}
