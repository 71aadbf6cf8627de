/*
 * Report event kinds for local-life search components, each carrying its string value.
 */
package com.ca.jalvabex.model.restaurant.search

enum class SearchResultLocalLifeComponentReportType (val type: String) {// 曝光
    EXPOSURE("exposure"),
    // 点击
    CLICK("click"),
    //  查看更多
    MORE("more")
}
