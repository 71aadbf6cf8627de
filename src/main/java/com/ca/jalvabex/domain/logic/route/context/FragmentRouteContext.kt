/*
 * Adapts a Fragment to RouteContext, reaching context and activity through the fragment's
 * attachment and scoping fragment transactions and lifecycle to the fragment itself. Context,
 * activity and lifecycle lookups throw IllegalStateException when the fragment is detached or has
 * no view, while finish and isFinishing fall back to doing nothing and returning false.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class FragmentRouteContext(host: Fragment,
                           activityResultLauncher: ActivityResultLauncher<Intent>? = null) :
    RouteContext<Fragment>(host, activityResultLauncher) {

    override fun getContext(): Context = host.requireContext()

    override fun getActivity(): Activity = host.requireActivity()

    /**
     * The child manager nests routed fragments inside this fragment rather than in the activity.
     */
    override fun getFragmentManager(): FragmentManager = host.childFragmentManager

    override fun <I, O> registerActivityResultLauncher(
        contract: ActivityResultContract<I, O?>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I> =
        host
            .registerForActivityResult(contract, registry, callback)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O?>,
        callback: ActivityResultCallback<O?>
    ): ActivityResultLauncher<I> =
        host.registerForActivityResult(contract, callback)

    /**
     * The view lifecycle, so observers stop when the view is destroyed even if the fragment
     * survives; calling this before onCreateView or after onDestroyView throws.
     */
    override fun getLifecycleOwner(): LifecycleOwner = host.viewLifecycleOwner

    /**
     * Arguments set on the fragment, not the activity's intent extras.
     */
    override fun getBundleData(): Bundle? = host.arguments

    override fun startActivity(intent: Intent) {
        host.startActivity(intent)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        host.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            host.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Finishing closes the whole hosting activity; with no activity attached nothing happens.
     */
    override fun finish() {
        host.activity?.finish()
    }

    override fun isFinishing(): Boolean {
        return host.activity?.isFinishing ?: false
    }
}
