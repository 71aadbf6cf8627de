/*
 * Defines a template drawer whose drawCard runs thirteen abstract hooks in a fixed order, from the
 * card's top decorations through the left layout to the right-side image, titles, price area and
 * image label. Each hook receives the binding held since construction and the current data item.
 * Because every hook writes to the same binding, when two hooks touch the same view property the
 * later call wins. The top-level functions build the small label for fan-deals goods:
 * getFanDealsGoodsMarketingTag chooses its text, background and publicize flag, and
 * getPublicizeDrawable supplies the gradient used for publicized tags.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

abstract class DailySpecialItemCardDrawer<V : ViewBinding, D>(
    val viewBinding: V
) {

    /**
     * The binding is fixed when the drawer is constructed and only the data changes per call, so
     * one drawer instance always draws into the same card view.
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

/**
 * Returns the label text, its background and whether the publicize style applies, or null when
 * there is no usable text. Seckill goods use the restaurant name on the translucent dark label.
 * Other goods use the publicize tag name when isShowPublicizeTag is set, and otherwise the first
 * fanDealsMarketingTags entry. Example: if isShowPublicizeTag is true but publicizeTag.name is
 * null, the first marketing tag is used, yet the label still gets the gradient background and a
 * true flag.
 */
internal fun getFanDealsGoodsMarketingTag(
    context: Context,
    data: GoodsDetailsBean
): Triple<String, Drawable?, Boolean>? {

    val labelBackground = shapeDrawable {
        setColor(ContextCompat.getColor(context, R.color.common_color_80000000))
        // Pairs run top-left, top-right, bottom-right, bottom-left, so the top-left and
        // bottom-right corners are rounded 4dp.
        setCornerRadii(
            floatArrayOf(
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                0f,
                0f,
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                0f,
                0f,
            )
        )
    }

    //获取fan sales商品信息
    if (data.isSeckillGoods) {
        if (data.restaurantName.isNullOrEmptyOrBlank()) {
            return null
        }
        return Triple(data.restaurantName, labelBackground, false)
    }

    val publicizeTag = if (data.isShowPublicizeTag) data else null
    var text: String? = publicizeTag?.publicizeTag?.name
    // The fallback fires only on null. A publicize name that is present but blank skips the
    // marketing tags and ends in null at the blank check below.
    if (text == null) {
        text = data.fanDealsMarketingTags?.firstOrNull()
    }
    if (text.isNullOrEmptyOrBlank()) {
        return null
    } else {
        return Triple(
            text!!,
            if (data.isShowPublicizeTag) getPublicizeDrawable(context, false) else labelBackground,
            data.isShowPublicizeTag,
        )
    }
}

/**
 * Returns null without a context; otherwise returns a left-to-right, two-color gradient rectangle.
 * isMaxWidth true rounds the two top corners by 4dp. false rounds the top-left and bottom-right
 * corners instead, the same shape as the dark label in getFanDealsGoodsMarketingTag.
 */
fun getPublicizeDrawable(context: Context?, isMaxWidth: Boolean): Drawable? {
    if (context == null) return null
    return shapeDrawable {
        gradientType = GradientDrawable.LINEAR_GRADIENT
        colors = intArrayOf(
            ContextCompat.getColor(context, R.color.common_color_EB3326),
            ContextCompat.getColor(context, R.color.common_color_FF7834)
        )
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape = GradientDrawable.RECTANGLE
        val radii = if (isMaxWidth) {
            floatArrayOf(
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                0f,
                0f,
                0f,
                0f
            )
        } else {
            floatArrayOf(
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                0f,
                0f,
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                0f,
                0f
            )
        }
        cornerRadii = radii
    }
}
