/*
 * Base for card animation delegates: subclasses map a progress value onto the bound card and can
 * reset it to its start state.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemLayoutBinding

/**
 * 保留 [imageSize] 用于做图片边长控制
 */
abstract class DailySpecialItemAnimDelegate(open val viewBinding: DailySpecialCardItemLayoutBinding) {

    open val imageSize: Int = dp2px(84)
    /**
     * 84/126 ≈ 0.667. The 84 matches imageSize's default dp value, but unlike imageSize this value
     * is not open to overriding.
     */
    val imageScale: Float = 84f / 126f

    /**
     * 设置动画执行进度
     *  @param progress 当前执行动画的进度
     */
    abstract fun setProgress(progress: Float)

    /**
     * 跳转到动画执行的最初始的状态
     */
    abstract fun jumpToStartState()
}
