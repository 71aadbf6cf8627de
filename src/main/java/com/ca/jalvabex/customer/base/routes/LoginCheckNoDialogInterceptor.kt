/*
 * Lets a route continue only for a logged-in user. When the user is already logged in, the chain
 * resumes at once. Otherwise the login flow is started, and the chain resumes only after a
 * successful login.
 */
package com.ca.jalvabex.customer.base.routes

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class LoginCheckNoDialogInterceptor<T> : LinkRouteInterceptor<T> {
    override fun intercept(
        context: RouteContext<*>,
        link: String,
        params: T?,
        bundle: RouteExternalBundle?,
        chain: LinkRouteInterceptorChain<T>
    ) {
        if (UserInfoHolder.getmInstance().isLogin) {
            chain.resumeNext(this)
            return
        }
        FTLoginUnifyManager.getInstance()
            .startLogin(context.getContext(),object : FTLoginResultObserver {
                override fun loginSuccess() {
                    // The qualified this is needed because a plain this here would refer to the
                    // observer object, not to this interceptor.
                    chain.resumeNext(this@LoginCheckNoDialogInterceptor)
                }

                // A cancelled login never resumes the chain, so the route stops at this
                // interceptor.
                override fun loginCancel() {
                }
            })
    }
}
