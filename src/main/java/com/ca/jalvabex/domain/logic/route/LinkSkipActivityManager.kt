/*
 * Turns link requests into calls to LinkRouteManager.navigate, wrapping the shipping type, the app
 * id and, for result requests, the request code in a RouteExternalBundle. The nullable
 * skipActivity overloads funnel into the five-argument one. That overload may first rewrite the
 * link through RouteLinkBuilder and then delegates to the Context variant of startSkipActivity.
 * Every navigate call passes handleError, which reports the failure to SentryMetricsV2 with the
 * failing link and the current activity stack attached. The object keeps no mutable state of its
 * own.
 */
package com.ca.jalvabex.domain.logic.route

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.metrics.SentryMetricsV2

/*
*   跳转管理类
* */
object LinkSkipActivityManager : LinkSkipActionInterface {

    override fun skipActivity(context: Context?, link: String?) {
        // Passes a null delivery type, so the shipping type later falls back to 1.
        this.skipActivity(context, link, null)
    }

    override fun skipActivity(context: Context?, link: String?, deliveryType: String?) {
        // packageName and onlyGooglePlay stay null, so this path never builds a third-party app
        // link.
        this.skipActivity(context, link, null, null, deliveryType)
    }

    override fun skipActivity(
        context: Context?, link: String?, packageName: String?, onlyGooglePlay: String?, deliveryType: String?
    ) {
        // A null context drops the request silently, and nothing is reported to handleError.
        if (context == null) return
        // The link is rewritten only when both link and packageName are non-empty. A link with a
        // null or empty packageName passes through unchanged.
        val routeExternalLink = if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(packageName)) {
            RouteLinkBuilder.buildThirdAppLink(link, packageName, onlyGooglePlay)
        } else {
            link
        }
        // A null link becomes an empty string. A delivery type of "2" gives shipping type 2, while
        // null or non-numeric text such as "abc" gives 1. packageName is also passed on as the
        // appId.
        startSkipActivity(context, routeExternalLink.orEmpty(), deliveryType?.toIntOrNull() ?: 1, packageName)
    }

    /**
     * The null argument means no launcher is used, and the bundle carries no request code.
     */
    override fun startSkipActivity(
        context: Context,
        link: String,
        shippingType: Int,
        appId: String?
    ) = LinkRouteManager.navigate(
        context,
        link,
        null,
        bundle = RouteExternalBundle(
            shippingType, appId
        ),
        error = ::handleError
    )

    override fun startSkipActivity(
        fragment: Fragment,
        link: String,
        shippingType: Int,
        appId: String?
    ) = LinkRouteManager.navigate(
        fragment,
        link,
        null,
        bundle = RouteExternalBundle(
            shippingType, appId
        ),
        error = ::handleError
    )

    override fun startSkipActivity(
        activity: FragmentActivity,
        link: String,
        shippingType: Int,
        appId: String?
    ) = LinkRouteManager.navigate(
        activity,
        link,
        null,
        bundle = RouteExternalBundle(
            shippingType, appId
        ),
        error = ::handleError
    )

    /**
     * Forwards the launcher, which may be null, and stores requestCode in the bundle next to the
     * shipping type and the app id.
     */
    override fun startSkipActivityForResult(
        context: Context,
        link: String,
        launcher: ActivityResultLauncher<Intent>?,
        requestCode: Int,
        shippingType: Int,
        appId: String?
    ) = LinkRouteManager.navigate(
        context,
        link,
        launcher,
        bundle = RouteExternalBundle(
            shippingType, appId, requestCode
        ),
        error = ::handleError
    )

    override fun startSkipActivityForResult(
        fragment: Fragment,
        link: String,
        launcher: ActivityResultLauncher<Intent>?,
        requestCode: Int,
        shippingType: Int,
        appId: String?
    ) = LinkRouteManager.navigate(
        fragment,
        link,
        launcher,
        bundle = RouteExternalBundle(
            shippingType, appId, requestCode
        ),
        error = ::handleError
    )

    override fun startSkipActivityForResult(
        activity: FragmentActivity,
        link: String,
        launcher: ActivityResultLauncher<Intent>?,
        requestCode: Int,
        shippingType: Int,
        appId: String?
    ) = LinkRouteManager.navigate(
        activity,
        link,
        launcher,
        bundle = RouteExternalBundle(
            shippingType, appId, requestCode
        ),
        error = ::handleError
    )

    /**
     * The fingerprint is the constant module name, so every link failure reported here shares a
     * single fingerprint.
     */
    private fun handleError(throwable: Throwable) = SentryMetricsV2.captureEvent {
        module(SENTRY_MODULE)
        eventKey(SENTRY_EVENT)
        fingerprint(listOf(SENTRY_MODULE))
        throwable(throwable)
        attachment {
            fileName(SENTRY_ATTACHMENT_FILE_NAME)
            // For a RouteExceptions the attachment holds the link that failed to route. Any other
            // throwable is attached as its toString text.
            if (throwable is RouteExceptions) {
                stringContent(throwable.link)
            } else {
                stringContent(throwable.toString())
            }
        }
        attachment {
            fileName(SENTRY_STACK_ATTACHMENT_FILE_NAME)
            // Writes one class name per line in stack order. An entry whose get() returns null is
            // written as the text "null", so each entry still keeps its own line.
            stringContent(ActivityStackManager.getInstance().activityStock.joinToString("\n") {
                it.get()?.javaClass?.name ?: "null"
            })
        }
    }

    private const val SENTRY_MODULE = "LinkReport"

    private const val SENTRY_EVENT = "link"

    private const val SENTRY_ATTACHMENT_FILE_NAME = "link.txt"

    private const val SENTRY_STACK_ATTACHMENT_FILE_NAME = "activityStack.txt"
}
