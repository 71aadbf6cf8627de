/*
 * Abstracts an activity or fragment host of type T, giving callers one set of accessors for
 * context, lifecycle, fragment manager, activity results, back handling and finishing.
 * Implementations fill activity or fragment with whichever objects the host provides.
 */
package ca.jalvabex.common.window

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface WindowDelegate<T> {
    // 一个是当前的 FragmentActivity 对象
    val activity: FragmentActivity?
    // 一个是当前的 Fragment 对象
    val fragment: Fragment?

    val window: T

    fun caller(): ActivityResultCaller
    val lifecycleOwner: LifecycleOwner
    fun registerStartActivityLauncher(registerLauncher: (resultCode: Int?, data: Intent?) -> Unit): ActivityResultLauncher<Intent>
    val context: Context
    val fragmentManager: FragmentManager
    fun finish()
    fun getBackPressedDispatcher(backPressedDispatcher: () -> Unit)
}
