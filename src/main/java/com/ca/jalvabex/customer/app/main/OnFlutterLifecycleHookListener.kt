/*
 * Declares hooks that forward Android activity callbacks (permission results, activity results,
 * memory trimming, user-leave hints and post-resume) to fragments reached through a
 * FragmentManager, with some hooks also taking the currently selected AppModuleEnums tab.
 */
package com.ca.jalvabex.customer.app.main

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.ca.jalvabex.model.common.AppModuleEnums

interface OnFlutterLifecycleHookListener {
    fun dispatchOnRequestPermissionsResult(
        fragmentManager: FragmentManager,
        currentTab: AppModuleEnums,
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    )

    fun dispatchOnActivityResult(
        fragmentManager: FragmentManager,
        currentTab: AppModuleEnums,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    /**
     * Unlike the permission, result and resume hooks, this one takes no tab.
     */
    fun dispatchOnTrimMemory(fragmentManager: FragmentManager,level: Int)

    fun dispatchOnUserLeaveHint(fragmentManager: FragmentManager)

    fun dispatchOnPostResume(fragmentManager: FragmentManager,currentTab: AppModuleEnums)
}
