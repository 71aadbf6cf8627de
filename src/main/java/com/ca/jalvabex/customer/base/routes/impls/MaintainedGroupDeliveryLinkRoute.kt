/*
 * Opens the group delivery screen for links that start with either the group delivery prefix or
 * the shared delivery list prefix. The converter pulls the groupSn query value out of the link,
 * and the caller passes it straight to the activity launcher.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.groupdelivery.view.GroupDeliveryActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 拼团配送路由
 */
class MaintainedGroupDeliveryLinkRoute : MaintainedLinkRoute<String>() {

    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.GROUP_DELIVERY.fullLink()) || link.startsWith(RouteEnums.SHARED_DELIVERY_LIST.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                val activity = context.getContext()
                GroupDeliveryActivity.launchGroupDeliveryActivity(activity, params)
            }
        }
    }

    override fun converter(): LinkDataConverter<String> {
        // For example, "...?groupSn=123&x=1" gives "123". If the key is missing, null is passed on
        // to launchGroupDeliveryActivity.
        return LinkDataConverter { link, _ -> convertQueryParams(link)["groupSn"] }
    }
}
