/*
 * Routes links that begin with the DIAN_PING prefix to DianPingMainActivity, passing along one
 * string taken from the link's "url" query parameter. The converter pulls that string out of the
 * link. The interceptor rejects the link when the string is null or blank. The caller hands the
 * same string to DianPingMainActivity.start as params.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.dianping.DianPingMainActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedDianPingLinkRoute : MaintainedLinkRoute<String>() {
    /**
     * The match is a prefix test, so anything after the prefix, including the query string, still
     * matches.
     */
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.DIAN_PING.fullLink())
    }

    override fun converter(): LinkDataConverter<String> {
        // If the link has no "url" parameter, the result here reaches the interceptor as params,
        // where a missing value is rejected.
        return LinkDataConverter { link, _ ->
            convertQueryParams(link).get("url")
        }
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                DianPingMainActivity.start(context.getContext(), params)
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<String>> {
        return listOf(
            object : LinkRouteInterceptor<String> {
                override fun intercept(
                    context: RouteContext<*>,
                    link: String,
                    params: String?,
                    bundle: RouteExternalBundle?,
                    chain: LinkRouteInterceptorChain<String>
                ) {
                    // A missing or blank url throws MissParams with the full link in the message,
                    // so chain.resumeNext below is skipped.
                    if (params.isNullOrEmptyOrBlank()) {
                        throw RouteExceptions.MissParams(link, "miss params: url is empty. $link")
                    }
                    chain.resumeNext(this)
                }

            }
        )
    }
}
