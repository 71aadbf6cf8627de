/*
 * Adapts a Fragment to WindowDelegate: launchers and back callbacks are tied to the fragment's
 * lifecycle, while activity, context and the back dispatcher come from its host. Context uses
 * requireContext(), which throws while the fragment is detached, and fragmentManager is the parent
 * manager that holds this fragment.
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

class FragmentSubmitWindowDelegate(fragment: Fragment) : SubmitWindowDelegate<Fragment>(fragment) {

    override fun caller(): ActivityResultCaller = mWindow

    override val lifecycleOwner: LifecycleOwner
        get() = mWindow

    override val activity: FragmentActivity?
        get() = mWindow.activity

    override val fragment: Fragment?
        get() = mWindow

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
        get() = mWindow.requireContext()

    override val fragmentManager: FragmentManager
        get() = mWindow.parentFragmentManager

    override fun getBackPressedDispatcher(backPressedDispatcher: () -> Unit) {
        // When the fragment has no host activity, no callback is registered.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(
                lifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling itself first lets onBackPressed() reach the next callback or
                        // the default back handling instead of re-entering here; the callback
                        // stays disabled afterwards, so later presses skip it, and the lambda runs
                        // after the back action.
                        this.isEnabled = false
                        it.onBackPressed()
                        backPressedDispatcher.invoke()
                    }
                }
            )
        }
    }

    override fun finish() {
    }
}
