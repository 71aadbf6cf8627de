/*
 * Opens the coupon package landing page for links that start with the coupon package landing link.
 * The converter pulls the couponPackageId query parameter out of the link. The caller passes that
 * string, which may be null, to CouponPackageLandingActivity.startAct. Unlike the other
 * login-gated routes, its login check is built without a resource string.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.couponsV2.view.CouponPackageLandingActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 优惠券包详情着陆页路由
 */
class MaintainedCouponPackageLandingLinkRoute : MaintainedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.COUPON_PACKAGE_LANDING.fullLink())
    }

    override fun converter(): LinkDataConverter<String> {
        return LinkDataConverter { link, _ ->
            val params = convertQueryParams(link)
            // A missing key gives null, but a value that is present and not a String makes the
            // cast throw ClassCastException.
            params["couponPackageId"] as String?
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
                // 启动着陆页
                CouponPackageLandingActivity.startAct(context.getContext(), params)
            }

        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<String>> {
        // Returns a read-only list, unlike the mutable lists the other routes return.
        return listOf(LoginCheckNoDialogInterceptor())
    }

}
