/*
 * Opens OrderDetailActivity for links that start with the ORDER_DETAIL prefix and passes the id
 * query parameter to startOrderDetailActivity. The converter produces params and the route caller
 * consumes it. No interceptors are declared.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * des:order detail
 *
 */
internal class MaintainedOrderDetailLinkRoute : MaintainedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.ORDER_DETAIL.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                // params arrives typed as String? even though this converter never returns null.
                OrderDetailActivity.startOrderDetailActivity(context.getContext(), params)

            }
        }
    }

    override fun converter(): LinkDataConverter<String> {
        return LinkDataConverter { link, bundle ->
            convertQueryParams(link)["id"] ?: ""
        }
    }
}
