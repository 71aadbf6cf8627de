/*
 * Dispatches group meal links to a maintained or an abandoned inner route, both with String data.
 * Unlike the member detail route, both parsing and page launch are delegated, so each format keeps
 * its own target page. The inner route is chosen from the link alone, so the converter and the
 * caller pick the same inner route for the same link.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 团餐详情页面跳转，兼容新旧版本的落地页。
 */
class MultiGroupDeliveryLinkRoute : AbsLinkRoute<String>() {

    private val mMaintainedLinkRoute = MaintainedGroupDeliveryLinkRoute()
    private val mAbandonedLinkRoute = AbandonedGroupDeliveryLinkRoute()

    override fun match(link: String): Boolean {
        return mMaintainedLinkRoute.match(link) || mAbandonedLinkRoute.match(link)
    }

    /**
     * Maintained wins when both match; otherwise the abandoned route is used unchecked.
     */
    private fun getLinkRoute(link: String): AbsLinkRoute<String> {
        return if (mMaintainedLinkRoute.match(link)) mMaintainedLinkRoute else mAbandonedLinkRoute
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                getLinkRoute(link).routeCaller().call(context, link, bundle, params)
            }
        }
    }

    override fun converter(): LinkDataConverter<String> {
        return LinkDataConverter { link: String, bundle: RouteExternalBundle? ->
            getLinkRoute(link).converter()?.convert(link, bundle)
        }
    }
}
