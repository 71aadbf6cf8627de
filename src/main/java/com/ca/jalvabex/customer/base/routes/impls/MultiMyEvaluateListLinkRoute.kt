/*
 * Opens the user's evaluation list for links in either a maintained or an abandoned format.
 * match() accepts a link if either sub-route matches, and the converter delegates to the claiming
 * sub-route to extract an Int. The launch itself is shared: both formats open MyEvaluateActivity
 * through one caller. A login-check interceptor built from the reviews label is the only
 * interceptor.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.evaluate.view.MyEvaluateActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 我的评论列表
 */
class MultiMyEvaluateListLinkRoute : AbsLinkRoute<Int>() {

    private val mMaintainedLinkRoute = MaintainedMyEvaluateLinkRoute()
    private val mAbandonedLinkRoute = AbandonedMyEvaluateLinkRoute()

    /**
     * Maintained takes priority when a link fits both formats; the abandoned route is the fallback
     * for every other link.
     */
    private fun getLinkRoute(link: String): AbsLinkRoute<Int> {
        return if (mMaintainedLinkRoute.match(link)) {
            mMaintainedLinkRoute
        } else {
            mAbandonedLinkRoute
        }
    }

    override fun match(link: String): Boolean {
        return mMaintainedLinkRoute.match(link) || mAbandonedLinkRoute.match(link)
    }

    override fun converter(): LinkDataConverter<Int> {
        return LinkDataConverter { link, bundle ->
            val converter = getLinkRoute(link).converter()
            converter?.convert(link, bundle)
        }
    }

    override fun routeCaller(): LinkRouteCaller<Int> {
        return object : LinkRouteCaller<Int>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: Int?) {
                // A null parameter, for example when the sub-route has no converter, is passed on
                // as 0.
                MyEvaluateActivity.startActivity(context.getContext(), params ?: 0)
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<Int>> {
        val module =
            BaseApplication.getApplication().getString(R.string.linkLogin_reviews)
        return listOf(LoginCheckInterceptor.get<Int>(module))
    }

}
