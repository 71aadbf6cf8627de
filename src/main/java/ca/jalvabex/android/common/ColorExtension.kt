/*
 * Parses color strings into color ints, falling back to a default when the string is null or
 * invalid.
 */
package ca.jalvabex.android.common

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The resource is resolved to a color int first, then the string overload below does the parsing.
 */
fun String?.color(context: Context, @ColorRes def: Int) =
    color(ContextCompat.getColor(context, def))

fun String?.color(@ColorInt def: Int = Color.TRANSPARENT) =
    if (this != null) {
        try {
            // parseColor throws on an unknown format, such as "red1" or "#12", and that exception
            // is caught and turned into def.
            Color.parseColor(this)
        } catch (e: Exception) {
            def
        }
    } else
        def
