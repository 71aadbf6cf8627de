/*
 * Sealed family of route failures, each carrying the link that failed and a message, so a handler
 * can branch exhaustively over the subclasses with a when.
 */
package com.ca.jalvabex.domain.logic.route

sealed class RouteExceptions(
    val link: String,
    message: String,
    val throwable: Throwable? = null
) : Exception(message, throwable) {

    class ContextError(link: String, message: String): RouteExceptions(link = link, message = message)
    class RouteNoFound(link: String, message: String): RouteExceptions(link = link, message = message)
    class ParamsConvert(link: String, message: String): RouteExceptions(link = link, message = message)
    class MissParams(link: String, message: String): RouteExceptions(link = link, message = message)
    class Cancel(link: String, message: String): RouteExceptions(link = link, message = message)
    /**
     * Only CallError forwards a cause; the other subclasses leave throwable null, and that value
     * is also what Exception receives as its cause.
     */
    class CallError(link: String, message: String, throwable: Throwable? = null): RouteExceptions(
        link = link,
        message = message,
        throwable = throwable
    )
}
