/*
 * Opens the main activity for home links, either a "#/" link containing "home/index" or one
 * starting with the MAIN full link. The converter turns all query parameters into a map of any
 * values. The caller uses that map to decide which tab the activity opens on, passing the choice
 * through the KEY_MAIN_INTENT_DATA bundle entry.
 */
package com.ca.jalvabex.customer.base.routes.impls

import androidx.core.os.bundleOf
import ca.jalvabex.common.ktx.toJson
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.model.common.AppModuleEnums

/**
 * 首页页面跳转处理，兼容新版本的落地页
 */
class MultiMainPageLinkRoute : MaintainedLinkRoute<Map<String, Any?>>() {

    /**
     * Query keys read from the converted map: the switch type, the wanted top tab, and extra
     * business data that is passed on as JSON.
     */
    companion object {
        const val HOME_CHANGE_TYPE = "type"
        const val HOME_TOP_TAB_TYPE = "homeTopTabType"
        const val EXTRA_DATA = "extraData"
    }

    override fun match(link: String): Boolean {
        // Same precedence as in the other routes: && binds first, so the MAIN prefix alone is
        // enough.
        return link.startsWith("#/") && link.contains("home/index") || link.startsWith(RouteEnums.MAIN.fullLink())
    }

    override fun converter(): LinkDataConverter<Map<String, Any?>> {
        return LinkDataConverter { link: String, bundle: RouteExternalBundle? ->
            convertAnyQueryParams(link)
        }
    }

    override fun routeCaller(): LinkRouteCaller<Map<String, Any?>> {
        return object : LinkRouteCaller<Map<String, Any?>>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: Map<String, Any?>?
            ) {

                // homeInfoData is non-null only when params ask for a home top tab; any other
                // "type" value, or none, opens the default home page.
                val homeInfoData =
                    params?.takeIf { params[HOME_CHANGE_TYPE] == "HOME_TOP_TAB_SELECTED_POSITION" }
                // For example, type=HOME_TOP_TAB_SELECTED_POSITION with homeTopTabType=X opens tab
                // position 0 with top tab "X"; without homeTopTabType, the WM module value is
                // used.
                if (homeInfoData != null) {
                    // Any non-null top tab type value is turned into a string with toString, so a
                    // number from the query works too.
                    MainActivityV2.startMainActivity(
                        context.getContext(),
                        bundleOf(
                            "KEY_MAIN_INTENT_DATA" to MainIntentBean.homeTabSelectedPosition(
                                0,
                                homeInfoData[HOME_TOP_TAB_TYPE]?.toString()
                                    ?: AppModuleEnums.WM.value
                            ),
                            "KEY_MAIN_INTENT_EXTRA_BIZ_DATA" to homeInfoData[EXTRA_DATA].toJson()
                        )
                    )
                } else {
                    // The default: open the home page on the first bottom tab.
                    MainActivityV2.startMainActivity(
                        context.getContext(),
                        bundleOf(
                            "KEY_MAIN_INTENT_DATA" to MainIntentBean.tabBarSelectedPosition(0)
                        )
                    )
                }

            }
        }
    }

}
