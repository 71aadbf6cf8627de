/*
 * Shows the coupon row of an errand order in one of three styles, chosen from the bound
 * ErrandCouponData: a price description, a count of unused coupons, or a grey prompt to use a
 * coupon code. initViews builds the fixed backgrounds once, and initData picks the style each time
 * data is bound. Each style sets both the description view and the count row, hiding the other
 * one, so switching styles leaves no stale view visible. A click passes the current viewData to
 * the listener registered through setOnCouponClickListener, and does nothing if no listener has
 * been set.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandCouponClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCouponData
import com.ca.jalvabex.customer.databinding.ErrandOrderCouponCardViewLayoutBinding
import org.jetbrains.anko.textColor

class ErrandOrderCouponCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    KTXSupportConstraintLayout<ErrandOrderCouponCardViewLayoutBinding, ErrandCouponData>(context,
        attrs, defStyle) {

    /**
     * Holds one listener; setting a new one replaces the previous one.
     */
    private var cardViewClickListener: OnErrandCouponClickListener? = null

    override fun createViewBinding(): ErrandOrderCouponCardViewLayoutBinding =
        ErrandOrderCouponCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        setPadding(0, 16.dp2px(), 0, 12.dp2px())
        // viewData is passed as it is, so the listener can receive null if no data has been bound.
        onNoDoubleClickListener {
            cardViewClickListener?.onCouponClick(viewData)
        }
        viewBinding.apply {
            // The radii are (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the left corners are rounded by 6dp. The title then forms the left half of a
            // joined label.
            tvCouponUnUsedTitle.background = shapeDrawable {
                setCornerRadii(
                    floatArrayOf(
                        6f.dp2px(),
                        6f.dp2px(),
                        0f.dp2px(),
                        0f.dp2px(),
                        0f.dp2px(),
                        0f.dp2px(),
                        6f.dp2px(),
                        6f.dp2px()
                    )
                )
                setColor(context.getCompatColor(R.color.common_color_FFE7E1))
            }
            vCouponUnUsedDivider.setBackgroundResource(R.mipmap.ic_errand_coupon_unuse_divider)
            // This is the mirror of the title shape: only the top-right and bottom-right corners
            // are rounded, so it closes the label on the right.
            tvCouponUnUsedCount.background = shapeDrawable {
                setCornerRadii(
                    floatArrayOf(
                        0f.dp2px(),
                        0f.dp2px(),
                        6f.dp2px(),
                        6f.dp2px(),
                        6f.dp2px(),
                        6f.dp2px(),
                        0f.dp2px(),
                        0f.dp2px()
                    )
                )
                // The fill runs from left to right between the two colours, instead of the single
                // flat colour used for the title.
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    context.getCompatColor(R.color.common_color_FF6026),
                    context.getCompatColor(R.color.common_color_FF3D26)
                )
                shape = GradientDrawable.RECTANGLE
            }
        }
    }

    /**
     * A non-blank couponPriceDesc wins over the count. Otherwise the count decides: for example, a
     * count of 0 or -1 shows the code prompt, while 3 shows the unused-count style with 3. A null
     * data object also falls back to the code prompt.
     */
    override fun initData(data: ErrandCouponData?) {
        data?.apply {
            if (couponPriceDesc.isNotNullOrEmptyOrBlank()) {
                initUsedCouponStyle(couponPriceDesc!!)
            } else if (canUseCountCompat <= 0) {
                initUseCouponCodeStyle()
            } else {
                initUnUseCouponStyle(canUseCountCompat)
            }
        } ?: run {
            initUseCouponCodeStyle()
        }
    }

    /**
     * Hides the count row and shows the description text in the highlight colour.
     */
    private fun initUsedCouponStyle(couponPriceDesc: String) {
        viewBinding.apply {
            llErrandUnUsedCount.visibility = View.GONE
            tvErrandOrderCouponDesc.visibility = View.VISIBLE
            tvErrandOrderCouponDesc.text = couponPriceDesc
            tvErrandOrderCouponDesc.textColor = context.getCompatColor(R.color.common_color_FE4F34)
        }
    }

    /**
     * Shows the count row with the count formatted into the string resource, and hides the
     * description.
     */
    private fun initUnUseCouponStyle(canUseCountCompat: Int) {
        viewBinding.apply {
            tvErrandOrderCouponDesc.visibility = View.GONE
            llErrandUnUsedCount.visibility = View.VISIBLE
            tvCouponUnUsedCount.text =
                context.getString(R.string.errand_order_coupon_un_used_count, canUseCountCompat)
        }
    }

    /**
     * Reuses the description view, but with fixed prompt text and a grey colour. Text and colour
     * are both reset because the used-coupon style may have changed them.
     */
    private fun initUseCouponCodeStyle() {
        viewBinding.apply {
            llErrandUnUsedCount.visibility = View.GONE
            tvErrandOrderCouponDesc.visibility = View.VISIBLE
            tvErrandOrderCouponDesc.text =
                context.getString(R.string.confirm_order_use_coupon_code)
            tvErrandOrderCouponDesc.textColor = context.getCompatColor(R.color.common_color_999999)
        }
    }

    fun setOnCouponClickListener(listener: OnErrandCouponClickListener) {
        this.cardViewClickListener = listener
    }
}
