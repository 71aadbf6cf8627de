package com.ca.jalvabex.other.bottomview.view.delegate

import android.view.View

/**
 * 浮动窗口动画策略
 */
interface HomeBottomViewAnimationStrategy {

    /**
     * 开始隐藏的动画
     * @param view 窗口视图
     * @param hideFinishCallback 隐藏动画结束的回调
     */
    fun startHideAnimation(view: View, hideFinishCallback: (() -> Unit)? = null)

    /**
     * 开始显示的动画
     * @param view 窗口视图
     * @param showFinishCallback 显示动画结束的回调
     */
    fun startShowAnimation(view: View, showFinishCallback: (() -> Unit)? = null)

    /**
     * 释放资源
     */
    fun destroy()

    /**
     * 延迟显示的时间
     */
    fun getDelayShowTime(): Long = 1200L
}
