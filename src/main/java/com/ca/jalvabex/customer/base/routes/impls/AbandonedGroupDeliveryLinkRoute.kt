/*
 * Routes legacy links that start with "#/" and contain "sharedDelivery" to the group delivery
 * screen. The caller passes the route context's Android context and the params, which may be null,
 * to GroupDeliveryActivity.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.groupdelivery.view.GroupDeliveryActivity
import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class AbandonedGroupDeliveryLinkRoute : AbandonedLinkRoute<String>() {

    /**
     * Both tests match plain substrings, so "sharedDelivery" may appear anywhere after the "#/"
     * prefix.
     */
    override fun match(link: String) = link.startsWith("#/") && link.contains("sharedDelivery")


    override fun routeCaller() = object : LinkRouteCaller<String>() {
        override fun call(
            context: RouteContext<*>,
            link: String,
            bundle: RouteExternalBundle?,
            params: String?
        ) {
            GroupDeliveryActivity.launchGroupDeliveryActivity(context.getContext(), params)
        }
    }


}
