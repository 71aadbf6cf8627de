/*
 * Fixes the result type of GlideLoadResourceApi to Bitmap, adding no members of its own.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.graphics.Bitmap

interface GlideLoadBitmapApi: GlideLoadResourceApi<Bitmap>
