/*
 * Opens any link by sending an ACTION_VIEW intent for its URI through the route context. Its match
 * accepts every link, and the route carries no parameters. If starting the activity throws, the
 * failure callback rethrows it as RouteExceptions.CallError, with the original exception attached
 * as the cause.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent
import android.net.Uri

import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 默认废弃路由
 */
class AbandonedDefaultBadLinkRoute : AbandonedLinkRoute<Unit>() {
    /**
     * 是否匹配改链接路由
     */
    override fun match(link: String): Boolean {
        // Unconditionally true, so this route accepts whatever link it is asked about.
        return true
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {
                // The lambda is the failure path; it wraps the caught exception as the cause of
                // CallError.
                startAppLink(context, link) {
                    throw RouteExceptions.CallError(
                        link,
                        "call error: 无法打开链接",
                        it
                    )
                }
            }

        }
    }

    private fun startAppLink(
        context: RouteContext<*>,
        link: String,
        fail: (Throwable) -> Unit
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // NEW_TASK is required by Android when an activity is started from a non-Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(
                intent
            )
        } catch (ex: Exception) {
            // Any exception is caught here, including ActivityNotFoundException when no installed
            // app handles the URI.
            fail.invoke(ex)
        }
    }

}
