/*
 * Adapts a FragmentActivity to RouteContext; because the host already offers the AndroidX fragment
 * and result APIs, the fragment manager, lifecycle owner and result registration delegate directly
 * with no null fallbacks, unlike the plain Activity variant. Extras come from the starting intent,
 * and result starts prefer the injected launcher over the request-code path.
 */
package com.ca.jalvabex.domain.logic.route.context

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class FragmentActivityRouteContext(host: FragmentActivity,
                                   activityResultLauncher: ActivityResultLauncher<Intent>? = null) :
    RouteContext<FragmentActivity>(host, activityResultLauncher) {

    override fun getContext(): Context = host

    override fun getActivity(): Activity = host

    /**
     * The support manager, so fragments routed from here are managed at activity level.
     */
    override fun getFragmentManager(): FragmentManager = host.supportFragmentManager

    /**
     * Taking an explicit registry lets callers supply their own ActivityResultRegistry, such as a
     * test registry, instead of the activity's own.
     */
    override fun <I, O> registerActivityResultLauncher(
        contract: ActivityResultContract<I, O?>,
        registry: ActivityResultRegistry, callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I>? =
        host.registerForActivityResult(contract, registry, callback)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O?>,
        callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I>? =
        host.registerForActivityResult(contract, callback)


    override fun getLifecycleOwner(): LifecycleOwner = host

    override fun getBundleData(): Bundle? = host.intent.extras

    override fun startActivity(intent: Intent) {
        host.startActivity(intent)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        host.startActivity(intent, options)
    }

    /**
     * requestCode is used only when no launcher was given; otherwise the launcher's callback
     * receives the result.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            host.startActivityForResult(intent, requestCode)
        }
    }

    override fun finish() {
        host.finish()
    }

    override fun isFinishing(): Boolean {
        return host.isFinishing
    }
}
