/*
 * Extension helpers for starting activities with extras built from key-value pairs, registering
 * result launchers that pass the result code and data to a callback, and reading Parcelable extras
 * across API levels. Every start and create helper ends in Intent.createIntent, which packs the
 * pairs into a Bundle with bundleOf and merges it into the intent's extras. The Parcelable readers
 * use the class-typed getter on SDK 33 and above and the untyped getter below it. They return null
 * when the receiver is null.
 */
package ca.jalvabex.common.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 获取 startActivityForResult 结果
 */
fun FragmentActivity.registerStartActivityLauncher(callback: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Unpacks the ActivityResult so callers get the result code and the possibly null data
        // Intent; the default callback ignores both. registerForActivityResult must be called
        // before the owner reaches STARTED, so register during initialization.
        callback.invoke(it.resultCode, it.data)
    }

fun Fragment.registerStartActivityLauncher(callback: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callback.invoke(it.resultCode, it.data)
    }

/**
 * Builds the intent from the fragment's context, which is null before the fragment is attached.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, *>) {
    startActivity(
        Intent(this.context, T::class.java).createIntent(*params)
    )
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, *>) {
    startActivity(
        Intent(this, T::class.java).createIntent(*params)
    )
}

/**
 * sharedElements is passed as the options Bundle of startActivity.
 */
inline fun <reified T : Activity> Context.startActivity(
    sharedElements: Bundle, vararg params: Pair<String, *>
) {
    startActivity(
        Intent(this, T::class.java).createIntent(*params), sharedElements
    )
}

inline fun <reified T : Activity> Fragment.createIntent(vararg params: Pair<String, *>): Intent {
    return Intent(this.context, T::class.java).createIntent(*params)
}

inline fun <reified T : Activity> Context.createIntent(vararg params: Pair<String, *>): Intent {
    return Intent(this, T::class.java).createIntent(*params)
}

/**
 * Mutates and returns the same Intent so calls can chain; with no pairs an empty Bundle is merged.
 * Each value must be a type bundleOf accepts, or it throws IllegalArgumentException.
 */
fun Intent.createIntent(vararg params: Pair<String, *>): Intent {
    putExtras(bundleOf(*params))
    return this
}

private inline fun <reified T> Any?.isArray() = this is T

/**
 * 从Intent中获取Parcelable对象。
 *
 * 然后通过[Intent.getParcelableExtra]获取对象，并将其返回。
 */
@Deprecated(
    "instead of Intent?.getParcelableExtraCompat",
    ReplaceWith("", "Intent?.getParcelableExtraCompat")
)
/**
 * Below 33 the extra is read untyped and cast to T, so clazz only matters on 33 and above.
 */
fun <T> Intent?.getParcelableExtraExtension(name: String, clazz: Class<T>): T? {
    val value: T? = if (Build.VERSION.SDK_INT < 33) {
        if (this == null) {
            null
        } else  {
            getParcelableExtra<Parcelable>(name) as T?
        }
    } else {
        if (this == null) {
            null
        } else  {
            getParcelableExtra(name, clazz)
        }
    }
    return value
}

/**
 * The reified T supplies the class for the typed getter on 33 and above; below that, T is inferred
 * for the generic getter.
 */
inline fun <reified T : Parcelable> Intent?.getParcelableExtraCompat(name: String): T? {
    val value: T? = if (Build.VERSION.SDK_INT < 33) {
        if (this == null) {
            null
        } else  {
            getParcelableExtra(name)
        }
    } else {
        if (this == null) {
            null
        } else  {
            getParcelableExtra(name, T::class.java)
        }
    }
    return value
}

/**
 * Same API split as the Intent reader, applied to a Bundle.
 */
inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(name: String): T? {
    val value: T? = if (Build.VERSION.SDK_INT < 33) {
        if (this == null) {
            null
        } else  {
            getParcelable(name)
        }
    } else {
        if (this == null) {
            null
        } else  {
            getParcelable(name, T::class.java)
        }
    }
    return value
}

/**
 * Returns null for a null bundle, otherwise one entry per key; for example, a bundle holding "a"=1
 * gives {a=1}. Keys come from a set, so associateBy drops none.
 */
fun Bundle?.toMap(): Map<String, Any?>? {
    return this?.keySet()?. associateBy({it}, {this.get(it)})
}
