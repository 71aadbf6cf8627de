/*
 * Routes bank card list links to the payment SDK's card management page, behind a login check. The
 * route carries Unit data and declares no converter, so call ignores params. Nation and WeChat ID
 * are read from ApplicationMemory when the call runs, not taken from the link.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.payment.helper.PaymentSDKManagerV2
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedBankCardListLinkRoute : MaintainedLinkRoute<Unit>() {
    override fun match(link: String): Boolean {
        // Any link that begins with the bank card list link matches, whatever follows it.
        return link.startsWith(RouteEnums.RESTAURANT_BANKCARD_LIST.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {
                // Uses getActivity, not getContext as the main-screen routes do, so this route
                // relies on the context supplying an activity.
                PaymentSDKManagerV2.callPaymentManagePage(
                    context.getActivity(),
                    ApplicationMemory.getInstance().getNation(),
                    ApplicationMemory.getInstance().getWechatId()
                )
            }
        }
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<Unit>> {
        // The login prompt text comes from the bank card list string resource and is read each
        // time interceptors() runs.
        val res =
            BaseApplication.getApplication().resources.getString(R.string.linkLogin_bankcard_list)
        return mutableListOf(LoginCheckInterceptor.get(res))
    }
}
