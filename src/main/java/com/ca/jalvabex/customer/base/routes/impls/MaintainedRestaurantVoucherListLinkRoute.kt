/*
 * Opens the voucher list for links that start with the restaurant voucher list prefix. The route
 * carries no link data (its model type is Unit) and does not override converter. interceptors
 * supplies a LoginCheckInterceptor that is given a localized voucher-list string.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherListActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantVoucherListLinkRoute : MaintainedLinkRoute<Unit>() {


    override fun match(link: String): Boolean = link.startsWith(RouteEnums.RESTAURANT_VOUCHER_LIST.fullLink())


    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {
                // Neither link, bundle nor params is used; the voucher list always opens in the
                // same way.
                VoucherListActivity.startVoucherListActivity(context.getContext())
            }

        }
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<Unit>> {
        // The string is read from the application's resources each time interceptors() is called,
        // so it follows the current resource configuration.
        val loginWord =
            BaseApplication.getApplication().resources.getString(R.string.linkLogin_voucher_list)
        return mutableListOf(LoginCheckInterceptor.get(loginWord))
    }


}
