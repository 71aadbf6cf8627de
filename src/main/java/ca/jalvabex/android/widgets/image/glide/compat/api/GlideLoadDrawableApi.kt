/*
 * Fixes the result type of GlideLoadResourceApi to Drawable, adding no members of its own.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.graphics.drawable.Drawable

interface GlideLoadDrawableApi: GlideLoadResourceApi<Drawable>
