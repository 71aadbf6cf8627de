/*
 * Fixes the result type of GlideLoadResourceApi to GifDrawable, adding no members of its own.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import com.bumptech.glide.load.resource.gif.GifDrawable

interface GlideLoadGifApi: GlideLoadResourceApi<GifDrawable>
