/*
 * Routes message-list links to MyMessageListActivityV2. A link matches by prefix, so any link
 * beginning with the local hash path or with the full link of RouteEnums.MESSAGE_LIST is accepted,
 * including any query or suffix. No converter is defined, so the caller gets no parameters and
 * opens the screen directly. Before that, the route adds a single login-check interceptor.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.message_v2.view.MyMessageListActivityV2
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 消息列表
 */
class MultiMessageListLinkRoute : AbsLinkRoute<Unit>() {

    private companion object {
        private const val LINK = "#/settings/messages"
    }

    override fun match(link: String): Boolean {
        // Prefix test: for example "#/settings/messages?id=3" matches through the first branch.
        return link.startsWith(LINK) || link.startsWith(RouteEnums.MESSAGE_LIST.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<Unit> {
        return object : LinkRouteCaller<Unit>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: Unit?) {
                context.getContext()
                    .let { Intent(it, MyMessageListActivityV2::class.java) }
                    .createIntent()
                    .let { context.startActivity(it) }
            }
        }
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<Unit>> {
        // The module label is read from application resources on each call to interceptors() and
        // passed to LoginCheckInterceptor.get.
        val module =
            BaseApplication.getApplication().getString(R.string.linkLogin_messages)
        return mutableListOf(LoginCheckInterceptor.get<Unit>(module))
    }

}
