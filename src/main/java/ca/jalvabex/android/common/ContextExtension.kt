/*
 * Context and View helpers for inflating layouts, opening preferences and finding the Activity
 * behind a context. They also fetch the Application through reflection and register receivers on
 * every API level. Context-receiving helpers accept null and then do nothing or return null.
 */
package ca.jalvabex.android.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.inflateLayout(
    @LayoutRes layoutId: Int,
    parent: ViewGroup? = null,
    attachToRoot: Boolean = false
): View =
    this.inflater.inflate(layoutId, parent, attachToRoot)


/**
 * 获取SharedPreferences
 *
 * @param fileName 文件名
 */
fun Context.getSharePreference(fileName: String): SharedPreferences =
    this.getSharedPreferences(fileName, 0)


fun Context?.asActivity(): Activity? {
    return if (this != null) {
        getActivity(this)
    } else null
}

/**
 * Walks the baseContext chain of wrappers until an Activity appears. An application context or any
 * context that is not a wrapper ends the walk with null.
 */
private fun getActivity(context: Context): Activity? {
    var target = context
    while (target is ContextWrapper) {
        if (target is Activity) {
            return target
        }
        target = target.baseContext
    }
    return null
}

/**
 * Calls the hidden static ActivityThread.currentApplication through reflection, so invoke takes a
 * null receiver. Any reflection failure, or a result that is not an Application, gives null.
 */
@SuppressLint("PrivateApi")
fun getApplication(): Application? {
    try {
        val aTClazz = Class.forName("android.app.ActivityThread")
        val method = aTClazz.getDeclaredMethod("currentApplication")
        method.isAccessible = true
        val app = method.invoke(null)
        if (app is Application) {
            return app
        }
    } catch (e: Exception) {
    }
    return null
}


fun Context?.registerReceiverCompat(
    receiver: BroadcastReceiver, filter: IntentFilter,
    flags: Int
) {
    // The flags overload exists only from API 26 (O), so on older devices flags is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this?.registerReceiver(receiver, filter, flags)
    } else {
        this?.registerReceiver(receiver, filter)
    }
}

/**
 * The inflater property already compiles to a JVM getInflater(Context), so this function needs
 * another JVM name to avoid a clash.
 */
@JvmName("inflaterOf")
fun Context.getInflater(): LayoutInflater = inflater

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
