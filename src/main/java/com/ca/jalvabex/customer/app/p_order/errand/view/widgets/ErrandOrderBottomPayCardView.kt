/*
 * Shows a bottom pay bar made of a grey block on the left and a teal create-order button on the
 * right. The grey block holds a price and a description text view. createViewBinding, initViews
 * and initData override the base layout's hooks. initViews sets up the shapes and colours, wires
 * the button and shows a dash placeholder as the price; initData later fills or hides the two text
 * views from ErrandTotalPriceData. Button taps go to the single listener stored by the setter, so
 * taps do nothing until one is set.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandBottomPayCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandTotalPriceData
import com.ca.jalvabex.customer.databinding.ErrandOrderBottomPayCardViewLayoutBinding

class ErrandOrderBottomPayCardView : KTXSupportConstraintLayout<ErrandOrderBottomPayCardViewLayoutBinding, ErrandTotalPriceData> {

    /**
     * Holds the one click listener. It stays null until setOnErrandBottomPayCardViewClickListener
     * is called, and each later call replaces the earlier listener.
     */
    private var cardViewClickListener : OnErrandBottomPayCardViewClickListener? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    override fun createViewBinding(): ErrandOrderBottomPayCardViewLayoutBinding {
        // Inflates the layout with this view as the parent, so its children are attached to this
        // ConstraintLayout.
        return ErrandOrderBottomPayCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // The bottom padding is 16 against 12 on the other sides, giving the bar more room at its
        // lower edge.
        setPadding(12.dp2px(), 12.dp2px(), 12.dp2px(), 16.dp2px())
        background = shapeDrawable {
            setColor(getCompatColor(context, R.color.common_color_FFFFFF))
        }
        // One radius is shared by both halves, so the grey block and the button join into a single
        // pill shape.
        val cardRadius = 30f.dp2px()
        viewBinding.llLeftLayout.background = shapeDrawable {
            setColor(getCompatColor(context, R.color.common_color_F4F4F4))
            // The eight values are x/y pairs per corner, running from top-left clockwise, so only
            // the top-left and bottom-left corners of the grey block are rounded.
            cornerRadii = floatArrayOf(
                cardRadius,
                cardRadius,
                0f,
                0f,
                0f,
                0f,
                cardRadius,
                cardRadius
            )
        }
        viewBinding.tvErrandOrderCreate.apply {
            background = shapeDrawable {
                setColor(getCompatColor(context, R.color.common_color_13c2c2))
                // This array mirrors the one above: only the top-right and bottom-right corners
                // are rounded, which closes the right end of the pill.
                cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    cardRadius,
                    cardRadius,
                    cardRadius,
                    cardRadius,
                    0f,
                    0f
                )
            }
            onNoDoubleClickListener {
                // The safe call drops the tap quietly when no listener has been set.
                cardViewClickListener?.onCreateOrderClick()
            }
        }
        // Before data arrives, the unit is empty and the price text is a dash placeholder, so the
        // bar never shows a blank price area.
        viewBinding.tvErrandOrderPrice.text = getErrandOrderPrice("", "——")

    }

    override fun initData(data: ErrandTotalPriceData?) {
        // Null data returns without touching the views, so the placeholder or the last values stay
        // on screen.
        data?.apply {
            viewBinding.apply {
                if (price.isNotNullOrEmptyOrBlank()) {
                    tvErrandOrderPrice.isVisible = true
                    // The force unwrap relies on the check above: the price is only read once it
                    // is known to be neither empty nor blank.
                    tvErrandOrderPrice.text = getErrandOrderPrice(getMoneyUnitCompat(), price!!)
                } else {
                    tvErrandOrderPrice.isVisible = false
                }
                if(desc.isNotNullOrEmptyOrBlank()){
                    tvErrandOrderGoodsAttr.isVisible = true
                    tvErrandOrderGoodsAttr.text = desc
                }else {
                    tvErrandOrderGoodsAttr.isVisible = false
                }
            }
        }
    }

    /**
     * Builds bold text with a small unit before a large price: for unit "$" and price "12.50", the
     * "$" gets size 12 and "12.50" gets size 23, both passed through dp2px.
     */
    private fun getErrandOrderPrice(unit: String?, price: String): SpannedString {
        return buildSpannedString {
            inSpans(AbsoluteSizeSpan(12.dp2px()), StyleSpan(Typeface.BOLD)) {
                append(unit)
            }
            inSpans(AbsoluteSizeSpan(23.dp2px()), StyleSpan(Typeface.BOLD)) {
                append(price)
            }
        }

    }

    fun setOnErrandBottomPayCardViewClickListener(listener: OnErrandBottomPayCardViewClickListener) {
        this.cardViewClickListener = listener
    }
}
