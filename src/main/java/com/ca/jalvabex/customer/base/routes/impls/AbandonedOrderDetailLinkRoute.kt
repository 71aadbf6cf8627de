/*
 * Opens the order detail screen for legacy links that begin with "#/orders/". The converter reads
 * the order value that follows "orders/" using the base class helper getParameters. The caller
 * passes that string, which may be null, to OrderDetailActivity along with the route context's
 * Android context.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * desc   : 已废弃
 */
internal class AbandonedOrderDetailLinkRoute : AbandonedLinkRoute<String>() {

    override fun match(link: String) = link.startsWith("#/orders/")

    override fun converter() = LinkDataConverter<String> { link, _ ->
        getParameters(link, "orders/")
    }

    override fun routeCaller() = object : LinkRouteCaller<String>() {
        override fun call(
            context: RouteContext<*>,
            link: String,
            bundle: RouteExternalBundle?,
            params: String?
        ) {
            OrderDetailActivity.startOrderDetailActivity(context.getContext(), params)
        }
    }


}
