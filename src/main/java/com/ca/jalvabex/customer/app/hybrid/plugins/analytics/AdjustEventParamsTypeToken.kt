package com.ca.jalvabex.customer.app.hybrid.plugins.analytics

import com.google.gson.reflect.TypeToken

/**
 * adjust的事件参数
 */
class AdjustEventParamsTypeToken : TypeToken<Map<String, String>>()
