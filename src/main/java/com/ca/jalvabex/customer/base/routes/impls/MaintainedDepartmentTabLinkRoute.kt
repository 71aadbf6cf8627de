/*
 * Sends both department home and department V2 links to the main screen with tab position 1
 * selected. This class declares no converter or interceptors, so call ignores params and link and
 * adds no login check.
 */
package com.ca.jalvabex.customer.base.routes.impls

import androidx.core.os.bundleOf
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedDepartmentTabLinkRoute: MaintainedLinkRoute<Unit>() {

    override fun match(link: String): Boolean {
        // Either prefix matches, and both lead to the same target.
        return link.startsWith(RouteEnums.DEPARTMENT_HOME.fullLink()) || link.startsWith(RouteEnums.DEPARTMENT_V2.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object: LinkRouteCaller<Unit>(){
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Unit?
            ) {

                // The bean from tabBarSelectedPosition(1) goes under the same
                // "KEY_MAIN_INTENT_DATA" key that the account route uses.
                MainActivityV2.startMainActivity(context.getContext(), bundleOf(
                    "KEY_MAIN_INTENT_DATA" to MainIntentBean.tabBarSelectedPosition(1)
                ))
            }

        }
    }
}
