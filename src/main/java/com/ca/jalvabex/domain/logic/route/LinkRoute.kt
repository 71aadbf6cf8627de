/*
 * Describes one link destination: match() selects it and navigate() runs it. The defaults supply a
 * caller that does nothing, a pass-through check step, no extra interceptors and no converter, so
 * an implementation overrides only what it needs.
 */
package com.ca.jalvabex.domain.logic.route

import com.ca.jalvabex.domain.logic.route.context.RouteContext

import org.json.JSONException

interface LinkRoute<T> {

    fun match(link: String): Boolean

    /**
     * A route that keeps this default matches links but opens nothing.
     */
    fun routeCaller(): LinkRouteCaller<T> {
        return object : LinkRouteCaller<T>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: T?
            ) {
            }
        }
    }

    fun checkWechatIdInterceptors(): LinkRouteInterceptor<T> {
        return LinkRouteIgnoreInterceptor<T>()
    }

    fun interceptors(): List<LinkRouteInterceptor<T>> {
        return emptyList()
    }

    fun converter(): LinkDataConverter<T>? {
        return null
    }

    @Throws(RouteExceptions.CallError::class, RouteExceptions.ParamsConvert::class, JSONException::class)
    fun navigate(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?)
}
