/*
 * Renders a bottom bar for choosing a voucher on an order: an estimated price, an optional
 * promotion tag and a description line. The whole view acts as one button that reports the current
 * selection to a registered listener. initData fills the bar from a
 * VoucherOrderSelectedBottomViewModule. The click handler reads the base layout's viewData, so the
 * listener gets whatever data is held at click time. Clicks reach no one until
 * setVoucherOrderSelectedBottomViewClickListener has been called.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherOrderSelectedBottomLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice

class VoucherOrderSelectedBottomView : KTXSupportConstraintLayout<VoucherOrderSelectedBottomLayoutBinding, VoucherOrderSelectedBottomViewModule> {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs)

    /**
     * Null until set, so earlier clicks are ignored.
     */
    private var listener: VoucherOrderSelectedBottomViewClickListener? = null

    /**
     * Built once, on first use, and shared by every bind that shows the promotion tag. It takes
     * its color from the application context.
     */
    private val oneReturnDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FE6149))
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4f).toFloat()
        }
    }

    override fun createViewBinding(): VoucherOrderSelectedBottomLayoutBinding =
        VoucherOrderSelectedBottomLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        onNoDoubleClickListener {
            // Nothing is sent when viewData is null. The package id is null when no package is
            // selected.
            viewData?.let { data ->
                listener?.onClickSureBtn(data.selectedCouponBean, data.selectedPackageBean?.packageId, data.isSelectedCouponFromPackage)
            }
        }
    }

    override fun initData(data: VoucherOrderSelectedBottomViewModule?) {
        data?.let { viewData ->
            val selectedCouponPrice = viewData.selectedCouponBean?.couponPrice ?: "0"

            val selectedPackagePrice = viewData.selectedPackageBean?.price

            // Only the coupon price appears here, or "0" when no coupon is selected. The package
            // price feeds the description instead.
            viewBinding.tvVoucherOrderSelectedPrice.text = getEstimatePrice(ApplicationMemory.getInstance().getPriceUnit(), selectedCouponPrice, 14, 22)
            if (viewData.selectedPackageBean?.promotionTag.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvVoucherOrderOneReturn.apply {
                    text = viewData.selectedPackageBean?.promotionTag
                    visibility = View.VISIBLE
                    background = oneReturnDrawable
                }
            } else {
                viewBinding.tvVoucherOrderOneReturn.visibility = View.GONE
            }

            // The first matching case wins. For example, a package priced "5" with unit "$" gives
            // the discount text with "$5", even when a coupon is also selected. Without a package,
            // a selected coupon comes next, then whether any coupons exist.
            val desc = when {
                viewData.selectedPackageBean != null && selectedPackagePrice.isNotNullOrEmptyOrBlank() -> context.getString(R.string.voucher_discount_desc, ApplicationMemory.getInstance().getPriceUnit() + selectedPackagePrice)

                viewData.selectedCouponBean != null -> context.getString(R.string.voucher_selected_one_voucher)

                viewData.isHaveCoupons -> context.getString(R.string.voucher_select_voucher)

                else -> context.getString(R.string.voucher_no_voucher_use)
            }

            viewBinding.tvVoucherOrderSelectedDesc.text = desc
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setVoucherOrderSelectedBottomViewClickListener(listener: VoucherOrderSelectedBottomViewClickListener) {
        this.listener = listener
    }
}
