/*
 * Shows the voucher row of order creation: it picks one display state from an
 * OrderVoucherCardModel and later writes the chosen coupon into the order request. initData caches
 * the model by its shipping type, then walks a priority chain and calls exactly one display
 * helper. Each helper sets the visibility of the same five views, so whatever an earlier call
 * showed is overwritten. toRequest reads that cache, so it only contributes for a shipping type
 * that initData has already seen. A tap anywhere on the card goes to the registered listener.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherClickChangeListener
import com.ca.jalvabex.customer.databinding.OrderCreateVoucherCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderVoucherEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * Voucher coupon card view
 */
class OrderVoucherCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : KTXSupportConstraintLayout<OrderCreateVoucherCardLayoutBinding, OrderVoucherCardModel>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator {

    /**
     * Card data cached per shipping type
     */
    private val mShippingTypeCouponCache = SparseArray<OrderVoucherCardModel>()

    /**
     * Secondary constructors default attrs to null and defStyleAttr to 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Receives the card tap; while null, a tap does nothing.
     */
    private var mCardViewClickListener: OnVoucherClickChangeListener? = null

    fun setOnVoucherClickChangeListener(listener: OnVoucherClickChangeListener?) {
        this.mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateVoucherCardLayoutBinding {
        // Inflates with this view as parent, so the layout's views become children of this card.
        return OrderCreateVoucherCardLayoutBinding.inflate(this.context.getInflater(), this)
    }

    override fun initViews() {
        // The card is the click target, so the clickable flag set in initData and
        // displayCouponDisable decides whether the listener can fire.
        this.onNoDoubleClickListener {
            mCardViewClickListener?.onVoucherChanged()
        }
        // Adds 7dp of vertical padding above and below the card content.
        this.setPadding(
            0,
            7.dp2px(),
            0,
            7.dp2px()
        )
        // Each badge gets a rounded background built in code rather than in a layout resource.
        viewBinding.llSuggestCoupon.apply {
            background = shapeDrawable {
                color = ContextCompat.getColor(this@apply.context, R.color.common_color_FFE7E1)
                cornerRadius = 6f.dp2px()
            }
        }
        viewBinding.tvCanUsedCoupon.apply {
            background = shapeDrawable {
                cornerRadius = 6f.dp2px()
                colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_FF3D26),
                    ContextCompat.getColor(context, R.color.common_color_FF6026)
                )
            }
        }
        // Explicit left-to-right linear gradient between the two tint colours.
        viewBinding.tvDiscountInfoTag.background = shapeDrawable {
            cornerRadius = 4f.dp2px()
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FFEBDC),
                ContextCompat.getColor(context, R.color.common_color_FFE3E8)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
        }
    }

    /**
     * Initialize card data
     */
    override fun initData(data: OrderVoucherCardModel?) {
        // The model is cached even when its data is null, so toRequest can still send
        // merchantCouponPackageId with defaults.
        data?.apply {
            // A later model for the same shipping type replaces the earlier one.
            mShippingTypeCouponCache.put(data.shippingType, data)
        }
        data?.data?.apply {
            // The arrow and clickability are reset here because displayCouponDisable may have
            // hidden or disabled them on an earlier call.
            viewBinding.arrowIcon.isVisible = true
            viewBinding.root.isClickable = true
            // The first matching branch wins and returns. For example, a non-blank noUseCouponText
            // shows the disabled state even when a coupon is selected.
            if (this.noUseCouponText.isNotNullOrEmptyOrBlank()) {
                //Coupons cannot be used
                this.noUseCouponText?.let { displayCouponDisable(it) }
                return
            } else if (!this.isSuggestCoupon() && this.coupon != null && this.coupon?.selected_coupon_price.isNotNullOrEmptyOrBlank()) {
                //The selected coupon status
                this.coupon?.let {
                    // Reached only outside suggest mode and when a selected price text exists.
                    displayCouponSelected(it)
                }
                return
            } else if (this.exchangeText.isNotNullOrEmptyOrBlank()) {
                //Exchange text is shown
                this.exchangeText?.let {
                    // Exchange text takes priority over both suggestion variants and the coupon
                    // count.
                    displayRedBackgroundCoupons(it)
                }
                return
            } else if (this.isSuggestCoupon() && this.suggestBestPrice.isNotNullOrEmptyOrBlank()) {
                //there is no currently used coupon and there is a matching coupon
                this.suggestBestPrice?.let {
                    // Suggest mode with a best price shows the suggestion banner instead of the
                    // red badge.
                    displayCouponSuggest(it)
                }
                return
            } else if (this.isCouponsPackageRecommend() && this.suggestBestPrice.isNotNullOrEmptyOrBlank()) {
                // The non-null assertion relies on the non-blank check in this branch's condition.
                val suggestPriceDesc = context.getString(R.string.order_create_voucher_coupon_suggest_regex, this.suggestBestPrice!!)
                displayRedBackgroundCoupons(suggestPriceDesc)
                return
            } else {
                //Number of available coupons
                this.coupon_count?.apply {
                    (if (this > 0) this else null)?.let {
                        // For example, a coupon_count of 3 shows the voucher_x_available text with
                        // "3". A count of 0, a negative count or null falls through to
                        // displayUnAvailableCoupon.
                        displayRedBackgroundCoupons(
                            context.getString(R.string.voucher_x_available, it.toString())
                        )
                        return
                    }
                }
            }
            /**
             *All unavailable states
             */
            displayUnAvailableCoupon()
            // Reached when no branch matched or there are no available coupons.
            return
        }
        /**
         * No voucher data
         */
        viewBinding.arrowIcon.isVisible = true
        // The card stays tappable with no data so the user can still open voucher selection.
        viewBinding.root.isClickable = true
        viewBinding.llSuggestCoupon.isGone = true
        viewBinding.tvCouponsExclamationPoint.isGone = true
        viewBinding.tvCanUsedCoupon.isGone = true
        // Text is cleared so the not-selected hint is what shows.
        viewBinding.tvCouponDesc.apply {
            isVisible = true
            text = null
            hint = context.getString(R.string.voucher_not_selected)
        }
        viewBinding.tvDiscountInfoTag.isGone = true
    }

    /**
     * Coupons prohibited from use
     */
    private fun displayCouponDisable(hintText: String) {
        // Text is cleared so the disable reason shows as a hint.
        viewBinding!!.tvCouponDesc.apply {
            hint = hintText
            text = null
            isVisible = true
        }
        viewBinding!!.tvDiscountInfoTag.isGone = true

        // Invisible rather than gone, so the arrow keeps its space in the layout.
        viewBinding!!.arrowIcon.isInvisible = true
        // Stops the card listener from firing until initData runs again and restores clickability.
        viewBinding!!.root.isClickable = false

        viewBinding!!.llSuggestCoupon.isGone = true
        viewBinding!!.tvCouponsExclamationPoint.isGone = true
        viewBinding!!.tvCanUsedCoupon.isGone = true
    }

    /**
     * Suggested coupon price
     */
    private fun displayCouponSuggest(
        suggestCouponPrice: String
    ) {
        // Like every display helper, this hides the views it does not use so no earlier state
        // lingers.
        viewBinding!!.tvCouponDesc.isGone = true
        viewBinding!!.tvDiscountInfoTag.isGone = true
        viewBinding!!.tvCouponsExclamationPoint.isGone = true
        viewBinding!!.tvCanUsedCoupon.isGone = true
        viewBinding!!.llSuggestCoupon.isVisible = true

        viewBinding!!.tvSuggestCoupon.apply {
            text = this@OrderVoucherCardView.context.getString(
                R.string.order_create_coupon_suggest_regex,
                suggestCouponPrice
            )
        }
    }

    /**
     * Selected coupon
     */
    private fun displayCouponSelected(
        coupon: PreOrderVoucherEntity,
    ) {
        viewBinding!!.llSuggestCoupon.isGone = true

        viewBinding!!.tvCouponsExclamationPoint.apply {
            // The limit warning shows only when reach_uplimit is non-blank.
            visibility =
                if (coupon.reach_uplimit.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            text = coupon.reach_uplimit
        }

        viewBinding!!.tvCanUsedCoupon.isGone = true

        viewBinding!!.tvCouponDesc.apply {
            // The hint is cleared so only the selected price is shown.
            text = coupon.selected_coupon_price
            hint = null
            isVisible = true
        }
        viewBinding!!.tvDiscountInfoTag.apply {
            // A blank or null tag hides the view; otherwise the tag is rendered as HTML-formatted
            // text.
            val tag = coupon.couponTag.takeIf {
                it.isNotNullOrEmptyOrBlank()
            }
            tag?.let {
                isVisible = true
                text = it.getHtmlFormatValue()
            } ?: run { isGone = true }
        }

    }

    /**
     * Coupon info shown on a red background
     */
    private fun displayRedBackgroundCoupons(info: String) {
        // Hides every other element so only the red badge shows.
        viewBinding!!.llSuggestCoupon.isGone = true
        viewBinding!!.tvCouponsExclamationPoint.isGone = true
        viewBinding!!.tvCouponDesc.isGone = true
        viewBinding!!.tvDiscountInfoTag.isGone = true

        viewBinding!!.tvCanUsedCoupon.apply {
            text = info
            isVisible = true
        }
    }

    /**
     * No available coupons
     */
    private fun displayUnAvailableCoupon() {
        viewBinding!!.llSuggestCoupon.isGone = true
        viewBinding!!.tvCouponsExclamationPoint.isGone = true
        viewBinding!!.tvCanUsedCoupon.isGone = true

        // Falls back to a hint with no text, as in the no-data case, but with the no-available
        // message.
        viewBinding!!.tvCouponDesc.apply {
            isVisible = true
            text = null
            hint = context.getString(R.string.order_create_voucher_no_available_text)
        }
        viewBinding!!.tvDiscountInfoTag.isGone = true
    }

    /**
     * Gives callers direct access to the description view, whatever state it is in.
     */
    fun getVoucherDescView() = viewBinding!!.tvCouponDesc

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // If nothing is cached for this shipping type, the request is left unchanged.
        mShippingTypeCouponCache[shippingType]?.apply {
            // A missing coupon id or type is sent as an empty string, and a missing
            // not_use_discount as 0.
            request.configVoucherCouponInfo(
                selectedVoucherCouponId = this.data?.coupon?.selected_coupon_id ?: "",
                selectedVoucherCouponType = this.data?.coupon?.selected_coupon_type ?: "",
                selectedCouponPackageId = this.merchantCouponPackageId,
                notUseMerchantCoupon = this.data?.not_use_discount ?: 0
            )

        }
    }
}
