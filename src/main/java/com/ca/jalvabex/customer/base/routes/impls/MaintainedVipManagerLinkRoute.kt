/*
 * Routes VIP manager links to VipManagerActivity for the maintained landing page. A link matches
 * when it starts with the VIP_MANAGER full link. The converter then pulls the viptype query value
 * out of it, and the caller hands that string straight to the activity. The route lists a
 * login-check interceptor that shows no dialog.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.android.vip.manager.view.VipManagerActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * VIP管理页面跳转处理, 维护的落地页。
 */
class MaintainedVipManagerLinkRoute : MaintainedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.VIP_MANAGER.fullLink())
    }

    override fun converter(): LinkDataConverter<String> {
        // Reads viptype from the parsed query; a missing key gives null, and that null reaches the
        // activity as is.
        return LinkDataConverter { link: String, bundle: RouteExternalBundle? ->
            convertQueryParams(link)["viptype"] as String?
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
                VipManagerActivity.startActivity(context.getContext(), params)
            }
        }
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<String>> {
        return mutableListOf(LoginCheckNoDialogInterceptor())
    }
}
