package com.ca.jalvabex.customer.app.p_goods.group.widgets

import androidx.viewbinding.ViewBinding

/**
 * Draws one card through a fixed series of steps; each subclass fills in every step for its own
 * binding and data types.
 */
internal abstract class DailySpecialItemCardDrawer<V : ViewBinding, D>(
    val viewBinding: V
) {

    /**
     * Steps run in this fixed order on every call, so each step must set every view state it owns,
     * both visible and hidden, because a reused binding keeps whatever the previous card left.
     * Later steps can overwrite views touched by earlier ones.
     */
    fun drawCard(data: D) {
        drawCardTopCornerImage(viewBinding, data)
        drawCardTopShadowLayer(viewBinding, data)
        drawActivityLogoViews(viewBinding, data)
        drawLeftLayout(viewBinding, data)
        drawActivitySubTitle(viewBinding, data)
        drawActivityThirdTitle(viewBinding, data)
        drawRightImageView(viewBinding, data)
        drawRightImageOverlayView(viewBinding, data)
        drawRightTitleView(viewBinding, data)
        drawRightBottomTitleView(viewBinding, data)
        drawRightImageCornerView(viewBinding, data)
        drawRightBottomPriceLayout(viewBinding, data)
        drawRightImageBottomTextView(viewBinding, data)
    }

    /**
     * 控制卡片顶部角标
     */
    abstract fun drawCardTopCornerImage(viewBinding: V, data: D)

    /**
     * 顶部渐变阴影布局蒙层
     */
    abstract fun drawCardTopShadowLayer(viewBinding: V, data: D)

    /**
     * 绘制 Logo 相关设置
     */
    abstract fun drawActivityLogoViews(viewBinding: V, data: D)

    /**
     * 绘制左侧布局控件相关布局和资源
     */
    abstract fun drawLeftLayout(viewBinding: V, data: D)

    /**
     * 绘制活动子标题（核心：使用tvActivitySubTitle TextView）
     */
    abstract fun drawActivitySubTitle(viewBinding: V, data: D)

    /**
     * 绘制活动第三标题
     */
    abstract fun drawActivityThirdTitle(viewBinding: V, data: D)

    /**
     * 绘制右侧图片控件
     */
    abstract fun drawRightImageView(viewBinding: V, data: D)

    /**
     * 绘制覆盖在图片之上的控件
     */
    abstract fun drawRightImageOverlayView(viewBinding: V, data: D)

    /**
     * 控制右侧标题控件
     */
    abstract fun drawRightTitleView(viewBinding: V, data: D)

    /**
     * 控制第三标题 View 的属性
     */
    abstract fun drawRightBottomTitleView(viewBinding: V, data: D)

    /**
     * 控制右侧图片顶部角标控件相关逻辑
     */
    abstract fun drawRightImageCornerView(viewBinding: V, data: D)

    /**
     * 底部左侧金额布局控件
     */
    abstract fun drawRightBottomPriceLayout(viewBinding: V, data: D)

    /**
     * 图片文字标签
     */
    abstract fun drawRightImageBottomTextView(viewBinding: V, data: D)
}
