/*
 * Sends order-list links to the main screen with a bean that tells it which tab to show. Links
 * match by prefix against the local hash path or the full link of RouteEnums.ORDER_LIST. The
 * converter always supplies the same bean, and a login-check interceptor built from the orders
 * label is added before launch.
 */
package com.ca.jalvabex.customer.base.routes.impls

import androidx.core.os.bundleOf
import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MultiOrderListLinkRoute : AbsLinkRoute<MainIntentBean>() {

    companion object {
        private const val LINK = "#/home/orders"
    }

    override fun match(link: String): Boolean {
        // This is a prefix test, so "#/home/orders/123" also matches this route.
        return link.startsWith(LINK) || link.startsWith(RouteEnums.ORDER_LIST.fullLink())
    }

    override fun converter(): LinkDataConverter<MainIntentBean> {
        // Link and bundle are ignored: every matching link yields the history-order-list bean from
        // changeToHistoryOrderList.
        return LinkDataConverter { _, _ ->
            MainIntentBean.changeToHistoryOrderList()
        }
    }

    override fun routeCaller(): LinkRouteCaller<MainIntentBean> {
        return object : LinkRouteCaller<MainIntentBean>() {

            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: MainIntentBean?) {
                // 跳转到订单页,并告诉订单页选中的是哪一个tab
                MainActivityV2.startMainActivity(
                    context.getContext(),
                    bundleOf("KEY_MAIN_INTENT_DATA" to params)
                )
            }
        }
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<MainIntentBean>> {
        val module =
            BaseApplication.getApplication().resources.getString(R.string.linkLogin_orders)
        return mutableListOf(LoginCheckInterceptor.get<MainIntentBean>(module))
    }
}
