/*
 * Routes customer-support deep links to a UDesk conversation, and the route declares a dialog-free
 * login-check interceptor. The converter reads firstMessage and source from the query into a
 * UDeskLinkParams. The caller forwards only the source to UDeskManager, inside a string map.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.udesk.UDeskManager
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedUDeskCallLinkRoute : MaintainedLinkRoute<UDeskLinkParams>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.UDESK_CALL.fullLink())
    }

    override fun converter(): LinkDataConverter<UDeskLinkParams> {
        return LinkDataConverter { link, _ ->
            val firstMessage = convertQueryParams(link)["firstMessage"]
            // convertQueryParams runs once per key, so the link is parsed twice.
            val source = convertQueryParams(link)["source"]
            UDeskLinkParams(firstMessage, source)
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<UDeskLinkParams>> {
        // This is the same login check without a dialog that the super-coupon landing route uses.
        return listOf(LoginCheckNoDialogInterceptor())
    }

    override fun routeCaller(): LinkRouteCaller<UDeskLinkParams> {
        return object : LinkRouteCaller<UDeskLinkParams>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: UDeskLinkParams?
            ) {
                UDeskManager.getInstance().startUDeskConversation(context.getContext(),
                    hashMapOf<String, String>().apply {
                        // A missing model or a missing source both become "OTHER", so the map
                        // always holds a source entry.
                        put("source", params?.source ?: "OTHER")
                    })
            }
        }
    }

}
