/*
 * Treats a non-blank string containing "gif2webp", in any case, as animated WebP.
 */
@file:JvmName("AnimatedWebpSniffKt")

package ca.jalvabex.android.widgets.image.glide.utils

internal fun String?.isAnimatedWebpUrl(): Boolean {
    return !isNullOrBlank() && contains("gif2webp", ignoreCase = true)
}
