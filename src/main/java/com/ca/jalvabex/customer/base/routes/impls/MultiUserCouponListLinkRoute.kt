/*
 * Routes coupon list links to the coupon display screen. A link matches when it starts with the
 * COUPON_LIST full link or with "#/settings/coupons". The converter reads the source, filterTag
 * and sortType query values into a model. A login-check interceptor with a localized prompt runs
 * first, and then the caller starts MineCouponsActivity with the model's fields.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.coupon.list.view.MineCouponsActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * multiple coupon lists
 */
class MultiUserCouponListLinkRoute : MaintainedLinkRoute<MultiUserCouponListLinkModel>() {

    private companion object {
        private const val LINK = "#/settings/coupons"
    }

    override fun converter(): LinkDataConverter<MultiUserCouponListLinkModel> {
        return LinkDataConverter { link, bundle ->
            val params = convertQueryParams(link)
            // A key that is missing from the query gives a null field, so every model field may be
            // null.
            MultiUserCouponListLinkModel(params["source"], params["filterTag"], params["sortType"])
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<MultiUserCouponListLinkModel>> {
        // The prompt is read from application resources each time interceptors() is called.
        val text = BaseApplication.getApplication().resources.getString(R.string.linkLogin_coupons)
        return mutableListOf(LoginCheckInterceptor.get(text))
    }

    override fun routeCaller(): LinkRouteCaller<MultiUserCouponListLinkModel> {
        return object : LinkRouteCaller<MultiUserCouponListLinkModel>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: MultiUserCouponListLinkModel?) {
                // A null model passes null for each field argument.
                MineCouponsActivity.startDisplayCouponsActivity(context.getContext(), params?.source, params?.source, params?.filterTag, params?.sortType)
            }
        }
    }

    override fun match(link: String): Boolean {
        // A prefix check, so links with a query string or a deeper path after either prefix still
        // match.
        return link.startsWith(RouteEnums.COUPON_LIST.fullLink()) || link.startsWith(LINK)
    }

}
