/*
 * Adds helpers that read a link's "query" URI parameter as a JSON object and turn it into a map,
 * and it supplies the WeChat id check interceptor for routes built on this base. Both converters
 * strip escape sequences left by encoding before parsing with Gson. A parse failure becomes a
 * RouteExceptions.ParamsConvert carrying the link. A link without the parameter yields an empty
 * map rather than an error.
 */
package com.ca.jalvabex.customer.base.routes

import android.net.Uri

import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class MaintainedLinkRoute<T : Any> : AbsLinkRoute<T>() {

    fun convertQueryParams(link: String): Map<String, String> {
        val uri = Uri.parse(link)
        // getQueryParameter returns the decoded value, or null when "query" is absent, which falls
        // through to the empty map.
        return uri.getQueryParameter("query")?.let {
            try {
                val paramsJsonStr = cleanJsonEscapeString(it)
                val gson = Gson()
                val type = object : TypeToken<Map<String, String>>() {}.type
                val param: Map<String, String> = gson.fromJson(paramsJsonStr, type)
                param
            } catch (ex: Exception) {
                // Any Gson failure, such as malformed JSON or a non-string value that Gson cannot
                // coerce to String, is reported as ParamsConvert for this link.
                throw RouteExceptions.ParamsConvert(link, "query参数转换失败")
            }
        } ?: mapOf()
    }

    @Throws(RouteExceptions.ParamsConvert::class)
    fun convertAnyQueryParams(link: String): Map<String, Any> {
        val uri = Uri.parse(link)
        return uri.getQueryParameter("query")?.let {
            try {
                val paramsJsonStr = cleanJsonEscapeString(it)
                val gson = Gson()
                val type = object : TypeToken<Map<String, Any>>() {}.type
                // With Any as the value type, Gson's default maps JSON numbers to Double, so
                // {"n":1} gives 1.0.
                val param: Map<String, Any> = gson.fromJson(paramsJsonStr, type)
                param
            } catch (ex: Exception) {
                throw RouteExceptions.ParamsConvert(link, "query参数转换失败")
            }
        } ?: mapOf()
    }

    /**
     * 清楚因为编码产生的json转义字符
     * @param jsonString 需要清除Json转义字符的字符串
     */
    fun cleanJsonEscapeString(jsonString: String): String {
        // The \" pairs are replaced first and the \\ pairs second. For example, {\"a\":\"b\"}
        // becomes {"a":"b"}.
        return jsonString.replace("\\\"", "\"").replace("\\\\", "\\")
    }

    /**
     * 微信需要检查的id
     */
    override fun checkWechatIdInterceptors(): LinkRouteInterceptor<T> {
        return FTLinkWechatIdCheckInterceptor()
    }
}
