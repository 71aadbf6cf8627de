/*
 * Adapts a final route action to the interceptor interface: intercept() forwards to call() without
 * resuming the chain, so this step ends processing and belongs last.
 */
package com.ca.jalvabex.domain.logic.route

import com.ca.jalvabex.domain.logic.route.context.RouteContext

abstract class LinkRouteCaller<T> : LinkRouteInterceptor<T> {
    override fun intercept(
        context: RouteContext<*>,
        link: String,
        params: T?,
        bundle: RouteExternalBundle?,
        chain: LinkRouteInterceptorChain<T>,
    ) {
        call(context, link, bundle, params)
    }

    abstract fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: T?)
}
