package com.ca.jalvabex.domain.restaurant.search.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * 输入参数：
 * businessType int	类型	2：堂食
 * keyword String	类型	搜索关键词
 * link String	类型	link信息
 * page String	类型	店铺分页
 * sessionId String	类型	上一个搜索请求返回的sessionId
 */
@Parcelize
data class DineInSearchRequest(
    var businessType: Int = 2,
    var keyword:String?,
    var link:String?,
    var page:String?,
    var sessionId:String?,
    // 埋点参数，在搜索接口中透传
    var controlSearchSource: String?,
    // 埋点参数，标记入口
    var source: String?,
    @Transient var rTraceId: String?
): Parcelable
