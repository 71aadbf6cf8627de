/*
 * Starts the bill payment flow through ObdefenPayManager for links with the SNPALII_BILL_PAY
 * prefix. The route uses String params, but this class does not override the converter. The caller
 * ignores the link, the params and the bundle, and passes only the Android context. The
 * login-check interceptor has to let the chain continue before payment starts.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.snpalii.ObdefenPayManager

class MaintainedSnpaliiPayLinkRoute : MaintainedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.SNPALII_BILL_PAY.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                // Any request code in the bundle is not used, so no result is routed back through
                // this call.
                ObdefenPayManager.startObdefenBillPay(context.getContext())
            }
        }
    }

    /**
     * This single interceptor must resume the chain for the payment call above to run.
     */
    override fun interceptors(): List<LinkRouteInterceptor<String>> {
        return listOf(LoginCheckNoDialogInterceptor())
    }
}
