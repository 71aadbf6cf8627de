/*
 * Interceptor that lets a route continue only for a logged-in user; otherwise it shows a
 * two-button dialog with the given message. The second button starts login, and a successful login
 * resumes the chain from this interceptor. Instances come from the companion get, since the
 * constructor is private, and each carries a fixed message.
 */
package com.ca.jalvabex.customer.base.routes

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class LoginCheckInterceptor<T> private constructor(private val message: String) :
    LinkRouteInterceptor<T> {

    companion object {

        fun <T> get(message: String): LoginCheckInterceptor<T> {
            return LoginCheckInterceptor(message)
        }
    }

    override fun intercept(
        context: RouteContext<*>,
        link: String,
        params: T?,
        bundle: RouteExternalBundle?,
        chain: LinkRouteInterceptorChain<T>
    ) {
        if (UserInfoHolder.getmInstance().isLogin) {
            chain.resumeNext(this)
        } else {
            // The first button only dismisses, so choosing it leaves the chain stopped and the
            // route does not complete.
            message.showDoubleButtonDialog(
                context.getContext(),
                "",
                0,
                true,
                false,
                context.getContext().getString(R.string.dialogBtn_thinkAgain),
                context.getContext().getString(R.string.dialogBtn_gotoLogin),
                { _, view ->
                    view?.dismiss()
                },
                { _, view ->
                    view?.dismiss()
                    // Login starts only after the dialog is dismissed, and only from this button.
                    FTLoginUnifyManager.getInstance()
                        .startLogin(context.getContext(), object : FTLoginResultObserver {
                            override fun loginSuccess() {
                                // The label is needed because a plain this would be the observer
                                // object rather than the interceptor.
                                chain.resumeNext(this@LoginCheckInterceptor)
                            }

                            // A cancelled login does not resume the chain.
                            override fun loginCancel() {
                            }
                        })
                }
            ).showDialog()
        }
    }
}
