/*
 * Header block showing a fixed receipt title and the restaurant name with an optional arrow.
 * initViews gives the name row a gradient background and a click listener that forwards to the
 * block stored by setOnStoreTitleClickBlock. initData decides visibility, arrow and clickability.
 * The listener reads clickBlock only when a click happens, so the block may be registered before
 * or after data is bound.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailStoreTitleViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.order.detail.OrderDetailBean

class OrderDetailStoreTitleView : KTXSupportLinearLayoutCompat<OrderDetailStoreTitleViewLayoutBinding, OrderDetailBean> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Stays null until setOnStoreTitleClickBlock is called, and clicks before then do nothing.
     */
    private var clickBlock: (() -> Unit)? = null

    override fun createViewBinding() =
        OrderDetailStoreTitleViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        viewBinding.clRestaurantName.apply {
            onNoDoubleClickListener {
                clickBlock?.invoke()
            }
            // The background is a rectangle with 8dp corners and a left-to-right gradient from
            // common_color_FCFCFC to common_color_F8F8F8.
            background = shapeDrawable {
                setCornerRadius(8f.dp2px())
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.common_color_FCFCFC),
                        ContextCompat.getColor(context, R.color.common_color_F8F8F8)
                    )
                )
                setGradientType(GradientDrawable.LINEAR_GRADIENT)
                setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            }
        }
    }

    override fun initData(data: OrderDetailBean?) {
        // The view is shown only when receiptInfo has a non-blank title, yet the title text comes
        // from a string resource, not from receiptInfo.
        data?.takeIf {
            it.receiptInfo?.title.isNotNullOrEmptyOrBlank()
        }?.let {
            visibility = View.VISIBLE
            viewBinding.tvTitle.text = context.getString(R.string.order_detail_receipt_title_text)
            viewBinding.tvRestaurantName.text = it.restaurantName
            viewBinding.ivArrow.visibility = if (isCanSkipRestaurant(
                    storeType = it.storeType,
                    shippingType = it.getShippingType()
                )
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Clickable needs a non-blank restaurantName as well as the check that drives the
            // arrow, so a blank name can leave the arrow visible on a row that ignores taps.
            viewBinding.clRestaurantName.isClickable =
                it.restaurantName.isNotNullOrEmptyOrBlank() && isCanSkipRestaurant(
                    storeType = it.storeType,
                    shippingType = it.getShippingType()
                )
        } ?: let {
            visibility = View.GONE
        }
    }

    /**
     * Because ?: binds tighter than &&, this reads as (storeType is null or differs from
     * RestaurantType.CB) and (shippingType is 0, 1, 2, 12 or 13). So null with 12 gives true, CB's
     * value with 0 gives false, and a null or 3 shippingType gives false.
     */
    private fun isCanSkipRestaurant(storeType: Int?, shippingType: Int?): Boolean {
        val restaurantType = RestaurantType.CB.value

        return storeType?.let {
            // 是否是CB商户
            it != restaurantType
        } ?: true && shippingType?.let {
            it == 0 ||
            it == 1 ||
            it == 2 ||
            it == 12 ||
            it == 13
        } ?: false
    }

    fun setOnStoreTitleClickBlock(block: () -> Unit) {
        this.clickBlock = block
    }
}
