/*
 * Runs a route's navigation as an interceptor chain: the link and bundle are converted to typed
 * params, then pass through checkWechatIdInterceptors(), the route's own interceptors() and
 * finally routeCaller(), which does the actual call. Subclasses add match() and override only the
 * hooks they need.
 */
package com.ca.jalvabex.domain.logic.route

import com.ca.jalvabex.domain.logic.route.context.RouteContext

import org.json.JSONException

abstract class AbsLinkRoute<T> : LinkRoute<T> {


    /**
     * Built on the first navigate and reused afterwards, so interceptors() and routeCaller() are
     * read only once per route instance.
     */
    private val allInterceptors: MutableList<LinkRouteInterceptor<T>> by lazy {
        mutableListOf<LinkRouteInterceptor<T>>().apply {
            addAll(interceptors())
            // router call must be the last interceptor
            add(routeCaller())
        }
    }

    @Throws(RouteExceptions.CallError::class, RouteExceptions.ParamsConvert::class, JSONException::class)
    override fun navigate(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?) {
        // Params stay null when converter() returns null, and a conversion error is thrown before
        // any interceptor runs.
        val data = converter()?.convert(link, bundle)
        // the wechat id check interceptor always runs first
        LinkRouteInterceptorChain<T>().apply {
            val allInterceptor = mutableListOf<LinkRouteInterceptor<T>>().apply {
                add(checkWechatIdInterceptors())
                addAll(allInterceptors)
            }
            addInterceptors(allInterceptor)
        }.chain(context, link, bundle, data)

    }

}
