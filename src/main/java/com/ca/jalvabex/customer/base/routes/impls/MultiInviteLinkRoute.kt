/*
 * Opens the invite friends page as a hybrid web page, for both the old hash link and the new
 * INVITE link. The link itself carries no data. The caller reads the invite URL from
 * ApplicationMemory and passes it as the url extra to the app/skip/hybrid_web path through
 * JustRouter. A private interceptor checks that URL first and stops the route with MissParams when
 * it is missing.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 邀请好友新旧版本的落地页。
 */
class MultiInviteLinkRoute : AbsLinkRoute<Unit>() {
    override fun match(link: String): Boolean {
        // && binds tighter than ||, so a link matches as a "#/" link containing "new/invite", or
        // by the INVITE prefix alone.
        return link.startsWith("#/") && link.contains("new/invite") || link.startsWith(
            RouteEnums.INVITE.fullLink()
        )
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {
                JustRouter.getInstance().path("app/skip/hybrid_web")
                    .withString("url", ApplicationMemory.getInstance().getInviteUrl())
                    .navigation(context.getContext())
            }
        }
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<Unit>> {
        return mutableListOf<LinkRouteInterceptor<Unit>>(
            CheckParamsInterceptor()
        )
    }

    private class CheckParamsInterceptor : LinkRouteInterceptor<Unit> {
        override fun intercept(
            context: RouteContext<*>,
            link: String,
            params: Unit?,
            bundle: RouteExternalBundle?,
            chain: LinkRouteInterceptorChain<Unit>
        ) {
            // 检查必填参数。
            if (ApplicationMemory.getInstance().getInviteUrl().isNullOrEmptyOrBlank()) {
                // Throwing here means resumeNext below is never reached, so the chain stops at
                // this interceptor.
                throw RouteExceptions.MissParams(link, "miss params, inviteUrl is null")
            }
            chain.resumeNext(this)
        }
    }
}
