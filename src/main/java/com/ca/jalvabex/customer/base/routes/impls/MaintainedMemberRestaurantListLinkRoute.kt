/*
 * Opens MemberRestaurantListActivity for links that start with the member restaurant landing
 * prefix. It passes along the tagId query parameter that the converter extracts. This class does
 * not override interceptors().
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.member_v2.view.MemberRestaurantListActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * des: member restaurant list
 *
 */
class MaintainedMemberRestaurantListLinkRoute : MaintainedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.MEMBER_RESTAURANT_LANDING.fullLink())
    }

    override fun converter(): LinkDataConverter<String> {
        return LinkDataConverter { link, bundle ->
            convertQueryParams(link)["tagId"]
        }
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: String?) {
                // Here the RouteContext parameter is named context, so context.getContext()
                // fetches the platform context from it.
                MemberRestaurantListActivity.start(context.getContext(), params)
            }
        }
    }
}
