package ca.jalvabex.android.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Register ActivityResultContract for starting an [Activity]
 * @param callback handles the result of this [Activity]
 */
fun FragmentActivity.registerStartActivityLauncher(
    callback: (result: Int, data: Intent?) -> Unit = { _, _ -> }
): ActivityResultLauncher<Intent> {
    // registerForActivityResult must be called before the activity reaches STARTED, so call this
    // during initialization such as a property initializer or onCreate.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only resultCode and data are forwarded; the ActivityResult wrapper is dropped.
        callback(it.resultCode, it.data)
    }
}


/**
 * Register ActivityResultContract for starting an [Activity]
 * @param callback handles the result of this [Activity]
 */
fun Fragment.registerStartActivityLauncher(
    callback: (result: Int, data: Intent?) -> Unit = { _, _ -> }
): ActivityResultLauncher<Intent> {
    // Same rule as the activity variant: register before the fragment is created, otherwise
    // androidx throws IllegalStateException.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callback(it.resultCode, it.data)
    }
}

/**
 * Inline function to create an Intent from [T] and put extras in
 * and then start the [Activity] using the given Intent.
 * @param [params] Intent extras
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    // context is null while the fragment is detached, so call this only while it is attached.
    startActivity(Intent(context, T::class.java).createIntent(*params))
}

/**
 * inline function to create an Intent from [T] and put extras in
 * and then start the [Activity] using the given Intent.
 * @param [params] Intent extras
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    // Launching from a non-activity Context may require FLAG_ACTIVITY_NEW_TASK, which is not added
    // here.
    startActivity(Intent(this, T::class.java).createIntent(*params))
}

/**
 * Builds the intent without starting it; context may be null if the fragment is not attached.
 */
inline fun <reified T : Activity> Fragment.createIntent(vararg params: Pair<String, Any?>) =
    Intent(context, T::class.java).createIntent(*params)

/**
 * Returns the intent without starting it, for use with launchers such as
 * registerStartActivityLauncher.
 */
inline fun <reified T : Activity> Context.createIntent(vararg params: Pair<String, Any?>) =
    Intent(this, T::class.java).createIntent(*params)


/**
 * Put given Intent extras in to the given Intent object.
 * @param [params] Intent extras
 */
fun Intent.createIntent(vararg params: Pair<String, Any?>) = apply {
    // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold; a later
    // duplicate key overwrites an earlier one.
    putExtras(bundleOf(*params))
}
