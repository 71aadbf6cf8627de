package ca.jalvabex.common.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

@JvmName("inflaterOf")
fun Context.getInflater(): LayoutInflater = inflater

@ColorInt
fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * 获取SharedPreferences
 *
 * @param fileName 文件名
 */
fun Context.getSharePreference(fileName: String): SharedPreferences =
    this.getSharedPreferences(fileName, 0)

/**
 * Unwraps ContextWrapper layers until an Activity is found, else null.
 */
fun Context?.asActivity(): Activity? {
    var target = this
    while (target is ContextWrapper) {
        if (target is Activity) {
            return target
        }
        target = target.baseContext
    }
    return null
}

/**
 * A context can still show ui: not null, and its activity (if any) is neither finishing nor destroyed.
 */
fun Context?.isAvailable(): Boolean {
    if (this == null) {
        return false
    }
    val activity = asActivity() ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}
