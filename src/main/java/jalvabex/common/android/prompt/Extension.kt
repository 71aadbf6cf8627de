/*
 * Provides null-safe blank checks for character sequences and dp-to-pixel conversion; conversion
 * uses the host application's display density, looked up once through reflection, and falls back
 * to system resource metrics when no application is found.
 */
package jalvabex.common.android.prompt

import android.app.Application
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

fun CharSequence?.isNullOrEmptyOrBlank(): Boolean =
    this.isNullOrEmpty() || this.isBlank()


fun CharSequence?.isNotNullOrEmptyOrBlank(): Boolean {
    return !this.isNullOrEmptyOrBlank()
}

private val displayMetrics: DisplayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

private val application: Application? by lazy {
    getHostApplication()
}

private val applicationDisplayMetrics: DisplayMetrics? by lazy {
    application?.resources?.displayMetrics
}

fun Int.dp2px(): Int {
    val density = applicationDisplayMetrics
    if (density != null) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px, whereas
        // the fallback path truncates.
        return (this * density.density + 0.5f).toInt()
    }
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        displayMetrics
    ).toInt()
}

/** Looks up the current application through the hidden ActivityThread API. */
internal fun getHostApplication(): Application? = try {
    val method = Class.forName("android.app.ActivityThread")
        .getDeclaredMethod("currentApplication")
    method.isAccessible = true
    // The receiver is null because the method is static; any failure makes the whole lookup return
    // null.
    val app = method.invoke(null)
    app as? Application
} catch (_: Exception) {
    null
}
