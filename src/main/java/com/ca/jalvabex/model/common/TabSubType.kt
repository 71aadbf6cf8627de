package com.ca.jalvabex.model.common

/**
 * 三个场景值
 * 一个默认的，一个是刷新，另外一个是滚动到顶部
 */
enum class TabSubType {
    /**
     * Three constants, with ordinals 0 to 2 in declaration order.
     */
    Default,  //默认的
    Refresh, //刷新
    ScrollTop //滚动到顶部
}
