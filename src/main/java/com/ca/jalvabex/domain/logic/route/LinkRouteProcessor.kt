/*
 * Declares the navigation entry points, one per host type. Every optional argument defaults to
 * null, so a caller may pass just the host and the link. Kotlin picks the overload from the
 * argument's static type, so a value typed as Context reaches the Context variant, which has to
 * check the runtime type itself. Overriding implementations inherit these defaults instead of
 * declaring their own.
 */
package com.ca.jalvabex.domain.logic.route

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface LinkRouteProcessor {

    fun navigate(
        activity: Activity,
        link: String,
        launcher: ActivityResultLauncher<Intent>? = null,
        bundle: RouteExternalBundle? = null,
        success: ((String) -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null,
    )

    fun navigate(
        context: Context,
        link: String,
        launcher: ActivityResultLauncher<Intent>? = null,
        bundle: RouteExternalBundle? = null,
        success: ((String) -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null,
    )

    fun navigate(
        activity: FragmentActivity,
        link: String,
        launcher: ActivityResultLauncher<Intent>? = null,
        bundle: RouteExternalBundle? = null,
        success: ((String) -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null,
    )

    fun navigate(
        fragment: Fragment,
        link: String,
        launcher: ActivityResultLauncher<Intent>? = null,
        bundle: RouteExternalBundle? = null,
        success: ((String) -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null,
    )

}
