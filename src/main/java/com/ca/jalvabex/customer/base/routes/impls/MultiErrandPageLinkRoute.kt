/*
 * Sends errand links, old or new, to ErrandLandingActivity. The route carries no data, so the
 * caller ignores link and params and only opens the landing page.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandLandingActivity
import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * ERRAND跑腿主页面跳转处理，兼容新旧版本的落地页。
 */
class MultiErrandPageLinkRoute : AbandonedLinkRoute<Unit>() {

    override fun match(link: String): Boolean {
        // An old hash link must have all three parts: "#/run-errand-for-others?from=cityExpress"
        // matches, while one missing "cityExpress" falls through to the RUN_ERRAND prefix test.
        if (link.startsWith("#/") && link.contains("run-errand-for-others") && link.contains("cityExpress")) {
            return true
        }
        return link.startsWith(RouteEnums.RUN_ERRAND.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {
                ErrandLandingActivity.startAct(context.getContext())
            }
        }
    }
}
