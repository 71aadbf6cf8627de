/*
 * Turns a link and its optional bundle into a route's typed params, which may be null.
 */
package com.ca.jalvabex.domain.logic.route

import org.json.JSONException

fun interface LinkDataConverter<T> {
    @Throws(RouteExceptions.ParamsConvert::class, JSONException::class)
    fun convert(link: String, bundle: RouteExternalBundle?): T?
}
