/*
 * Adapts a plain Activity to the RouteContext operations, so routing code can start screens, read
 * extras and finish without knowing the host type. Features that exist only on FragmentActivity
 * (fragment manager, result registration, lifecycle owner) go through a runtime type check and
 * yield null for any other Activity, so callers must handle null.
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

class ActivityRouteContext(host: Activity,
                           activityResultLauncher: ActivityResultLauncher<Intent>? = null) :
    RouteContext<Activity>(host, activityResultLauncher) {

    override fun getContext(): Context = host

    override fun getActivity(): Activity = host

    /**
     * Null unless the host is a FragmentActivity, in which case its support fragment manager is
     * returned.
     */
    override fun getFragmentManager(): FragmentManager? {
        var fragmentManager: FragmentManager? = null
        if (host is FragmentActivity) {
            fragmentManager = (host as FragmentActivity).supportFragmentManager
        }
        return fragmentManager
    }

    override fun <I, O> registerActivityResultLauncher(
        contract: ActivityResultContract<I, O?>,
        registry: ActivityResultRegistry, callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I>? {
        // Registration needs the AndroidX result API, so a plain Activity gets null and no
        // callback is wired.
        if (host is FragmentActivity) {
            return (host as FragmentActivity)
                .registerForActivityResult(contract, registry, callback)
        }
        return null
    }

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O?>,
        callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I>? {
        if (host is FragmentActivity) {
            return (host as FragmentActivity).registerForActivityResult(contract, callback)
        }
        return null
    }

    override fun getLifecycleOwner(): LifecycleOwner? =
        if (host is FragmentActivity) host as LifecycleOwner else null

    /**
     * Extras of the intent that started the host; null when it carried none.
     */
    override fun getBundleData(): Bundle? = host.intent.extras

    override fun startActivity(intent: Intent) {
        host.startActivity(intent)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        host.startActivity(intent, options)
    }

    /**
     * With a launcher, the intent goes through it and requestCode is ignored, so a code of 7 never
     * reaches onActivityResult and the result arrives at the launcher's registered callback
     * instead. Without a launcher, the platform call delivers the result to the host's
     * onActivityResult with that code.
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
