/*
 * Adapts a FragmentActivity to WindowDelegate so shared code can register result launchers, handle
 * back presses, reach the fragment manager and finish the screen; each member resolves to the
 * wrapped activity or its own members, and fragment is always null.
 */
package ca.jalvabex.common.window

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class ActivitySubmitWindowDelegate(activity: FragmentActivity) : SubmitWindowDelegate<FragmentActivity>(activity) {

    override fun caller(): ActivityResultCaller = mWindow

    override val lifecycleOwner: LifecycleOwner
        get() = mWindow

    override val activity: FragmentActivity?
        get() = mWindow

    override val fragment: Fragment?
        get() = null

    /**
     * Register before the activity is started, as AndroidX requires; the result data passed on may
     * be null.
     */
    override fun registerStartActivityLauncher(registerLauncher: (resultCode: Int?, data: Intent?) -> Unit): ActivityResultLauncher<Intent> {
        return mWindow.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val data = result.data
            registerLauncher.invoke(resultCode, data)
        }
    }

    override val context: Context
        get() = mWindow

    override val fragmentManager: FragmentManager
        get() = mWindow.supportFragmentManager

    /**
     * The enabled callback consumes each back press while the activity is started, so the activity
     * no longer finishes on back unless the lambda calls finish().
     */
    override fun getBackPressedDispatcher(backPressedDispatcher: () -> Unit) {
        mWindow.onBackPressedDispatcher.addCallback(
            lifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressedDispatcher.invoke()
                }
            }
        )
    }

    override fun finish() {
        mWindow.finish()
    }

}
