/*
 * Lets an interceptor hand control to the step after itself.
 */
package com.ca.jalvabex.domain.logic.route

interface InterceptorChain<T> {

    fun resumeNext(interceptor: LinkRouteInterceptor<T>)
}
