/*
 * Shows an estimated-price label as a horizontal LinearLayout whose look is fixed by XML
 * attributes read once at construction. The init block reads estViewStyle and estTextStyle. It
 * then picks between a white rounded box with a thin red border and a white rounded box with a
 * 12dp arrow icon, and between 12sp medium and 11sp normal label text. The label string arrives
 * through initData, which only sets the text and does not change the style.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.FanDealsGoodsEstimatedPriceLayoutBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * attrs is kept as a property so that initViews, a method rather than an initializer, can read it.
 */
class FanDealsGoodsEstimatedPriceView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayout<FanDealsGoodsEstimatedPriceLayoutBinding, String>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Both fields are declared before the init block, so their defaults are already in place when
     * it runs and remain when no attributes are given.
     */
    private var viewStyle = TYPE_DEFAULT
    private var textStyle = TEXT_SIZE_S

    init {
        orientation = HORIZONTAL
        initViews()
    }

    override fun initViews() {
        attrs?.let {
            // Missing attributes fall back to the defaults; recycle returns the TypedArray once
            // both values are read.
            val typeArray = context.obtainStyledAttributes(it, R.styleable.FanDealsEstimatedType)
            viewStyle =
                typeArray.getInt(R.styleable.FanDealsEstimatedType_estViewStyle, TYPE_DEFAULT)
            textStyle = typeArray.getInt(R.styleable.FanDealsEstimatedType_estTextStyle, TEXT_SIZE_S)
            typeArray.recycle()
        }
        initStyle()
    }

    private fun initStyle() {
        // Any style value other than TYPE_DEFAULT selects the detail style, and likewise any text
        // style other than TEXT_SIZE_S gives the smaller label.
        if (viewStyle == TYPE_DEFAULT) {
            updateNormalView()
        } else {
            updateDetailStyleView()
        }
        viewBinding.tvLabel.apply {
            if (textStyle == TEXT_SIZE_S) {
                textSize = 12F
                setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
            } else {
                textSize = 11F
                setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            }
        }
    }

    override fun createViewBinding(): FanDealsGoodsEstimatedPriceLayoutBinding {
        // Inflating with attachToParent true adds the layout as children of this view.
        return FanDealsGoodsEstimatedPriceLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initData(data: String?) {
        viewBinding.tvLabel.text = data
    }

    private fun updateNormalView() {
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            cornerRadius = dp2px(4f)
            // The 0.4dp stroke is truncated by toInt, with a floor of one pixel so the border is
            // always drawn.
            setStroke(dp2px(0.4f).toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.common_color_FB4E44))
            shape = GradientDrawable.RECTANGLE
        }
    }

    private fun updateDetailStyleView() {
        viewBinding.ivIcon.apply {
            background =
                ContextCompat.getDrawable(context, R.mipmap.icon_fan_deals_estimated_price_arrow)
            // The icon's existing layout params are changed in place to 12dp by 12dp.
            layoutParams.apply {
                width = dp2px(12)
                height = dp2px(12)
            }
        }

        // Unlike the default style, this background has no stroke.
        background = shapeDrawable {
            cornerRadius = dp2px(4f)
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            shape = GradientDrawable.RECTANGLE
        }
    }

    companion object {
        /**
         * Only the zero values are named; other values come from the XML attributes.
         */
        const val TYPE_DEFAULT = 0

        const val TEXT_SIZE_S = 0
    }
}
