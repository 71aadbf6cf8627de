/*
 * Keeps the registered routes and turns a navigate request from an Activity, FragmentActivity,
 * Fragment or plain Context into a call on the first route whose match() accepts the link. Each
 * entry point checks its host, wraps it with the launcher in a RouteContext and calls
 * executeRoute. executeRoute filters out blank links and the inCity state, runs the route and
 * reports through the success or error callbacks. Routes have to be registered before navigating,
 * since lookup only scans routeList.
 */
package com.ca.jalvabex.domain.logic.route

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.domain.logic.route.context.ActivityRouteContext
import com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext
import com.ca.jalvabex.domain.logic.route.context.FragmentRouteContext
import com.ca.jalvabex.domain.logic.route.context.RouteContext

import org.json.JSONException

object LinkRouteManager : LinkRouteProcessor {

    /**
     * Kept in registration order and never deduplicated; lookup stops at the first match, so an
     * earlier broad route hides later ones.
     */
    private val routeList: MutableList<LinkRoute<*>> = mutableListOf()

    fun registerRoute(route: LinkRoute<*>) {
        routeList.add(route)
    }

    fun registerRoutes(vararg route: LinkRoute<*>) {
        routeList.addAll(route)
    }

    @Throws(RouteExceptions.CallError::class, RouteExceptions.ParamsConvert::class, JSONException::class)
    private fun navigateRoute(
        context: RouteContext<*>,
        linkRoute: LinkRoute<*>,
        link: String,
        bundle: RouteExternalBundle?,
    ) {
        linkRoute.navigate(context, link, bundle)
    }

    /**
     * To execute link route
     */
    private fun executeRoute(
        context: RouteContext<*>,
        link: String,
        bundle: RouteExternalBundle?,
        success: ((String) -> Unit)?,
        error: ((Throwable) -> Unit)?,
    ) {

        // A blank link, or inCity() returning false, returns without invoking either callback, so
        // the caller gets no signal.
        if (link.isNullOrEmptyOrBlank()) {
            return
        }

        if (!ApplicationMemory.getInstance().inCity()) {
            return
        }
        runCatching {
            // Any Throwable from here, such as RouteNoFound or a conversion or interceptor error,
            // is caught by runCatching and passed to error instead of reaching the caller.
            val route = routeList.firstOrNull { it.match(link) }
                ?: throw RouteExceptions.RouteNoFound(link, "No found route for $link")
            navigateRoute(context,route, link, bundle)
        }.onFailure {
            // The error callback replaces success; when error is null the failure is swallowed and
            // success is not reported either.
            error?.invoke(it)
            // onFailure is inline, so this return leaves executeRoute and skips the success call
            // below.
            return
        }
        // Success only means that nothing threw; it is also reported when an interceptor stopped
        // the chain before the caller ran.
        success?.invoke(link)
    }

    override fun navigate(
        context: Context,
        link: String,
        launcher: ActivityResultLauncher<Intent>?,
        bundle: RouteExternalBundle?,
        success: ((String) -> Unit)?,
        error: ((Throwable) -> Unit)?,
    ) {
        // FragmentActivity is tested before Activity because it is a subclass; the smart cast
        // makes each call resolve to the matching overload instead of recursing here. Any other
        // Context, such as an application context, only produces ContextError.
        if (context is FragmentActivity) {
            navigate(context, link, launcher = launcher, success = success, error = error, bundle = bundle)
        } else if (context is Activity) {
            navigate(context, link, launcher = launcher, success = success, error = error, bundle = bundle)
        } else {
            error?.invoke(
                RouteExceptions.ContextError(
                    link,
                    "Context must be Activity."
                )
            )
        }
    }

    override fun navigate(
        activity: Activity,
        link: String,
        launcher: ActivityResultLauncher<Intent>?,
        bundle: RouteExternalBundle?,
        success: ((String) -> Unit)?,
        error: ((Throwable) -> Unit)?,
    ) {
        executeRoute(ActivityRouteContext(activity, launcher), link, bundle, success, error)
    }

    override fun navigate(
        activity: FragmentActivity,
        link: String,
        launcher: ActivityResultLauncher<Intent>?,
        bundle: RouteExternalBundle?,
        success: ((String) -> Unit)?,
        error: ((Throwable) -> Unit)?,
    ) {
        executeRoute(FragmentActivityRouteContext(activity, launcher), link, bundle, success, error)
    }

    override fun navigate(
        fragment: Fragment,
        link: String,
        launcher: ActivityResultLauncher<Intent>?,
        bundle: RouteExternalBundle?,
        success: ((String) -> Unit)?,
        error: ((Throwable) -> Unit)?,
    ) {
        // A detached fragment has no context, and one with a context but no activity cannot host
        // the navigation either; both cases are reported through error only.
        if (fragment.context == null) {
            error?.invoke(
                RouteExceptions.ContextError(
                    link,
                    """Fragment " + $fragment + " not attached to an context. $link"""
                )
            )
        } else if (fragment.activity != null) {
            executeRoute(FragmentRouteContext(fragment, launcher), link, bundle, success, error)
        } else {
            error?.invoke(
                RouteExceptions.ContextError(
                    link,
                    """Fragment " + $fragment + " not attached to an activity. $link"""
                )
            )
        }
    }
}
