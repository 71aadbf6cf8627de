/*
 * Opens an order detail page, with the maintained and abandoned link formats each handled end to
 * end by its own sub-route. Both the converter and the caller are resolved per link through
 * getLinkRoute, so a link's format decides how its order id is parsed and which page opens. Two
 * interceptors are returned. A parameter check that rejects a null or blank id is listed ahead of
 * the login check built from the order-detail label.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 *  订单详情页
 */
class MultiOrderDetailLinkRoute : AbsLinkRoute<String>() {

    /**
     * One instance is kept per route and reused in every list that interceptors() returns; the
     * class has no fields.
     */
    private val checkParamsInterceptor: CheckParamsInterceptor = CheckParamsInterceptor()

    private val mMaintainedLinkRoute = MaintainedOrderDetailLinkRoute()
    private val mAbandonedLinkRoute = AbandonedOrderDetailLinkRoute()

    /**
     * A link accepted by both sub-routes goes to the maintained one. Anything else goes to the
     * abandoned one, which relies on match() having passed.
     */
    private fun getLinkRoute(link: String): AbsLinkRoute<String> {
        return if (mMaintainedLinkRoute.match(link)) {
            mMaintainedLinkRoute
        } else {
            mAbandonedLinkRoute
        }
    }

    override fun match(link: String): Boolean {
        return mMaintainedLinkRoute.match(link) || mAbandonedLinkRoute.match(link)
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: String?) {
                // 针对兼容新老两套可以用两套不同的路由来兼容
                // MaintainedOrderDetailLinkRoute 表示新页面
                // AbandonedOrderDetailLinkRoute 表示老页面
                getLinkRoute(link).routeCaller().call(context, link, bundle, params)
            }
        }
    }

    override fun converter(): LinkDataConverter<String>? {
        return LinkDataConverter { link, bundle ->
            val converter = getLinkRoute(link).converter()
            converter?.convert(link, bundle)
        }
    }


    override fun interceptors(): MutableList<LinkRouteInterceptor<String>> {
        val module =
            BaseApplication.getApplication().getString(R.string.linkLogin_orderDetail)
        return mutableListOf(checkParamsInterceptor, LoginCheckInterceptor.get<String>(module))
    }


    private class CheckParamsInterceptor : LinkRouteInterceptor<String> {
        override fun intercept(context: RouteContext<*>, link: String, params: String?, bundle: RouteExternalBundle?, chain: LinkRouteInterceptorChain<String>) {
            if (params.isNullOrEmptyOrBlank()) {
                // A null, empty or blank order id ends routing here with MissParams instead of
                // resuming the chain.
                throw RouteExceptions.MissParams(link, "miss params, orderId is null")
            }
            chain.resumeNext(this)
        }
    }
}
