package com.ca.jalvabex.android.restaurant.search.views

/**
 * 点击事件
 */
interface SearchResultLocalLifeBannerClickListener {

    /**
     * 点击更多
     */
    fun moreClick()

    /**
     * 点击列表
     */
    fun itemClick()


}
