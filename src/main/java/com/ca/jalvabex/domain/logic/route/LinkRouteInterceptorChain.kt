/*
 * Runs an ordered list of interceptors for one navigation, storing the call's arguments so every
 * step gets the same values. chain() starts the first step, and each step that calls resumeNext
 * runs the next one nested inside its own call.
 */
package com.ca.jalvabex.domain.logic.route

import com.ca.jalvabex.domain.logic.route.context.RouteContext

class LinkRouteInterceptorChain<T> : InterceptorChain<T> {

    private val interceptors: MutableList<LinkRouteInterceptor<T>> = mutableListOf()

    private lateinit var link: String
    private var params: T? = null
    private lateinit var context: RouteContext<*>
    private var bundle: RouteExternalBundle? = null

    fun addInterceptor(interceptor: LinkRouteInterceptor<T>) {
        interceptors.add(interceptor)
    }

    fun addInterceptors(vararg interceptors: LinkRouteInterceptor<T>) {
        this.interceptors.addAll(interceptors)
    }

    fun addInterceptors(interceptors: List<LinkRouteInterceptor<T>>) {
        this.interceptors.addAll(interceptors)
    }

    @Throws(RouteExceptions.CallError::class)
    internal fun chain(
        context: RouteContext<*>,
        link: String,
        bundle: RouteExternalBundle?,
        params: T?,
    ) {
        // An empty list has no step to run, so it is reported as CallError instead of silently
        // doing nothing.
        if (interceptors.isEmpty()) {
            throw RouteExceptions.CallError(link, "interceptors is empty", null)
        }
        this.link = link
        this.params = params
        this.context = context
        this.bundle = bundle
        // run first interceptor
        interceptors.first().intercept(context, link, params, bundle, this)
    }

    override fun resumeNext(interceptor: LinkRouteInterceptor<T>) {
        // The position comes from indexOf, the first occurrence of that instance; an interceptor
        // missing from the list gives -1 + 1 = 0 and restarts at the first step. The stored
        // arguments come from chain(), which has to run first or the lateinit fields throw.
        val nextExecuteInterceptorIndex = interceptors.indexOf(interceptor) + 1
        // With [a, b], resumeNext(b) gives index 2, equal to size, so the chain ends here.
        if (nextExecuteInterceptorIndex >= interceptors.size) {
            // nothing to do
            return
        }
        interceptors[nextExecuteInterceptorIndex].intercept(
            context,
            link,
            params,
            bundle,
            this
        )
    }
}
