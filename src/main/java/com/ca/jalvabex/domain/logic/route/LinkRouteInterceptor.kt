/*
 * Declares one step of a route chain; a step continues with chain.resumeNext(this) or stops by
 * returning without calling it.
 */
package com.ca.jalvabex.domain.logic.route

import com.ca.jalvabex.domain.logic.route.context.RouteContext

interface LinkRouteInterceptor<T> {
    fun intercept(
        context: RouteContext<*>,
        link: String,
        params: T?,
        bundle: RouteExternalBundle?,
        chain: LinkRouteInterceptorChain<T>,
    )
}
