/*
 * Provides a pass-through step that performs no check and at once resumes the chain with the step
 * after itself.
 */
package com.ca.jalvabex.domain.logic.route

import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * interceptor which will ignore interceptions
 */
class LinkRouteIgnoreInterceptor<T> : LinkRouteInterceptor<T> {
    override fun intercept(
        context: RouteContext<*>,
        link: String,
        params: T?,
        bundle: RouteExternalBundle?,
        chain: LinkRouteInterceptorChain<T>,
    ) {
        chain.resumeNext(this)
    }
}
