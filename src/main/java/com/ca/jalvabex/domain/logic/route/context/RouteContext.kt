/*
 * Defines the host-independent surface that routing code uses to start activities, register result
 * callbacks, read incoming data and finish the current screen, implemented here for Activity,
 * FragmentActivity and Fragment hosts.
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * host is the screen every call delegates to; launcher, when present, replaces request-code based
 * starts in startActivityForResult.
 */
abstract class RouteContext<T>(val host: T,
                               val launcher: ActivityResultLauncher<Intent>? = null) {

    abstract fun getContext(): Context

    abstract fun getActivity(): Activity

    /**
     * Nullable because some hosts have no fragment manager; the registration and lifecycle methods
     * below are nullable for the same reason.
     */
    abstract fun getFragmentManager(): FragmentManager?

    abstract fun <I, O> registerActivityResultLauncher(
        contract: ActivityResultContract<I, O?>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I>?

    abstract fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O?>,
        callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I>?

    abstract fun getLifecycleOwner(): LifecycleOwner?

    abstract fun getBundleData(): Bundle?

    abstract fun startActivity(intent: Intent)

    abstract fun startActivity(intent: Intent, options: Bundle?)

    abstract fun startActivityForResult(intent: Intent, requestCode: Int)

    abstract fun finish()

    abstract fun isFinishing(): Boolean
}
