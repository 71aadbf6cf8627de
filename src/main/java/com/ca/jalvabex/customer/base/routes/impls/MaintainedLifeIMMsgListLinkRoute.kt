/*
 * Handles links that start with the local-life IM message list prefix. The converter pulls the
 * source query parameter out of the link. The route caller then opens IMMessageListActivity for
 * the LOCAL_LIFE business type with that value. One LoginCheckNoDialogInterceptor is declared for
 * the route.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.im.api.model.IMBusinessType
import com.ca.jalvabex.customer.app.message_v2.view.IMMessageListActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * des: get im message list
 *
 */
class MaintainedLifeIMMsgListLinkRoute : MaintainedLinkRoute<String>() {
    /**
     * This is a prefix test only, so the full link followed by any query string, such as
     * ?source=push, still matches.
     */
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.LOCAL_LIFE_IM_MESSAGE_LIST.fullLink())
    }

    override fun converter(): LinkDataConverter<String> {
        return object : LinkDataConverter<String> {
            override fun convert(link: String, bundle: RouteExternalBundle?): String? {
                // Yields null when the link carries no source parameter, since a missing map key
                // reads as null.
                return convertQueryParams(link)["source"]
            }
        }
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                route: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                val context = route.getContext()
                // Passes params by name, and it may be null when the link had no source.
                IMMessageListActivity.startActivity(
                    context,
                    IMBusinessType.LOCAL_LIFE.type,
                    params = params
                )
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<String>> =
        listOf(LoginCheckNoDialogInterceptor())
}
