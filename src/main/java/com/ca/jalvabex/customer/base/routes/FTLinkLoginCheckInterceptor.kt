/*
 * Interceptor that holds a route until the user logs in, but only when the link asks for it;
 * otherwise the chain continues at once. After a successful login the chain resumes from this
 * interceptor, so later interceptors still run. Subclasses can override shouldCheckNeedLogin to
 * decide from params instead of the link.
 */
package com.ca.jalvabex.customer.base.routes

import android.net.Uri
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 判断是否需要登录，检查从 Link 传递过来的 needLogin 字段
 */
open class FTLinkLoginCheckInterceptor<T> : LinkRouteInterceptor<T> {

    override fun intercept(
        context: RouteContext<*>,
        link: String,
        params: T?,
        bundle: RouteExternalBundle?,
        chain: LinkRouteInterceptorChain<T>
    ) {
        val currentActivity = context.getContext()
        if (shouldCheckNeedLogin(link, params) && UserInfoHolder.getmInstance().isLogin.not()) {
            FTLoginUnifyManager.getInstance()
                .startLogin(currentActivity, object : FTLoginResultObserver {
                    override fun loginSuccess() {
                        // The label is needed because a plain this here would be the observer
                        // object, not the interceptor the chain expects.
                        chain.resumeNext(this@FTLinkLoginCheckInterceptor)
                    }

                    // Cancelling login does not resume the chain, so the route is dropped.
                    override fun loginCancel() {
                    }
                })
        } else {
            chain.resumeNext(this)
        }
    }

    open fun shouldCheckNeedLogin(link: String, params: T?): Boolean {
        // Only the exact query value "1" requires login; a missing parameter or any other value
        // does not.
        return Uri.parse(link).getQueryParameter(LINK_NEED_LOGIN) == "1"
    }
}
