/*
 * Top-level wrappers that give Java callers these Context helpers as static functions taking the
 * context first.
 */
package ca.jalvabex.common.ktx

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * The [Context] extensions in call form, context first.
 */
fun getInflater(context: Context): LayoutInflater = context.inflater

@ColorInt
fun getCompatColor(context: Context, @ColorRes id: Int): Int = context.getCompatColor(id)

/**
 * A null context is accepted and yields false.
 */
fun isAvailable(context: Context?): Boolean = context.isAvailable()

fun getGetScreenWidthPx(context: Context): Int = context.getScreenWidthPx
