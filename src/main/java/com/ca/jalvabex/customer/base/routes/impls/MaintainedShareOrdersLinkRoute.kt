/*
 * Opens the Flutter DRYING_SHEET_ORDER page for links with the SHARE_ORDERS prefix. The params
 * type is Unit, and this class does not override the converter, so no link data reaches the page.
 * The login-check interceptor runs first, and then the caller starts the page with null arguments.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 分享单
 */
class MaintainedShareOrdersLinkRoute : MaintainedLinkRoute<Unit>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.SHARE_ORDERS.fullLink())
    }

    /**
     * This is the only interceptor, and the launch below happens only after it continues the
     * chain.
     */
    override fun interceptors(): List<LinkRouteInterceptor<Unit>> {
        return listOf(
            //登录检查
            LoginCheckNoDialogInterceptor()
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
                // The arguments are null because this route carries no data; link and bundle are
                // also ignored.
                context.startActivity(
                    FTFlutterUtil.initIntent(
                        context.getContext(),
                        FlutterRoutePageEnums.DRYING_SHEET_ORDER.path,
                        null
                    )
                )
            }
        }
    }
}
