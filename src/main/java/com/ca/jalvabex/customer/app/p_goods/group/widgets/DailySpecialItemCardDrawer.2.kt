package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * Returns label text, background and whether the publicize style is used, or null when there is no
 * non-blank text to show.
 */
internal fun getFanDealsGoodsMarketingTag(
    context: Context,
    data: GoodsDetailsBean
): Triple<String, Drawable?, Boolean>? {

    // Corner radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
    // only the top-left and bottom-right corners are rounded by 4dp.
    val labelBackground = shapeDrawable {
        setColor(ContextCompat.getColor(context, R.color.common_color_80000000))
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
        // Flash-sale goods show the restaurant name as their label, or no label at all when that
        // name is blank.
        if (data.restaurantName.isNullOrEmptyOrBlank()) {
            return null
        }
        return Triple(data.restaurantName, labelBackground, false)
    }

    // The publicize tag name wins over the first marketing tag, but only when the publicize tag is
    // enabled.
    val publicizeTag = if (data.isShowPublicizeTag) data else null
    var text: String? = publicizeTag?.publicizeTag?.name
    if (text == null) {
        text = data.fanDealsMarketingTags?.firstOrNull()
    }
    if (text.isNullOrEmptyOrBlank()) {
        return null
    } else {
        // The non-null assertion holds because blank or null text has already returned.
        return Triple(
            text!!,
            if (data.isShowPublicizeTag) getPublicizeDrawable(context, false) else labelBackground,
            data.isShowPublicizeTag,
        )
    }
}

/**
 * Returns null without a context, since colors and dp sizes cannot be resolved.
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
        // Max width rounds the top-left and top-right corners only. Otherwise the top-left and
        // bottom-right corners are rounded, matching the plain label background.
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
