/*
 * Flag choosing whether city lists are limited to the current country and wechatId.
 */
package com.ca.jalvabex.domain.adress

data class QueryCityListRequest constructor(
    val isMatchCurrentWechat: Boolean
)
