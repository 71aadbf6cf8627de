package com.ca.jalvabex.other.bottomview.view.delegate

/**
 * 滑动动画
 */
interface ScrollAnimation {
    /**
     * 开始滑动
     */
    fun onScrollStart()

    /**
     * 停止滑动
     */
    fun onScrollStop()

    /**
     * 返回是否可见
     */
    fun isVisible(): Boolean
}
