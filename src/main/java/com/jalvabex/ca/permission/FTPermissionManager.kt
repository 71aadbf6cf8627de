/*
 * Holds a fragment, hands out permission request builders tied to this manager, and shows the
 * permission dialog directly through request. The fragment is set only by with, which returns the
 * same manager for chaining. Because the fragment is lateinit, reading it before with has run
 * throws.
 */
package com.jalvabex.ca.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.jalvabex.ca.permission.core.EachCombinedAction
import com.jalvabex.ca.permission.core.PermissionRequestBuilder
import com.jalvabex.ca.permission.dialog.FTPermissionDialogFragment
import com.jalvabex.ca.permission.dialog.OnGoSettingDialogListener
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.PermissionData

/**
 * 权限管理
 */
class FTPermissionManager {

    internal lateinit var fragment: Fragment
        private set

    internal fun with(fragment: Fragment) = this.also {
        this.fragment = fragment
    }

    /**
     * Both this and asEachCombined return a builder over a new EachCombinedAction bound to this
     * manager and a fresh PermissionData.
     */
    internal fun asRequestEach(): PermissionRequestBuilder<PermissionData>{
        val action = EachCombinedAction(this)
        return PermissionRequestBuilder(action, PermissionData())
    }

    internal fun asEachCombined(): PermissionRequestBuilder<PermissionData>{
        val action = EachCombinedAction(this)
        return PermissionRequestBuilder(action, PermissionData())
    }

    fun request(
        fragmentManager: FragmentManager,
        model: PermissionData,
        listener: OnRequestPermissionListener?,
        goSettingsListener: OnGoSettingDialogListener? = null
    ) {
        // A new dialog is created on each call, and null listeners are simply not registered.
        FTPermissionDialogFragment().apply {
            listener?.let { setOnRequestPermissionListener(it) }
            goSettingsListener?.let { setOnGoSettingDialogListener(it) }
        }.showDialog(fragmentManager, model)
    }
}
