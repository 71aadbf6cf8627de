/*
 * Chooses where JSON-typed route parameters go in a route, via RouteDefinition.encoding.
 */
package com.ca.jalvabex.routeschema

enum class RouteEncoding {
    JSON_QUERY,     // JSON编码为查询参数json（用于复杂JSON数据，user usage）
    DIRECT_QUERY,   // 直接查询参数，无json查询参数（用于简单键值对，方便自用AI，需要二次解析）
    NONE,           // 不用查询参数json（要自己判断是否需要json解析，方便自用AI）
}
