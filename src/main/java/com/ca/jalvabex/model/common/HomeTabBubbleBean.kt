package com.ca.jalvabex.model.common

/**
 * 气泡数据
 */
data class HomeTabBubbleBean(val link: String?, val icon: String?, val iconType: String) {

    /**
     * 是否是大图标气泡
     */
    fun isBigIcon(): Boolean = iconType == HomeTabBubbleIconType.BIG.type

    /**
     * 底部tab图标支持的气泡展示形式
     */
    fun isLegalImage(): Boolean =
        iconType == HomeTabBubbleIconType.BIG.type || iconType == HomeTabBubbleIconType.SMALL.type

}
