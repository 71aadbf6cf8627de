/*
 * Shows the voucher state of an order being created as one clickable row, choosing one display
 * from a VoucherCardModel. initViews forwards clicks to the listener and styles the backgrounds
 * once. initData then stores the model by shipping type and tests the cases in a fixed priority
 * order: no data, disabled text, selected coupon, exchange text, suggestion, package
 * recommendation, coupon count and finally nothing available. The first case that matches calls
 * one private display method, which shows its own views and hides the others.
 * getDataByShippingType reads back the stored models.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherClickChangeListener
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderVoucherEntity

/**
 * 选择下单商品的优惠券 View
 */
class VoucherCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<VoucherCardLayoutBinding, VoucherCardModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Null until set; clicks then do nothing.
     */
    private var mCardViewClickListener: OnVoucherClickChangeListener? = null

    /**
     * Holds one model per shipping type; put replaces the older one, and a null model removes
     * nothing.
     */
    private val mShippingTypeCouponCache = SparseArray<VoucherCardModel>()

    fun setOnVoucherClickChangeListener(cardViewClickListener: OnVoucherClickChangeListener?) {
        mCardViewClickListener = cardViewClickListener
    }

    override fun createViewBinding(): VoucherCardLayoutBinding {
        return VoucherCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // The whole row is the click target; it only notifies the listener and changes no state
        // itself.
        onNoDoubleClickListener {
            mCardViewClickListener?.onVoucherChanged()
        }
        //设置padding
        val paddingLen = 7.dp2px()
        setPadding(0, paddingLen, 0, paddingLen)
        viewBinding.llSuggestCoupon.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFE7E1))
            setCornerRadius(6f.dp2px())
        }

        // The coupon pill used by displayRedBackgroundCoupons gets a two-colour gradient with 6dp
        // corners.
        viewBinding.tvCanUsedCoupon.background = shapeDrawable {
            setCornerRadius(6f.dp2px())
            setColors(intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FF3D26),
                ContextCompat.getColor(context, R.color.common_color_FF6026)))
        }


        // Colours come from the application context here, unlike the blocks above that use the
        // view's context.
        viewBinding.tvDiscountInfoTag.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setColors(intArrayOf(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFEBDC), ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFE3E8)))
            setCornerRadius(4f.dp2px())
            setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
        }
    }

    override fun initData(data: VoucherCardModel?) {
        // The model is stored before the null data check, so a model whose data is null is still
        // returned by getDataByShippingType.
        data?.let {
            mShippingTypeCouponCache.put(it.shippingType, it)
        }
        // With no data the row shows the "not selected" hint. The arrow and clickability are left
        // as the last state set them.
        val preOrderVoucherInfoEntity = data?.data ?: run {
            viewBinding.llSuggestCoupon.isVisible = false
            viewBinding.tvCouponsExclamationPoint.isVisible = false
            viewBinding.tvCanUsedCoupon.isVisible = false
            with(viewBinding.tvCouponDesc) {
                isVisible = true
                text = null
                hint = context.getString(R.string.voucher_not_selected)
            }
            viewBinding.tvDiscountInfoTag.isVisible = false
            return
        }
        // Any non-null data makes the row clickable and shows the arrow again;
        // displayCouponDisable may turn both off below.
        with(viewBinding.arrowIcon) {
            isVisible = true
            viewBinding.root.isClickable = true
        }
        // The first check that matches wins, so noUseCouponText overrides every other field.
        if (preOrderVoucherInfoEntity.noUseCouponText.isNotNullOrEmptyOrBlank()) {
            //没有任何优惠券状态
            displayCouponDisable(preOrderVoucherInfoEntity.noUseCouponText!!)
            return
        }
        //展示已选优惠券状态
        if (!preOrderVoucherInfoEntity.isSuggestCoupon() && preOrderVoucherInfoEntity.coupon != null && preOrderVoucherInfoEntity.coupon!!.selected_coupon_price.isNotNullOrEmptyOrBlank()) {
            displayCouponSelected(preOrderVoucherInfoEntity.coupon!!)
            return
        }
        //红色优惠券背景，兑换代金券
        if (preOrderVoucherInfoEntity.exchangeText.isNotNullOrEmptyOrBlank()) {
            displayRedBackgroundCoupons(preOrderVoucherInfoEntity.exchangeText!!)
            return
        }
        //显示建议使用优惠券
        if (preOrderVoucherInfoEntity.isSuggestCoupon() && preOrderVoucherInfoEntity.suggestBestPrice.isNotNullOrEmptyOrBlank()) {
            displayCouponSuggest(preOrderVoucherInfoEntity.suggestBestPrice!!)
            return
        }
        //优惠券组合包
        if (preOrderVoucherInfoEntity.isCouponsPackageRecommend() && preOrderVoucherInfoEntity.suggestBestPrice.isNotNullOrEmptyOrBlank()) {
            val suggestBestPrice = context.getString(R.string.order_create_voucher_coupon_suggest_regex, preOrderVoucherInfoEntity.suggestBestPrice)
            displayRedBackgroundCoupons(suggestBestPrice)
            return
        }
        //可使用X张优惠券
        preOrderVoucherInfoEntity.coupon_count?.takeIf {
            it > 0
        }?.let {
            val couponAvailableStr = context.getString(R.string.voucher_x_available, it.toString())
            displayRedBackgroundCoupons(couponAvailableStr)
            return
        }
        //展示无可用优惠券
        displayUnAvailableCoupon()
    }

    /**
     * Returns null for a shipping type that initData has not stored yet.
     */
    fun getDataByShippingType(shippingType: Int) = mShippingTypeCouponCache[shippingType]


    /**
     * 展示 无可用优惠券(不可用) 状态
     */
    private fun displayCouponDisable(hintText: String) {
        // The message goes in the hint and the text is cleared, so the hint is what appears.
        viewBinding.tvCouponDesc.apply {
            hint = hintText
            text = null
            isVisible = true
        }
        viewBinding.tvDiscountInfoTag.isVisible = false
        // Hides the arrow and makes the row unclickable, so the listener is never called in this
        // state.
        with(viewBinding.arrowIcon) {
            isVisible = false
            viewBinding.root.isClickable = false
        }
        viewBinding.llSuggestCoupon.isVisible = false
        viewBinding.tvCouponsExclamationPoint.isVisible = false
        viewBinding.tvCanUsedCoupon.isVisible = false
    }

    /**
     * 展示 建议使用优惠券
     */
    private fun displayCouponSuggest(suggestCouponPrice: String) {
        viewBinding.tvCouponDesc.isVisible = false
        viewBinding.tvDiscountInfoTag.isVisible = false
        viewBinding.tvCouponsExclamationPoint.isVisible = false
        viewBinding.tvCanUsedCoupon.isVisible = false
        viewBinding.llSuggestCoupon.apply {
            isVisible = true
            // The formatted price goes into tvSuggestCoupon inside the visible container.
            viewBinding.tvSuggestCoupon.text = context.getString(R.string.order_create_coupon_suggest_regex, suggestCouponPrice)
        }
    }

    private fun displayCouponSelected(coupon: PreOrderVoucherEntity) {
        viewBinding.llSuggestCoupon.isVisible = false
        viewBinding.tvCouponsExclamationPoint.apply {
            // The warning appears only when reach_uplimit is not blank, and shows that text.
            isVisible = coupon.reach_uplimit.isNotNullOrEmptyOrBlank()
            text = coupon.reach_uplimit
        }
        viewBinding.tvCanUsedCoupon.isVisible = false
        viewBinding.tvCouponDesc.apply {
            text = coupon.selected_coupon_price
            hint = null
            isVisible = true
        }
        viewBinding.tvDiscountInfoTag.run {
            // The tag text is passed through getHtmlFormatValue before display; a null or blank
            // tag hides the view.
            if (coupon.couponTag?.isNotNullOrEmptyOrBlank() == true) {
                isVisible = true
                text = coupon.couponTag?.getHtmlFormatValue()
            } else {
                isVisible = false
            }
        }
    }

    /**
     * 红色背景优惠券
     */
    private fun displayRedBackgroundCoupons(info: String) {
        viewBinding.llSuggestCoupon.isVisible = false
        viewBinding.tvCouponsExclamationPoint.isVisible = false
        viewBinding.tvCouponDesc.isVisible = false
        viewBinding.tvDiscountInfoTag.isVisible = false
        // Only this pill stays visible, showing the given text.
        viewBinding.tvCanUsedCoupon.apply {
            text = info
            isVisible = true
        }
    }

    /**
     * 无可用优惠券 展示
     */
    private fun displayUnAvailableCoupon() {
        viewBinding.llSuggestCoupon.isVisible = false
        viewBinding.tvCouponsExclamationPoint.isVisible = false
        viewBinding.tvCanUsedCoupon.isVisible = false
        with(viewBinding.tvCouponDesc) {
            isVisible = true
            text = null
            hint = context.getString(R.string.order_create_voucher_no_available_text)
        }
        viewBinding.tvDiscountInfoTag.isVisible = false
    }

    /**
     * Gives callers the description view.
     */
    fun getVoucherDescView(): View {
        return viewBinding.tvCouponDesc
    }
}
