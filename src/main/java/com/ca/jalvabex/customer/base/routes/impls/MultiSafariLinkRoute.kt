/*
 * Combines two Safari link routes behind one route: a link matches when either child route matches
 * it. Conversion is handed to the maintained route when it matches, otherwise to the abandoned
 * one, and yields a params string. An interceptor rejects a null or blank string before the caller
 * opens it as a URI in an ACTION_VIEW intent.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent
import android.net.Uri
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MultiSafariLinkRoute : AbsLinkRoute<String>() {

    /**
     * Both children are created once per instance and reused for every match and conversion.
     */
    private val mAbandonedLinkRoute = AbandonedSafariLinkRoute()
    private val mMaintainedLinkRoute = MaintainedSafariLinkRoute()

    override fun match(link: String): Boolean {
        return mAbandonedLinkRoute.match(link) || mMaintainedLinkRoute.match(link)
    }

    override fun converter(): LinkDataConverter<String> {
        // If the chosen child has no converter, the result is null, which the interceptor then
        // rejects.
        return LinkDataConverter { link, bundle ->
            getLinkRoute(link).converter()?.convert(link, bundle)
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<String>> {
        return listOf(object : LinkRouteInterceptor<String> {
            override fun intercept(
                context: RouteContext<*>,
                link: String,
                params: String?,
                bundle: RouteExternalBundle?,
                chain: LinkRouteInterceptorChain<String>
            ) {
                if (params.isNullOrEmptyOrBlank()) {
                    // Failing here stops the chain, so the caller never receives an empty URL.
                    throw RouteExceptions.MissParams(link, "miss params: url is null . $link")
                }
                chain.resumeNext(this)
            }

        })
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: String?) {
                // Null params end the call without starting anything.
                params ?: return
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(params)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Any exception from parsing or starting the intent is rethrown as CallError,
                    // keeping the link and the original cause.
                    throw RouteExceptions.CallError(link, "Call Error: ${e.message}", e)
                }
            }
        }
    }

    private fun getLinkRoute(link: String): AbsLinkRoute<String> {
        return when {
            // The maintained route is checked first, so a link matching both children uses it; the
            // abandoned route also receives links matching neither.
            mMaintainedLinkRoute.match(link) -> {
                mMaintainedLinkRoute
            }
            else -> {
                mAbandonedLinkRoute
            }
        }
    }
}
